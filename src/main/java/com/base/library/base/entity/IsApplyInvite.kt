/*
 * Holds a record that links a source and a target UserEntity and writes it to a Parcel field by
 * field, with each UserEntity written inline by its own writer. createFromParcel reads in
 * constructor argument order, which matches the write order, so any reordered or added field must
 * change in both places.
 */
package com.base.library.base.entity

import android.os.Parcel
import android.os.Parcelable

class IsApplyInvite(
    val created_at: String,
    val group_id: Int,
    val id: Int,
    val is_ai: Int,
    val source_id: Int,
    val source_info: UserEntity,
    val status: Int,
    val target_id: Int,
    val target_info: UserEntity,
    val updated_at: String
):Parcelable{

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(created_at)
        parcel.writeInt(group_id)
        parcel.writeInt(id)
        parcel.writeInt(is_ai)
        parcel.writeInt(source_id)
        // source_info is nested in place, so the status int that follows sits after however much
        // data UserEntity writes.
        source_info.writeToParcel(parcel, 0)
        parcel.writeInt(status)
        parcel.writeInt(target_id)
        target_info.writeToParcel(parcel, 0)
        parcel.writeString(updated_at)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<IsApplyInvite> {
        override fun createFromParcel(parcel: Parcel): IsApplyInvite {
            return IsApplyInvite(
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                UserEntity.CREATOR.createFromParcel(parcel),
                parcel.readInt(),
                parcel.readInt(),
                UserEntity.CREATOR.createFromParcel(parcel),
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<IsApplyInvite?> {
            return arrayOfNulls(size)
        }
    }

}
