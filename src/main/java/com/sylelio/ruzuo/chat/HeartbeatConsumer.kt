/*
 * Each Long emitted to this consumer is ignored, and its arrival alone fires a heartbeat request
 * for the service's current roomId. The result goes to HeartbeatSuccess or HeartbeatFailure.
 */
package com.sylelio.ruzuo.chat

import com.base.library.net.ApiServiceManager
import com.base.library.util.onRequest
import io.reactivex.functions.Consumer

/**
 * 心跳消费
 */

class HeartbeatConsumer(private val service: ChatingService) : Consumer<Long> {
    override fun accept(t: Long) {
        ApiServiceManager.client.heartbeat(service.roomId).onRequest(
            HeartbeatSuccess(service),
            HeartbeatFailure(service)
        )
    }
}
