/*
 * Moves two string lists and an update-time string through a Parcel, writing adultHigherSchool,
 * then normalHigherSchool, then updateTime.
 */
package com.base.library.base.entity

import android.os.Parcel
import android.os.Parcelable

data class LocalSchoolEntity(
    val adultHigherSchool: MutableList<String>,
    val normalHigherSchool: MutableList<String>,
    val updateTime: String
):Parcelable {
    /**
     * Reads the fields in exactly the order writeToParcel writes them. Both lists have the same
     * type, so swapping the two list reads would quietly exchange the adult and normal school
     * lists.
     */
    constructor(parcel: Parcel) : this(
        parcel.createStringArrayList() as MutableList<String>,
        parcel.createStringArrayList() as MutableList<String>,
        parcel.readString()!!) {
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeStringList(adultHigherSchool)
        parcel.writeStringList(normalHigherSchool)
        parcel.writeString(updateTime)
    }

    companion object CREATOR : Parcelable.Creator<LocalSchoolEntity> {
        override fun createFromParcel(parcel: Parcel): LocalSchoolEntity {
            return LocalSchoolEntity(parcel)
        }

        override fun newArray(size: Int): Array<LocalSchoolEntity?> {
            return arrayOfNulls(size)
        }
    }

}
