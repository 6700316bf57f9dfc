/*
 * Maps an RTC error code to a response. Some codes toast and leave the room, and 18 leaves the
 * channel with true. 1002 and 1005 retry joinChannel while jumpCount is below 3; for example, at a
 * count of 3 the user gets the toast instead. Any other code is ignored.
 */
package com.sylelio.ruzuo.chat

import com.base.library.util.toast

/**
 * 声明发生错误时调用
 * @param err 错误代码
 */

class ErrorAction(private val handler: ChatingService.RtcEventHandler, private val err: Int) {

    fun invoke() {
        val service = handler.mService
        when (err) {
            2, 3, 9, 102, 17 -> {
                toast("加入房间失败，请退出后重试：$err")
                service.leaveRoom()
            }
            1002, 1005 -> run {
                if (service.jumpCount < 3) service.joinChannel()
                else {
                    toast("加入房间失败，请退出后重试：$err")
                    service.leaveRoom()
                }
            }
            18 -> service.leaveChannel(true)
            else -> {}
        }
    }
}
