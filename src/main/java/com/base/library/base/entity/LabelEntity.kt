/*
 * Carries two lists of UserLabelEntity, labels and sort, through an Android Parcel. writeToParcel
 * flattens each list as its size followed by that many elements, labels first. The Parcel
 * constructor, reached through CREATOR, reads them back in that same order, so the two must be
 * changed together.
 */
package com.base.library.base.entity

import android.os.Parcel
import android.os.Parcelable

data class LabelEntity(
    val labels:MutableList<UserLabelEntity> = mutableListOf(),
    val sort:MutableList<UserLabelEntity> = mutableListOf(),
):Parcelable{
    /**
     * Each list is rebuilt by reading its count and then calling UserLabelEntity.CREATOR that many
     * times. A written size of 0 gives back an empty list.
     */
    constructor(parcel: Parcel) : this(
        labels = parcel.readInt().let { size ->
            ArrayList<UserLabelEntity>(size).apply {
                repeat(size) { add(UserLabelEntity.CREATOR.createFromParcel(parcel)) }
            }
        },
        sort = parcel.readInt().let { size ->
            ArrayList<UserLabelEntity>(size).apply {
                repeat(size) { add(UserLabelEntity.CREATOR.createFromParcel(parcel)) }
            }
        }
    ){}

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(labels.size)
        for (entity in labels) {
            entity.writeToParcel(parcel, 0)
        }
        parcel.writeInt(sort.size)
        for (entity in sort) {
            entity.writeToParcel(parcel, 0)
        }
    }

    companion object CREATOR : Parcelable.Creator<LabelEntity> {
        override fun createFromParcel(parcel: Parcel): LabelEntity {
            return LabelEntity(parcel)

        }

        override fun newArray(size: Int): Array<LabelEntity?> {
            return arrayOfNulls(size)
        }
    }

}
