/*
 * Writes three lists of InterestEntity into an Android Parcel and rebuilds them. Each list is
 * written as its count followed by that many entries in list order. The lists always go join,
 * follow, place-top, and createFromParcel reads them back in that same order, so the two methods
 * must change together. Each entry is handled by InterestEntity's own writer and CREATOR.
 */
package com.base.library.base.entity

import android.os.Parcel
import android.os.Parcelable

data class InterestEntityJoin(
    val join_list: List<InterestEntity>,
    val follow_list: List<InterestEntity>,
    val place_top_list: List<InterestEntity>
):Parcelable{

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The count goes first so the reader knows how many entries belong to this list before the
        // next count begins.
        parcel.writeInt(join_list.size)
        for (e in join_list){
            e.writeToParcel(parcel,0)
        }
        parcel.writeInt(follow_list.size)
        for (e in follow_list){
            e.writeToParcel(parcel,0)
        }
        parcel.writeInt(place_top_list.size)
        for (e in place_top_list){
            e.writeToParcel(parcel,0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<InterestEntityJoin> {
        override fun createFromParcel(parcel: Parcel): InterestEntityJoin {
            var size = parcel.readInt()
            val join_list = ArrayList<InterestEntity>(size)
            // Counts down from the stored size, so a size of 0 reads nothing and leaves an empty
            // list.
            while (size != 0){
                join_list.add(InterestEntity.CREATOR.createFromParcel(parcel))
                size--
            }
            size = parcel.readInt()
            val follow_list = ArrayList<InterestEntity>(size)
            while (size != 0){
                follow_list.add(InterestEntity.CREATOR.createFromParcel(parcel))
                size--
            }
            size = parcel.readInt()
            val place_top_list = ArrayList<InterestEntity>(size)
            while (size != 0){
                place_top_list.add(InterestEntity.CREATOR.createFromParcel(parcel))
                size--
            }
            return InterestEntityJoin(join_list,follow_list,place_top_list)
        }

        override fun newArray(size: Int): Array<InterestEntityJoin?> {
            return arrayOfNulls(size)
        }
    }
}
