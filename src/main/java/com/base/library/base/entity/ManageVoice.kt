/*
 * Moves a record of integer stamps, ids and voice state through a Parcel, with an optional nested
 * UserInfo and a trailing boolean. The Parcel constructor and writeToParcel handle all seventeen
 * fields in declaration order, so every field change must be mirrored in both.
 */
package com.base.library.base.entity

import android.os.Parcel
import android.os.Parcelable

data class ManageVoice(
    val banned_at: Int = 0,
    var say_at: Int = 0,
    val black_at: Int = 0,
    val created_at: Int,
    val is_creator: Int,
    val join_at: Int,
    val manage_at: Int = 0,
    val manage_invite_at: Int,
    val updated_at: Int,
    val user_id: Int,
    var user_info: UserInfo?,
    val voice_apply_at: Int,
    val voice_at: Int,
    val voice_invite_at: Int,
    var voice_switch_at: Int = 0,
    var voice_disable_remain_seconds: Int = 0,
    var isSpeak:Boolean = false
) : Parcelable {
    /**
     * The eleventh value read is the user_info presence flag. Inserting a field before it shifts
     * every later read.
     */
    constructor(source: Parcel) : this(
        source.readInt(),
        source.readInt(),
        source.readInt(),
        source.readInt(),
        source.readInt(),
        source.readInt(),
        source.readInt(),
        source.readInt(),
        source.readInt(),
        source.readInt(),
        // A non-zero flag marks a user_info that is present
        if (source.readInt() != 0) UserInfo.CREATOR.createFromParcel(source) else null,
        source.readInt(),
        source.readInt(),
        source.readInt(),
        source.readInt(),
        source.readInt(),
        source.readInt() != 0
    )

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeInt(banned_at)
        writeInt(say_at)
        writeInt(black_at)
        writeInt(created_at)
        writeInt(is_creator)
        writeInt(join_at)
        writeInt(manage_at)
        writeInt(manage_invite_at)
        writeInt(updated_at)
        writeInt(user_id)
        // Copying to a local lets the null check smart-cast the mutable user_info property.
        val info = user_info
        if (info != null) {
            writeInt(1)
            info.writeToParcel(dest, 0)
        } else {
            writeInt(0)
        }
        writeInt(voice_apply_at)
        writeInt(voice_at)
        writeInt(voice_invite_at)
        writeInt(voice_switch_at)
        writeInt(voice_disable_remain_seconds)
        // Booleans are written as 1 or 0, and the constructor treats any non-zero value as true.
        writeInt((if (isSpeak) 1 else 0))
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ManageVoice> = object : Parcelable.Creator<ManageVoice> {
            override fun createFromParcel(source: Parcel): ManageVoice = ManageVoice(source)
            override fun newArray(size: Int): Array<ManageVoice?> = arrayOfNulls(size)
        }
    }
}
