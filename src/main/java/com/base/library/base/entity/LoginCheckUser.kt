/*
 * Stores one Boolean invite flag in a Parcel as an Int, 1 for true and 0 for false.
 */
package com.base.library.base.entity

import android.os.Parcel
import android.os.Parcelable

data class LoginCheckUser(
    val invite:Boolean = false
):Parcelable{
    /**
     * Any nonzero Int reads as true, so a written 1 gives invite = true and a written 0 gives
     * false.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt() != 0
    )

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(if (invite) 1 else 0)
    }

    companion object CREATOR : Parcelable.Creator<LoginCheckUser> {
        override fun createFromParcel(parcel: Parcel): LoginCheckUser {
            return LoginCheckUser(parcel)
        }

        override fun newArray(size: Int): Array<LoginCheckUser?> {
            return arrayOfNulls(size)
        }
    }

}
