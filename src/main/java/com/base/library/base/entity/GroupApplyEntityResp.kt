/*
 * Wraps a list of GroupApplyEntity records with a total count and a gc string, and parcels them as
 * a size-prefixed list followed by total and gc.
 */
package com.base.library.base.entity

import android.os.Parcel
import android.os.Parcelable

data class GroupApplyEntityResp(val data: MutableList<GroupApplyEntity>,
                                val total : Int = -1,
                                val gc : String? = "") : Parcelable {

    companion object CREATOR : Parcelable.Creator<GroupApplyEntityResp?> {

        override fun createFromParcel(parcel: Parcel): GroupApplyEntityResp {
            val entity = mutableListOf<GroupApplyEntity>()

            val dataSize = parcel.readInt()

            // Runs dataSize times, so a size of 3 reads three entries and a size of 0 or less
            // reads none; the !! holds because createFromParcel always builds a new object.
            for ( i in dataSize downTo 1 step 1){
                entity.add(GroupApplyEntity.createFromParcel(parcel)!!)
            }

            // total and gc are read after the list to match their write order.
            return GroupApplyEntityResp(entity,parcel.readInt(),parcel.readString())
        }

        override fun newArray(size: Int): Array<GroupApplyEntityResp?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // 这里开始写需要序列化的变量
        parcel.writeInt(data.size)
        data.forEach {
            it.writeToParcel(parcel, 0)
        }

        parcel.writeInt(total)
        parcel.writeString(gc)
    }

}
