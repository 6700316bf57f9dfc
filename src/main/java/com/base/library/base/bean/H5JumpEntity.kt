/*
 * Parcelable jump parameters whose type matches the companion codes; room_id and group_id stay -1
 * unless given.
 */
package com.base.library.base.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class H5JumpEntity(
    val _bizType_: String?,
    val _linkid_: String?,
    val _sdk_: String?,
    val room_id: Int = -1,
    val type: Int,
    val invitation: String,
    val group_id:Int = -1
) : Parcelable {
    companion object {
        const val UM_REQ_HOME_TYPE = 1
        const val UM_REQ_RESERVATION = 2
        const val UM_REQ_CHAT_ROOM = 3 //聊天室

        const val UM_REQ_GROUP = 4
    }
}
