/*
 * Handles a failed heartbeat only while the service is in a channel, logging the code and message
 * first.
 */
package com.sylelio.ruzuo.chat

import com.base.library.event.Message
import com.base.library.util.loge
import com.base.library.util.toast

class HeartbeatFailure(private val service: ChatingService) : (Message) -> Unit {
    override fun invoke(it: Message) {
        if (service.joinChanne) {
            loge(service, "房间心跳:" + it.code + "," + it.msg)
            // Codes 230001 and 230003 leave the room and then toast. -2 and -3 stay silent. Any
            // other code only toasts, so the user stays in the room.
            when (it.code) {
                230001, 230003 -> {
                    service.leaveRoom()
                    toast(it.msg)

                }
                -2, -3 -> {
                    // 这两种错误码不提示
                }
                else -> toast(it.msg)
            }
        }
    }
}
