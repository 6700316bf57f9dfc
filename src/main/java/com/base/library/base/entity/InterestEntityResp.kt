/*
 * Parcels a list of InterestEntity with a total. It writes the list count, then each entry, then
 * total, and the creator reads them back in that order.
 */
package com.base.library.base.entity

import android.os.Parcel
import android.os.Parcelable

data class InterestEntityResp(
    val data: List<InterestEntity>,
    val total: Int = -1
):Parcelable{

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        var size = data.size
        parcel.writeInt(data.size)
        while (size != 0){
            // data.size - size walks the indices upward: with 3 items, size goes 3, 2, 1, so
            // indices 0, 1, 2 are written in list order.
            data[data.size - size].writeToParcel(parcel,0)
            size--
        }
        parcel.writeInt(total)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<InterestEntityResp> {
        override fun createFromParcel(parcel: Parcel): InterestEntityResp {
            var size = parcel.readInt()
            val data = ArrayList<InterestEntity>(size)
            while (size != 0){
                data.add(InterestEntity.CREATOR.createFromParcel(parcel))
                size--
            }
            // total is read last because it is written after every entry.
            val total = parcel.readInt()
            return InterestEntityResp(data,total)
        }

        override fun newArray(size: Int): Array<InterestEntityResp?> {
            return arrayOfNulls(size)
        }
    }

}
