/*
 * Wraps one InterestEntityJoin and parcels it by delegating straight to that object's writer and
 * CREATOR. Its Parcel layout is therefore exactly the join's three counted lists, with nothing
 * added before or after.
 */
package com.base.library.base.entity

import android.os.Parcel
import android.os.Parcelable

data class InterestEntitySelect(
    val data:InterestEntityJoin
):Parcelable{

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        data.writeToParcel(parcel,0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<InterestEntitySelect> {
        override fun createFromParcel(parcel: Parcel): InterestEntitySelect {
            return InterestEntitySelect(InterestEntityJoin.CREATOR.createFromParcel(parcel))
        }

        override fun newArray(size: Int): Array<InterestEntitySelect?> {
            return arrayOfNulls(size)
        }
    }

}
