/*
 * Models one group entry for lists: server fields, local UI state (select, headIndex, resId),
 * derived group, role and follow flags, and a hand-written Parcel round trip. Equality and hashing
 * use group_id alone, so lookups treat entries with the same group_id as one item. A positive
 * headIndex marks a section header for the sectioned adapter.
 */
package com.base.library.base.entity

import android.os.Parcel
import android.os.Parcelable
import com.base.library.base.bean.ExclusionBean
import com.chad.library.adapter.base.entity.SectionEntity
import java.util.Objects

data class InterestEntity(
    val created_at: String = "",
    val follow: Int = 0,
    var group_id: Int = 0,
    var introduce: String = "",
    var is_follow: Int = -1,
    val remind: String = "",
    val remind_label: String = "",
    var portrait_color: String = "#ffffff",
    val label: List<Label> = emptyList(),
    var name: String = "",
    var portrait: String = "",
    val status: Int = -1,
    val total_member: Int = 0,
    var role: Int = -1,
    val updated_at: String = "",
    val user_id: Int = -1,
    var select: Boolean = false,
    var headIndex: Int = 0,
    var only_member_create: Int = 0,
    ) : ExclusionBean(), Parcelable, SectionEntity {
    /** A local drawable shown instead of the portrait (0: none); set by the app, not sent by the server. */
    var resId: Int = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<InterestEntity> {
            override fun createFromParcel(parcel: Parcel) = parcel.run {
                // Reads in exactly the order writeToParcel writes. Labels arrive as a count and
                // then that many records, and select is rebuilt from 1 or 0. resId is not in the
                // stream, so it comes back as 0.
                InterestEntity(
                    readString()!!,
                    readInt(),
                    readInt(),
                    readString()!!,
                    readInt(),
                    readString()!!,
                    readString()!!,
                    readString()!!,
                    List<Label>(readInt()) { Label.CREATOR.createFromParcel(parcel) },
                    readString()!!,
                    readString()!!,
                    readInt(),
                    readInt(),
                    readInt(),
                    readString()!!,
                    readInt(),
                    readInt() != 0,
                    readInt(),
                    readInt(),
                )
            }

            override fun newArray(size: Int) = arrayOfNulls<InterestEntity>(size)
        }
    }


    val isGroup: Boolean
        get() {
            // A group_id of 0 or less, including the default 0, counts as no group.
            return group_id > 0
        }


    val isRole: Boolean
        get() {
            // The default role of -1 gives false.
            return role > 0
        }

    val followStatus: String
        get() = if (is_follow == 1) {
            "已关注"
        } else {
            "关注"
        }

    val isFollow: Boolean
        get() {
            return is_follow == 1
        }


    override val isHeader: Boolean
        get() {
            // The default headIndex of 0 makes an ordinary row.
            return headIndex > 0
        }

    override fun hashCode(): Int {
        // Hashes only group_id to stay consistent with equals; this replaces the hash that the
        // data class would generate.
        return Objects.hash(group_id)
    }

    override fun equals(other: Any?): Boolean {
        if (other is InterestEntity) {
            // Other fields are ignored, so two entries with group_id 5 but different names compare
            // equal.
            return this === other || other.group_id == group_id
        }
        return false
    }

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) = parcel.run {
        writeString(created_at)
        writeInt(follow)
        writeInt(group_id)
        writeString(introduce)
        writeInt(is_follow)
        writeString(remind)
        writeString(remind_label)
        writeString(portrait_color)
        // The count goes first so that createFromParcel knows how many Label records to read.
        writeInt(label.size)
        label.forEach { it.writeToParcel(this, 0) }
        writeString(name)
        writeString(portrait)
        writeInt(status)
        writeInt(total_member)
        writeInt(role)
        writeString(updated_at)
        writeInt(user_id)
        // The Boolean is stored as the int 1 or 0.
        writeInt(if (select) 1 else 0)
        writeInt(headIndex)
        writeInt(only_member_create)
    }
}
