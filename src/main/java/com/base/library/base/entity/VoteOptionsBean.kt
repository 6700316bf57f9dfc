/*
 * Wraps a list of VoteOptions for Parcel transport. writeToParcel writes the element count, then
 * each element's fields inline, with no class name or null marker per element. Creator reads the
 * count and rebuilds that many elements through VoteOptions.CREATOR.
 */
package com.base.library.base.entity

import android.os.Parcel
import android.os.Parcelable

data class VoteOptionsBean(
    val state: List<VoteOptions> = mutableListOf()
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(state.size)
        for (options in state) {
            options.writeToParcel(parcel, 0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<VoteOptionsBean> {
        override fun createFromParcel(parcel: Parcel): VoteOptionsBean {
            var count = parcel.readInt()
            val list = ArrayList<VoteOptions>(count)
            // Runs count times, consuming one VoteOptions record per pass. A count of 0 gives an
            // empty list.
            while (count != 0) {
                list.add(VoteOptions.CREATOR.createFromParcel(parcel))
                count--
            }
            return VoteOptionsBean(list)
        }

        override fun newArray(size: Int): Array<VoteOptionsBean?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<VoteOptionsBean> = Creator()
    }
}
