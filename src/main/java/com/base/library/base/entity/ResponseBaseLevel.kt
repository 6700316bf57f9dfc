/*
 * Wraps an optional ResponseLevel for passing through a Parcel, writing a 1 or 0 flag before any
 * nested level data.
 */
package com.base.library.base.entity

import android.os.Parcel
import android.os.Parcelable

data class ResponseBaseLevel(
    val data: ResponseLevel?
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (data != null) {
            parcel.writeInt(1)
            data.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ResponseBaseLevel> {
        override fun createFromParcel(parcel: Parcel): ResponseBaseLevel {
            return ResponseBaseLevel(
                if (parcel.readInt() != 0) {
                    ResponseLevel.CREATOR.createFromParcel(parcel)
                } else null
            )
        }

        override fun newArray(size: Int): Array<ResponseBaseLevel?> {
            return arrayOfNulls(size)
        }
    }
}
