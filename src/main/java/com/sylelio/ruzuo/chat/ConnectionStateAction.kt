/*
 * Reacts to an RTC connection change, but only while the service reports joinChanne. A connected
 * state with reason 1 disables local audio once and clears networkStatus, while a reconnecting
 * state with reason 2 sets that flag and warns the user.
 */
package com.sylelio.ruzuo.chat

import com.base.library.util.toast

class ConnectionStateAction(private val handler: ChatingService.RtcEventHandler, private val state: Int,private val reason: Int) {
    fun invoke() {
        val service = handler.mService
        if (service.joinChanne) {
            when (state) {
                3 -> {// 网络已连接
                    if (reason == 1) {// 成功加入了频道
                        // networkStatus links the two branches: it is set in state 4 with reason
                        // 2, so local audio is disabled here only after such an interruption.
                        if (service.networkStatus) {
                            service.enableLocalAudio(false)
                            service.networkStatus = false
                        }
                    }
                }
                4 -> {// 重新连接中
                    if (reason == 2) {
                        service.networkStatus = true
                        toast("网络中断，正在尝试重新连接")
                    }
                }
            }
            // This check runs whatever the state is, so state 4 with reason 8 both skips the state
            // branch and leaves the room.
            when (reason) {
                4, 6 -> {
                    toast("加入频道失败：$reason")
                    service.leaveRoom()
                }
                8, 9 -> {
                    toast("Token 无效:$reason")
                    service.leaveRoom()
                }
            }
        }
    }
}
