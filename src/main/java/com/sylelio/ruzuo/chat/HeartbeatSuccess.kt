/*
 * Logs a normal heartbeat, but only while the service reports joinChanne.
 */
package com.sylelio.ruzuo.chat

import com.base.library.util.loge

class HeartbeatSuccess(private val service: ChatingService) : (Any?) -> Unit {
    override fun invoke(it: Any?) {
        if (service.joinChanne) loge(service, "房间心跳正常")
    }

}
