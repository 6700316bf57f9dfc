/*
 * Stores two optional strings in a Parcel, emailDoc first and homePageDoc second.
 */
package com.base.library.base.entity

import android.os.Parcel
import android.os.Parcelable

data class Login (
    val emailDoc:String?,
    val homePageDoc:String?
):Parcelable {
    /**
     * Parcel.readString returns null wherever writeString wrote null, so both nullable fields
     * survive the round trip. The read order matches the write order.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString()) {
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(emailDoc)
        parcel.writeString(homePageDoc)
    }

    companion object CREATOR : Parcelable.Creator<Login> {
        override fun createFromParcel(parcel: Parcel): Login {
            return Login(parcel)
        }

        override fun newArray(size: Int): Array<Login?> {
            return arrayOfNulls(size)
        }
    }

}
