/*
 * Carries two version strings and a send-time value through an Android Parcel. Creator must read
 * the fields in the same order writeToParcel writes them, or values land in the wrong properties.
 */
package com.base.library.base.entity

import android.os.Parcel
import android.os.Parcelable

data class Settings(
    val label_version: String? = "",
    val expression_version: String? = "",
    val expression_send_time: Int = 500
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(label_version)
        parcel.writeString(expression_version)
        parcel.writeInt(expression_send_time)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<Settings> {
        override fun createFromParcel(parcel: Parcel): Settings {
            // The strings are read as nullable, so a null version string comes back as null
            // instead of failing.
            return Settings(
                parcel.readString(),
                parcel.readString(),
                parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<Settings?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Settings> = Creator()
    }
}
