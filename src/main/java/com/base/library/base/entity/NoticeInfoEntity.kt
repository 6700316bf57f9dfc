/*
 * A pair of ints, type and num, written to a Parcel and read back in that same order.
 */
package com.base.library.base.entity

import android.os.Parcel
import android.os.Parcelable

data class NoticeInfoEntity(
        var type: Int = 0,
        var num: Int = 0
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<NoticeInfoEntity> {
            override fun createFromParcel(parcel: Parcel): NoticeInfoEntity {
                // Kotlin evaluates arguments left to right, so the first readInt fills type and
                // the second fills num.
                return NoticeInfoEntity(parcel.readInt(), parcel.readInt())
            }

            override fun newArray(size: Int): Array<NoticeInfoEntity?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(type)
        dest.writeInt(num)
    }

}
