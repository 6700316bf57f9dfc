/*
 * Models a group with its labels, rooms, member info and the current user's relation to it, and
 * lets Android pass it between components as a Parcelable. writeToParcel flattens the fields in
 * constructor order and CREATOR.createFromParcel reads them back in that same order. Nullable
 * values and lists carry a leading int flag or size, so both methods must change together whenever
 * a field is added, removed or reordered.
 */
package com.base.library.base.entity

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator

/**
 * Only is_apply_invite, is_follow, role and isOpen are var, so those fields can change after
 * construction, and the generated equals and hashCode reflect the changes.
 */
data class GroupEntity(
    val created_at: String,
    val follow: Int,
    val group_id: Int,
    val id: Int,
    val introduce: String,
    val remind: String="",
    val remind_label: String="",
    var is_apply_invite: IsApplyInvite?,
    var is_follow: Int,
    val label: List<UserLabelEntity>,
    val room_sub: List<HomeRoomEntity>?,
    val room: List<HomeRoomEntity>?,
    val member: MemberX,
    val name: String,
    val portrait: String,
    var role: Int,
    val status: Int,
    val total_member: Int? = 0,
    val updated_at: String,
    val user_id: Int,
    val only_member_create: Int=0,
    val stop_text: String,
    var isOpen: Boolean=false) : Parcelable
{

    // Naming the companion CREATOR exposes it as the static CREATOR field that Parcel looks up
    // when rebuilding a GroupEntity.
    companion object CREATOR : Parcelable.Creator<GroupEntity> {
        /**
         * Arguments are read positionally and must match the order in writeToParcel; a 0 flag
         * yields null, and each readString()!! throws if that slot held a null string.
         */
        override fun createFromParcel(parcel: Parcel) = GroupEntity(
            parcel.readString()!!,
            parcel.readInt(),
            parcel.readInt(),
            parcel.readInt(),
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            if (parcel.readInt() == 0) null else IsApplyInvite.createFromParcel(parcel),
            parcel.readInt(),
            mutableListOf<UserLabelEntity>().apply { repeat(parcel.readInt()) { add(UserLabelEntity.CREATOR.createFromParcel(parcel)) } },
            if (parcel.readInt() == 0) null else mutableListOf<HomeRoomEntity>().apply { repeat(parcel.readInt()) { add(HomeRoomEntity.createFromParcel(parcel)) } },
            if (parcel.readInt() == 0) null else mutableListOf<HomeRoomEntity>().apply { repeat(parcel.readInt()) { add(HomeRoomEntity.createFromParcel(parcel)) } },
            parcelableCreator<MemberX>().createFromParcel(parcel),
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readInt(),
            parcel.readInt(),
            if (parcel.readInt() == 0) null else parcel.readInt(),
            parcel.readString()!!,
            parcel.readInt(),
            parcel.readInt(),
            parcel.readString()!!,
            parcel.readInt()!=0
        )

        /**
         * Each slot starts as null for the framework to fill.
         */
        override fun newArray(size: Int) = arrayOfNulls<GroupEntity>(size)
    }

    // The flags argument is ignored, and nested objects are always written with 0.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(created_at)
        parcel.writeInt(follow)
        parcel.writeInt(group_id)
        parcel.writeInt(id)
        parcel.writeString(introduce)
        parcel.writeString(remind)
        parcel.writeString(remind_label)
        // A 0 flag alone means null, while 1 means the object's own fields follow.
        if (is_apply_invite == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            is_apply_invite?.writeToParcel(parcel,0)
        }
        parcel.writeInt(is_follow)
        // Size prefix: two labels write 2 followed by both entries, and an empty list writes just
        // 0 and reads back empty.
        parcel.writeInt(label.size)
        label.forEach { it.writeToParcel(parcel, 0) }
        // Null and empty stay distinct: null writes 0, while an empty list writes 1 then 0 and
        // reads back as an empty list.
        if (room_sub == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(room_sub.size)
            room_sub.forEach { it.writeToParcel(parcel, 0) }
        }
        if (room == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(room.size)
            room.forEach { it.writeToParcel(parcel, 0) }
        }
        member.writeToParcel(parcel, 0)
        parcel.writeString(name)
        parcel.writeString(portrait)
        parcel.writeInt(role)
        parcel.writeInt(status)
        // A value of 5 writes 1 then 5, and null writes only 0 and reads back as null rather than
        // the default of 0.
        if (total_member == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(total_member)
        }
        parcel.writeString(updated_at)
        parcel.writeInt(user_id)
        parcel.writeInt(only_member_create)
        parcel.writeString(stop_text)
        // Booleans are stored as 1 or 0, and any nonzero value reads back as true.
        parcel.writeInt(if (isOpen) 1 else 0)
    }

    // No file descriptors are written, so no content flags are set.
    override fun describeContents() = 0
}
