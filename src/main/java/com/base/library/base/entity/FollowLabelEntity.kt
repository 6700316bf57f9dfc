/*
 * Parcelable wrapper for a count and a nullable list of Label. The parcel holds count, then a 0/1
 * presence flag, then the list size and each Label in order.
 */
package com.base.library.base.entity

import android.os.Parcel
import android.os.Parcelable

/**
 * 关注标签数组
 */
data class FollowLabelEntity(val count: Int = -1,
                             val labels:List<Label>?): Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<FollowLabelEntity> = object : Parcelable.Creator<FollowLabelEntity> {
            // The size readInt runs once as the range end, then each Label is read in sequence.
            // For example, flag 1 and size 2 yield two Labels.
            override fun createFromParcel(`in`: Parcel): FollowLabelEntity = FollowLabelEntity(
                    `in`.readInt(),
                    if (`in`.readInt() != 0) mutableListOf<Label>().apply { (0 until `in`.readInt()).forEach { _ -> add(Label.CREATOR.createFromParcel(`in`)) } } else null
            )

            override fun newArray(size: Int): Array<FollowLabelEntity?> = arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // count is written even when labels is null, so a default of -1 round-trips.
        parcel.writeInt(count)
        if (labels != null) {
            parcel.writeInt(1)
            parcel.writeInt(labels.size)
            labels.forEach {
                it.writeToParcel(parcel, 0)
            }
        } else {
            parcel.writeInt(0)
        }
    }
}
