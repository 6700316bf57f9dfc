/*
 * Carries three lists (users, escorts and joined interest groups) plus a total, and moves them
 * across a Parcel by hand. writeToParcel writes each list as a count followed by its items, then
 * writes total. CREATOR.createFromParcel reads the same fields back in the same order, so the two
 * must change together. getJoinGroupData chooses between the full joined-group list and its first
 * four entries.
 */
package com.base.library.base.entity

import android.os.Parcel
import android.os.Parcelable

data class MineGroupEntity(
        var user:List<UserEntity> = emptyList(),
        var escort: List<UserEntity> = emptyList(),
        var joinGroup: List<InterestEntity> = emptyList(),
        var total: Int = 0
) : Parcelable {

    /**
     * Copies the first four joined groups in order; it needs at least four entries, because
     * indexing past the end throws.
     */
    fun getLimitJoinGroupData(): List<InterestEntity> {
        val list = mutableListOf<InterestEntity>()
        for (index in 0 until 4) {
            list.add(joinGroup[index])
        }
        return list
    }

    fun getAllJoinGroupData(): List<InterestEntity> = joinGroup

    /**
     * Trims only when there are more than five groups: six entries give the first four, while five
     * give all five.
     */
    fun getJoinGroupData(): List<InterestEntity> {
        return if (joinGroup.size > 5) {
            getLimitJoinGroupData()
        } else {
            getAllJoinGroupData()
        }
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<MineGroupEntity> {
            // Each list is rebuilt by reading its count and then calling the element CREATOR that
            // many times. The read order mirrors writeToParcel, and total is read last.
            override fun createFromParcel(parcel: Parcel): MineGroupEntity {
                val user = mutableListOf<UserEntity>()
                var temp = parcel.readInt()
                while (temp != 0) {
                    user.add(UserEntity.CREATOR.createFromParcel(parcel))
                    temp--
                }

                val escort = mutableListOf<UserEntity>()
                temp = parcel.readInt()
                while (temp != 0) {
                    escort.add(UserEntity.CREATOR.createFromParcel(parcel))
                    temp--
                }

                val joinGroup = mutableListOf<InterestEntity>()
                temp = parcel.readInt()
                while (temp != 0) {
                    joinGroup.add(InterestEntity.CREATOR.createFromParcel(parcel))
                    temp--
                }
                return MineGroupEntity(user, escort, joinGroup, parcel.readInt())
            }

            override fun newArray(size: Int): Array<MineGroupEntity?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Elements are written with flags 0, not with the caller's flags.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(user.size)
        for (item in user) {
            item.writeToParcel(dest, 0)
        }

        dest.writeInt(escort.size)
        for (item in escort) {
            item.writeToParcel(dest, 0)
        }

        dest.writeInt(joinGroup.size)
        for (item in joinGroup) {
            item.writeToParcel(dest, 0)
        }

        dest.writeInt(total)
    }

}
