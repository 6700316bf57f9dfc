/*
 * Carries one integer level through a Parcel as a single int, and the level is -1 when no value is
 * given.
 */
package com.base.library.base.entity

import android.os.Parcel
import android.os.Parcelable

data class ResponseLevel(val level: Int = -1):Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(level)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ResponseLevel> {
        override fun createFromParcel(parcel: Parcel): ResponseLevel {
            // Reads the one int that writeToParcel wrote, so a level of 5 comes back as 5.
            return ResponseLevel(parcel.readInt())
        }

        override fun newArray(size: Int): Array<ResponseLevel?> {
            return arrayOfNulls(size)
        }
    }
}
