/*
 * Parcelable holder for four nullable strings, the explain and invite title/doc pairs, written and
 * read in one fixed order.
 */
package com.base.library.base.entity

import android.os.Parcel
import android.os.Parcelable

data class Group(
    val explainTitle:String? = "",
    val explainDoc:String? = "",
    val inviteTitle:String? = "",
    val inviteDoc:String? = ""
):Parcelable{
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Group> = object : Parcelable.Creator<Group> {
            // Reads by position, so reordering this or writeToParcel swaps fields. A null written
            // string reads back as null, not the empty default.
            override fun createFromParcel(`in`: Parcel): Group = Group(
                    `in`.readString(),
                    `in`.readString(),
                    `in`.readString(),
                    `in`.readString()
            )

            override fun newArray(size: Int): Array<Group?> = arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(explainTitle)
        parcel.writeString(explainDoc)
        parcel.writeString(inviteTitle)
        parcel.writeString(inviteDoc)
    }
}
