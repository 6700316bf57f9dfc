/*
 * Toasts the failure, replacing the server-timeout wording with a retry prompt, then reports error
 * to the service listener if one is set.
 */
package com.sylelio.ruzuo.chat

import com.base.library.event.Message
import com.base.library.util.toast

/**
 * 加入房间失败回调
 */
class JoinRoomFailure(private val service: ChatingService) : (Message) -> Unit {

    override fun invoke(it: Message) {
        val msg = it.msg?.replace("请求超时，服务器断开连接", "进房间失败，请稍候重试")
        toast(msg)
        service.mListener?.error()
    }
}
