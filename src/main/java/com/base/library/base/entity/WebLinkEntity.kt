/*
 * Carries five nullable link fields through a Parcel. Each is written as a string in declaration
 * order, and Creator reads them positionally back into the constructor. Reordering either side
 * shifts every later field.
 */
package com.base.library.base.entity

import android.os.Parcel
import android.os.Parcelable

data class WebLinkEntity(
    val desc: String? = "",
    val title: String? = "",
    val url: String? = "",
    val out_url_name: String? = "",
    val url_image: String? = ""
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(desc)
        parcel.writeString(title)
        parcel.writeString(url)
        parcel.writeString(out_url_name)
        parcel.writeString(url_image)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<WebLinkEntity> {
        override fun createFromParcel(parcel: Parcel): WebLinkEntity {
            // Nulls survive the round trip: an absent field is passed on as null rather than
            // replaced by the constructor default.
            return WebLinkEntity(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<WebLinkEntity?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<WebLinkEntity> = Creator()
    }
}
