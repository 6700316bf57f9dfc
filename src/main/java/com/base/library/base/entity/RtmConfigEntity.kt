/*
 * Holds an rtm string, an optional account number and a channel name, and writes them to a Parcel
 * in that order so CREATOR can rebuild them.
 */
package com.base.library.base.entity

import android.os.Parcel
import android.os.Parcelable

data class RtmConfigEntity(val rtm:String = "", val account:Int? = -1, val channel:String = ""): Parcelable {
    constructor(parcel: Parcel) : this(
            parcel.readString()!!,
            parcel.run { if (readInt() != 0) {
                readInt()
            } else null },
            parcel.readString()!!) {
    }

    override fun toString(): String {
        return "rtm:$rtm,  account:$account,  channel:$channel"
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(rtm)
        // For a non-null account, the let block writes the 1 marker before the outer writeInt
        // writes the value. For a null account, only 0 is written, so the reader's marker check
        // gives null. The default of -1 is written as 1 followed by -1.
        parcel.writeInt(account?.let {
            parcel.writeInt(1)
            it
        }?:run {
            0
        })
        parcel.writeString(channel)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<RtmConfigEntity> {
        override fun createFromParcel(parcel: Parcel): RtmConfigEntity {
            return RtmConfigEntity(parcel)
        }

        override fun newArray(size: Int): Array<RtmConfigEntity?> {
            return arrayOfNulls(size)
        }
    }
}
