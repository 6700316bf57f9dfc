/*
 * A Parcelable request carrying a room id, a type code, and a group id that defaults to -1.
 */
package com.base.library.base.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class WXReqEntity(
    val room_id: Int,
    val type: Int,
    val group_id:Int = -1
) : Parcelable {
    /**
     * These are the same four type values, 1 through 4, as the H5 jump codes.
     */
    companion object {
        const val WX_REQ_HOME_TYPE = 1
        const val WX_REQ_RESERVATION = 2
        const val WX_REQ_CHAT_ROOM = 3 //聊天室

        //微信广场群聊
        const val WX_REQ_GROUP = 4
    }
}
