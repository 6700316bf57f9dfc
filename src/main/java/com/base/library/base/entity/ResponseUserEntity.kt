/*
 * Bundles optional user and share entities, an image string, an optional room list and an optional
 * single room for transfer through a Parcel. Each nullable part is written as a 1 or 0 flag and
 * then its data, and CREATOR reads the same sequence in the same order, so any change on one side
 * must be mirrored on the other.
 */
package com.base.library.base.entity

import android.os.Parcel
import android.os.Parcelable

data class ResponseUserEntity(
    val user: UserEntity?,
    val share: ShareEntity?,
    val img: String = "",
    val room_sub: List<HomeRoomEntity>? = ArrayList(),
    //房间
    val room: HomeRoomEntity? = null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (user != null) {
            parcel.writeInt(1)
            user.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
        if (share != null) {
            parcel.writeInt(1)
            share.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeString(img)
        // A null list writes only 0. A list writes 1, its size and then each room, so an empty
        // list writes 1 then 0 and reads back as an empty list, not null.
        if (room_sub != null) {
            parcel.writeInt(1)
            parcel.writeInt(room_sub.size)
            room_sub.forEach { item ->
                item.writeToParcel(parcel, 0)
            }
        } else {
            parcel.writeInt(0)
        }
        if (room != null) {
            parcel.writeInt(1)
            room.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }

    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ResponseUserEntity> {
        override fun createFromParcel(parcel: Parcel): ResponseUserEntity {
            return ResponseUserEntity(
                if (parcel.readInt() != 0) {
                    UserEntity.CREATOR.createFromParcel(parcel)
                } else null,
                if (parcel.readInt() != 0) {
                    ShareEntity.CREATOR.createFromParcel(parcel)
                } else null,
                parcel.readString()!!,
                if (parcel.readInt() != 0) {
                    // The size is read only after the flag; for size 2 the loop reads two
                    // consecutive HomeRoomEntity records.
                    val size = parcel.readInt()
                    val list = ArrayList<HomeRoomEntity>(size)
                    for (i in 0 until size) {
                        list.add(HomeRoomEntity.CREATOR.createFromParcel(parcel))
                    }
                    list
                } else {
                    null
                },
                if (parcel.readInt() != 0) {
                    HomeRoomEntity.CREATOR.createFromParcel(parcel)
                } else null
            )
        }

        override fun newArray(size: Int): Array<ResponseUserEntity?> {
            return arrayOfNulls(size)
        }
    }
}
