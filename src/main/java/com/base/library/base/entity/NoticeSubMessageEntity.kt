/*
 * Parcels an unread-count, a count and an optional last message as three values written and read
 * in one fixed order; a field added on one side only would shift every later read.
 */
package com.base.library.base.entity

import android.os.Parcel
import android.os.Parcelable

data class NoticeSubMessageEntity(val  red_num :Int =0,var num:Int = 0, val last_msg:String? = "") : Parcelable {
    /**
     * Reads back in writeToParcel's order; a null last_msg written with writeString comes back as
     * null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readInt(),
        parcel.readString())

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(red_num)
        parcel.writeInt(num)
        parcel.writeString(last_msg)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<NoticeSubMessageEntity> {
        override fun createFromParcel(parcel: Parcel): NoticeSubMessageEntity {
            return NoticeSubMessageEntity(parcel)
        }

        override fun newArray(size: Int): Array<NoticeSubMessageEntity?> {
            return arrayOfNulls(size)
        }
    }
}
