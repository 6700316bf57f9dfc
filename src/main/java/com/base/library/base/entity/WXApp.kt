/*
 * Holds three nullable strings and moves them through a Parcel in declaration order. Creator reads
 * them back in the same order.
 */
package com.base.library.base.entity

import android.os.Parcel
import android.os.Parcelable

data class WXApp(
    val room_url: String? = "",
    val subroom_url: String? = "",
    val original_id: String? = ""
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(room_url)
        parcel.writeString(subroom_url)
        parcel.writeString(original_id)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<WXApp> {
        override fun createFromParcel(parcel: Parcel): WXApp {
            // Reads are positional and keep nulls, so a field written as null comes back as null
            // rather than the constructor default.
            return WXApp(parcel.readString(), parcel.readString(), parcel.readString())
        }

        override fun newArray(size: Int): Array<WXApp?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<WXApp> = Creator()
    }
}
