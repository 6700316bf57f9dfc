/*
 * Asks RtmChatManager to join the voice room named in the fetched info, with JoinRoomSuccess and
 * JoinRoomFailure as callbacks. Null info passes a null room and a null inf.
 */
package com.sylelio.ruzuo.chat

import com.base.library.base.entity.RommInf
import com.base.library.service.RtmChatManager

/**
 * 房间信息回调
 */
class RoomInfoHandler(private val service: ChatingService) : (RommInf?) -> Unit {

    override fun invoke(inf: RommInf?) {
        RtmChatManager.INSTANCE.joinRoom(inf?.room_info?.room_voice, JoinRoomSuccess(service, inf), JoinRoomFailure(service))
    }
}
