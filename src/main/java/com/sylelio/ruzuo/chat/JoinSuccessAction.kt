/*
 * On channel join, stores the service's roomId in MMKV under "ex_room_info2" and then calls the
 * service's joinChannel.
 */
package com.sylelio.ruzuo.chat

import com.base.library.util.MMKVUtils

/**
 * 加入频道成功回调
 */
class JoinSuccessAction(private val handler: ChatingService.RtcEventHandler) {
    fun invoke() {
        MMKVUtils.get().encode(
            "ex_room_info2",
            handler.mService.roomId
        )
        handler.mService.joinChannel()
    }
}
