/*
 * Wraps a single GroupEntity for parcelling. The entity is written with no null marker, so it must
 * be present both when writing and when reading.
 */
package com.base.library.base.entity

import android.os.Parcel
import android.os.Parcelable

data class GroupDataEntity(val data: GroupEntity) : Parcelable {

    companion object CREATOR : Parcelable.Creator<GroupDataEntity?> {
        override fun createFromParcel(parcel: Parcel): GroupDataEntity {
            // Reads the GroupEntity straight away because writeToParcel writes no presence flag
            // before it.
            return GroupDataEntity(GroupEntity.createFromParcel(parcel))
        }

        override fun newArray(size: Int): Array<GroupDataEntity?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // 这里开始写需要序列化的变量
        data.writeToParcel(parcel, 0)
    }

}
