/*
 * Groups a count, a name, an optional list of UserEntity and an optional list of portrait strings.
 * They are written to and read from a Parcel in one fixed order: count, list flag, list size and
 * items, name, then portraits.
 */
package com.base.library.base.entity

import android.os.Parcel
import android.os.Parcelable

data class MineCommFollow(
    val count: Int = 0,
    val list: List<UserEntity>?,
    val name: String = "",
    val portraits: List<String>?
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(count)
        // A non-null list writes flag 1, its size, then each UserEntity in turn. A null list
        // writes only 0, so an empty list and null stay distinct after reading.
        if (list != null) {
            parcel.writeInt(1)
            parcel.writeInt(list.size)

            for (i in list) {
                i.writeToParcel(parcel, 0)
            }
        } else {
            parcel.writeInt(0)
        }
        parcel.writeString(name)
        parcel.writeStringList(portraits)
    }

    companion object CREATOR : Parcelable.Creator<MineCommFollow> {
        override fun createFromParcel(parcel: Parcel): MineCommFollow {
            val count = parcel.readInt()
            val isList = parcel.readInt()
            var list: List<UserEntity>? = null
            // Reads exactly size items, each through UserEntity.CREATOR, matching the per-item
            // writes. For example, a size of 2 reads two UserEntity records before the name.
            if (isList != 0) {
                val size = parcel.readInt()
                list = ArrayList(size)
                for (i in 0 until size) {
                    val item = UserEntity.CREATOR.createFromParcel(parcel)
                    list.add(item)
                }
            }
            val name = parcel.readString()!!
            // createStringArrayList returns null when writeStringList was given null, so a null
            // portraits list comes back as null.
            val portraits = parcel.createStringArrayList()
            return MineCommFollow(count, list, name, portraits)

        }

        override fun newArray(size: Int): Array<MineCommFollow?> {
            return arrayOfNulls(size)
        }
    }
}
