/*
 * Parcels two optional voice limits, writing a 1/0 presence flag before each value and reading
 * them back in that order.
 */
package com.base.library.base.entity

import android.os.Parcel
import android.os.Parcelable

data class Pattern2(
    val voice_max_value: Int? = 20,
    val voice_min_value: Int? = 3
):Parcelable{

    /**
     * A zero flag gives null rather than the 20 or 3 defaults, so null survives a round trip;
     * Pattern2(20, 3) writes 1, 20, 1, 3.
     */
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() != 0) parcel.readInt() else null,
        if (parcel.readInt() != 0) parcel.readInt() else null
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (voice_max_value != null) {
            parcel.writeInt(1)
            parcel.writeInt(voice_max_value)
        }else parcel.writeInt(0)
        if (voice_min_value != null) {
            parcel.writeInt(1)
            parcel.writeInt(voice_min_value)
        }else parcel.writeInt(0)

    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Pattern2> {
        override fun createFromParcel(parcel: Parcel): Pattern2 {
            return Pattern2(parcel)
        }

        override fun newArray(size: Int): Array<Pattern2?> {
            return arrayOfNulls(size)
        }
    }


}
