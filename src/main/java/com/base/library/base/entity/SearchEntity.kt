/*
 * Groups search results into four nullable lists (users, group, rooms and roomssub) and moves them
 * through a Parcel. Each list is written as a 1 marker, then its size, then each element, or as a
 * lone 0 when the list is null. The Parcel constructor reads the lists back in the same order, so
 * a null list stays null and an empty list comes back empty. CREATOR is the entry point the
 * platform uses to rebuild the object.
 */
package com.base.library.base.entity

import android.os.Parcel
import android.os.Parcelable

data class SearchEntity(var users: MutableList<UserEntity>? = mutableListOf(),
                        var group: MutableList<InterestEntity>? = mutableListOf(),
                        var rooms: MutableList<HomeRoomEntity>? = mutableListOf(),
                        var roomssub: MutableList<HomeRoomEntity>? = mutableListOf()): Parcelable {
    /**
     * Each argument reads its own marker before its count, so the four blocks must stay in the
     * order writeToParcel uses. For example, null users and two groups reads 0, then 1, then 2,
     * then two InterestEntity items.
     */
    constructor(parcel: Parcel) : this(
            if (parcel.readInt()!=0) {
                mutableListOf<UserEntity>().apply {
                    this.addAll(parcel.run {
                        mutableListOf<UserEntity>().apply {
                            // The count is read once as the loop bound, and the elements are read
                            // into an inner list and then copied into the outer list.
                            for (j in 0 until readInt()) {
                                this.add(UserEntity.CREATOR.createFromParcel(parcel))
                            }
                        }
                    })
                }
            } else null,
            if (parcel.readInt()!=0) {
                mutableListOf<InterestEntity>().apply {
                    this.addAll(parcel.run {
                        mutableListOf<InterestEntity>().apply {
                            for (j in 0 until readInt()) {
                                this.add(InterestEntity.CREATOR.createFromParcel(parcel))
                            }
                        }
                    })
                }
            } else null,
            if (parcel.readInt()!=0) {
                mutableListOf<HomeRoomEntity>().apply {
                    this.addAll(parcel.run {
                        mutableListOf<HomeRoomEntity>().apply {
                            for (j in 0 until readInt()) {
                                this.add(HomeRoomEntity.CREATOR.createFromParcel(parcel))
                            }
                        }
                    })
                }
            } else null,
            if (parcel.readInt()!=0) {
                // rooms and roomssub both hold HomeRoomEntity items, so only their position in the
                // parcel tells them apart.
                mutableListOf<HomeRoomEntity>().apply {
                    this.addAll(parcel.run {
                        mutableListOf<HomeRoomEntity>().apply {
                            for (j in 0 until readInt()) {
                                this.add(HomeRoomEntity.CREATOR.createFromParcel(parcel))
                            }
                        }
                    })
                }
            } else null) {
    }

    /**
     * Every element is written with flags 0, whatever flags are passed to this method.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        users?.let {
            parcel.writeInt(1)
            it.apply {
                parcel.writeInt(size)
                for (us in this){
                    us.writeToParcel(parcel, 0)
                }
            }
        }?: run {
            parcel.writeInt(0)
        }
        group?.let {
            parcel.writeInt(1)
            it.apply {
                parcel.writeInt(size)
                for (gro in this){
                    gro.writeToParcel(parcel, 0)
                }
            }
        }?: run {
            parcel.writeInt(0)
        }
        rooms?.let {
            parcel.writeInt(1)
            it.apply {
                parcel.writeInt(size)
                for (rom in this){
                    rom.writeToParcel(parcel, 0)
                }
            }
        }?: run {
            parcel.writeInt(0)
        }
        // Written last to match the fourth constructor argument.
        roomssub?.let {
            parcel.writeInt(1)
            it.apply {
                parcel.writeInt(size)
                for (roo in this){
                    roo.writeToParcel(parcel, 0)
                }
            }
        }?: run {
            parcel.writeInt(0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SearchEntity> {
        override fun createFromParcel(parcel: Parcel): SearchEntity {
            return SearchEntity(parcel)
        }

        override fun newArray(size: Int): Array<SearchEntity?> {
            return arrayOfNulls(size)
        }
    }
}
