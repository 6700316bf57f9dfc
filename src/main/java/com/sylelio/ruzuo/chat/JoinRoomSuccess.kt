/*
 * Runs once the room join succeeds. With room info present, it stores the info in ChatingManager,
 * sets the microphone from the current user's voice entry, then calls joinChannel. Without room
 * info, it only reports error to the listener.
 */
package com.sylelio.ruzuo.chat

import com.base.library.base.entity.RommInf
import com.base.library.net.utils.CacheUtil
import com.base.library.util.ChatingManager
import com.base.library.util.loge

/**
 * 加入房间成功回调
 */

class JoinRoomSuccess(private val service: ChatingService, private val inf: RommInf?) : () -> Unit {
    override fun invoke() {
        if (inf != null) {
            //设置房间信息
            loge(service, "连接：Service：joinChannel2")
            ChatingManager.INSTANCE.joinChannel(inf)

            // The info is read back from ChatingManager rather than from inf, so this lookup
            // depends on the joinChannel call just made.
            val manage = ChatingManager.INSTANCE.info?.member_list?.manage_voice?.find {
                it.user_id == CacheUtil.getUser()?.user_id
            }

            // A missing entry, user or timestamp counts as 0 and turns the microphone off. For
            // example, voice_switch_at 5 turns it on.
            if ((manage?.voice_switch_at ?: 0) > 0) service.setMicrophoneStatus(true)
            else service.setMicrophoneStatus(false)

            service.joinChannel()
        } else {
            service.mListener?.error()
        }
    }
}
