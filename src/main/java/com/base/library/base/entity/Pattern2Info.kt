/*
 * Holds room and user ids, a count, a countdown, a sequence value, a status string and optional
 * user details, and moves them through an Android Parcel. writeToParcel emits the five ints, then
 * the status, then a presence flag and the nested UserInfo. CREATOR reads back in exactly that
 * order, so a field reordered on one side must be reordered on the other.
 */
package com.base.library.base.entity

import android.os.Parcel
import android.os.Parcelable

data class Pattern2Info(
    val room_id: Int = 0,//房间id
    val user_id: Int = 0,//用户id
    val say_nums: Int = 0,//mai数几
    var ttl: Int = 0,//倒计时
    var pattern_value: Int = 0, //麦序型接龙号
    val status: String = "",//状态
    val user_info: UserInfo? = null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(room_id)
        parcel.writeInt(user_id)
        parcel.writeInt(say_nums)
        parcel.writeInt(ttl)
        parcel.writeInt(pattern_value)
        parcel.writeString(status)
        // A 1 or 0 marker comes before the nested object so the reader knows whether UserInfo data
        // follows.
        if (user_info != null) {
            parcel.writeInt(1)
            user_info.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }

    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Pattern2Info> {
        override fun createFromParcel(parcel: Parcel): Pattern2Info {
            return Pattern2Info(
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readString()!!,
                if (parcel.readInt() != 0) {
                    UserInfo.CREATOR.createFromParcel(parcel)
                } else null
            )
        }

        override fun newArray(size: Int): Array<Pattern2Info?> {
            return arrayOfNulls(size)
        }
    }
}
