/*
 * Makes a count and a list of UserEntity parcelable by hand: writeToParcel writes the count, the
 * list size, then each entry, and createFromParcel reads them back in exactly that order.
 */
package com.base.library.base.entity

import android.os.Parcel
import android.os.Parcelable

data class EachotherEntity(
        val count: Int,
        val data: List<UserEntity>
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(count)
        // list size first, then each entry
        parcel.writeInt(data.size)
        for (entity in data) {
            // Entries are written inline, so reading them back depends on UserEntity.CREATOR
            // reading exactly what this writes.
            entity.writeToParcel(parcel, 0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<EachotherEntity> {
        override fun createFromParcel(parcel: Parcel): EachotherEntity {
            val count = parcel.readInt()
            var size = parcel.readInt()
            val list = ArrayList<UserEntity>(size)
            // Counts down from the stored size: size 2 reads two entries, and size 0 reads none.
            while (size != 0) {
                list.add(UserEntity.CREATOR.createFromParcel(parcel))
                size--
            }
            return EachotherEntity(count, list)
        }

        override fun newArray(size: Int): Array<EachotherEntity?> {
            return arrayOfNulls(size)
        }
    }
}
