/*
 * Groups lists of InterestEntity by role (creator, manage, common and the full list) and makes
 * them Parcelable. writeToParcel writes the four lists in a fixed order, each as a presence flag
 * and then a count and the elements. createFromParcel reads them back in exactly that order, so
 * the two methods must change together. The encoding of each element is left to InterestEntity's
 * own writeToParcel and CREATOR.
 */
package com.base.library.base.entity

import android.os.Parcel
import android.os.Parcelable

import com.base.library.base.bean.ExclusionBean

import java.util.ArrayList

/**
 * 关联社团实体
 */
data class AssociatedGroupEntity(
    val creator: List<InterestEntity>?,
    val manage: List<InterestEntity>?,
    val common: List<InterestEntity>?,
    val full_list: List<InterestEntity>?
) : ExclusionBean(), Parcelable {

    // 每个列表先写入是否为空的标记(1/0)，非空时再写入数量和元素
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // An empty but non-null list writes 1 and then 0, so it reads back as an empty list rather
        // than null; a null list writes only 0.
        if (creator != null) {
            parcel.writeInt(1)
            parcel.writeInt(creator.size)
            for (v in creator) {
                // Elements are written inline with flags 0 rather than through writeParcelable, so
                // no class name is stored and the reader must call InterestEntity.CREATOR
                // directly.
                v.writeToParcel(parcel, 0)
            }
        } else {
            parcel.writeInt(0)
        }
        if (manage != null) {
            parcel.writeInt(1)
            parcel.writeInt(manage.size)
            for (v in manage) {
                v.writeToParcel(parcel, 0)
            }
        } else {
            parcel.writeInt(0)
        }
        if (common != null) {
            parcel.writeInt(1)
            parcel.writeInt(common.size)
            for (v in common) {
                v.writeToParcel(parcel, 0)
            }
        } else {
            parcel.writeInt(0)
        }
        if (full_list != null) {
            parcel.writeInt(1)
            parcel.writeInt(full_list.size)
            for (v in full_list) {
                v.writeToParcel(parcel, 0)
            }
        } else {
            parcel.writeInt(0)
        }
    }


    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<AssociatedGroupEntity> {
        override fun createFromParcel(parcel: Parcel): AssociatedGroupEntity {
            var creator: ArrayList<InterestEntity>? = null
            var manage: ArrayList<InterestEntity>? = null
            var common: ArrayList<InterestEntity>? = null
            var full_list: ArrayList<InterestEntity>? = null
            // A flag of 0 leaves the list null; otherwise the count sizes the ArrayList and is
            // decremented to zero, and each pass consumes one InterestEntity from the parcel, e.g.
            // a count of 3 reads three elements.
            if (parcel.readInt() != 0) {
                var count = parcel.readInt()
                creator = ArrayList(count)
                while (count != 0) {
                    creator!!.add(InterestEntity.CREATOR.createFromParcel(parcel))
                    count--
                }
            }
            if (parcel.readInt() != 0) {
                var count = parcel.readInt()
                manage = ArrayList(count)
                while (count != 0) {
                    manage!!.add(InterestEntity.CREATOR.createFromParcel(parcel))
                    count--
                }
            }
            if (parcel.readInt() != 0) {
                var count = parcel.readInt()
                common = ArrayList(count)
                while (count != 0) {
                    common!!.add(InterestEntity.CREATOR.createFromParcel(parcel))
                    count--
                }
            }
            if (parcel.readInt() != 0) {
                var count = parcel.readInt()
                full_list = ArrayList(count)
                while (count != 0) {
                    full_list!!.add(InterestEntity.CREATOR.createFromParcel(parcel))
                    count--
                }
            }

            // The reads above must run in the order creator, manage, common, full_list to match
            // writeToParcel, or a later list would consume bytes that belong to an earlier one.
            return AssociatedGroupEntity(
                creator,
                manage,
                common,
                full_list
            )
        }

        override fun newArray(size: Int): Array<AssociatedGroupEntity?> {
            return arrayOfNulls(size)
        }
    }
}
