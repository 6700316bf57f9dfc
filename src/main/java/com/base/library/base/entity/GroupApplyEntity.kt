/*
 * Holds one group application or invitation record and moves it between Android components through
 * a Parcel. writeToParcel writes the six ints in constructor order, then, for each of group,
 * target_info and source_info, a 1 or 0 marker followed by the nested object when it is present.
 * CREATOR.createFromParcel reads everything back in that same order, so any change to the field
 * order must be made on both sides. isInvitation tells invitations apart by whether source_info
 * carries a positive user_id.
 */
package com.base.library.base.entity

import android.os.Parcel
import android.os.Parcelable
import com.base.library.base.bean.ExclusionBean

data class GroupApplyEntity(val group_id: Int = -1,
                         val source_id: Int = -1,
                         val target_id: Int = -1,
                         var status: Int = -1,
                         val is_ai: Int = -1,
                         val is_read: Int = -1,
                         val group: InterestEntity?,
                         val target_info: UserEntity?,
                         val source_info: UserEntity?) :
        ExclusionBean(), Parcelable {

    /**
     * Naming the companion CREATOR exposes it under the static field name that Parcel looks up
     * when rebuilding the object.
     */
    companion object CREATOR : Parcelable.Creator<GroupApplyEntity?> {
        override fun createFromParcel(parcel: Parcel): GroupApplyEntity? {
            // Arguments are read by position, so these reads must follow writeToParcel's write
            // order exactly; one mismatch shifts every later value.
            return GroupApplyEntity(
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readInt(),
                    if (parcel.readInt() != 0) InterestEntity.CREATOR.createFromParcel(parcel) else null,
                    if (parcel.readInt() != 0) UserEntity.CREATOR.createFromParcel(parcel) else null,
                    if (parcel.readInt() != 0) UserEntity.CREATOR.createFromParcel(parcel) else null)
        }

        override fun newArray(size: Int): Array<GroupApplyEntity?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(group_id)
        parcel.writeInt(source_id)
        parcel.writeInt(target_id)
        parcel.writeInt(status)
        parcel.writeInt(is_ai)
        parcel.writeInt(is_read)
        // The 1 or 0 flag tells createFromParcel whether a nested object follows; without it, the
        // reader would consume unrelated bytes.
        if (null != group) {
            parcel.writeInt(1)
            group!!.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
        if (null != target_info) {
            parcel.writeInt(1)
            target_info!!.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }

        if (null != source_info) {
            parcel.writeInt(1)
            source_info!!.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
    }

    /**
     * 是否是邀请数据
     */
    fun isInvitation(): Boolean {
        // A missing source_info counts as -1, so null or a user_id of 0 or below gives false; a
        // user_id of 25 gives true.
        return (source_info?.user_id ?: -1) > 0
    }
}
