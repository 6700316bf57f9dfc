/*
 * Holds a room's state together with the caller's permission level, and answers state questions by
 * testing current_auth and room_info.pattern2_info.status. Several status checks accept two
 * spellings for the same phase. Parcelable is written by hand: writeToParcel writes the fields in
 * a fixed order, with int presence flags before nullable members and a count before the
 * voice_apply entries. CREATOR reads them back in exactly that order, so both sides must change
 * together.
 */
package com.base.library.base.entity

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator

data class RommInf(
	var current_auth: Int = 3,
	var member_list: MemberList?,
	val room_info: RoomInfo,
	val voice_token: String,
	val group: InterestEntity?,
	var voice_apply: MutableList<UserEntity> = mutableListOf(),
	var action: String
): Parcelable {
	val status: String?
		get() = room_info.pattern2_info?.status

	/**
	 * True only when a group is attached and its group_id is positive, so a group with id 0 counts
	 * as no group.
	 */
	fun isGroup(): Boolean {
		return group != null && group.group_id > 0
	}

	fun isQueue(): Boolean {
		return room_info.pattern == 2
	}

	/**
	 * Both 1 and 2 grant authority, while isAdmin accepts only 1, and the default of 3 grants
	 * neither.
	 */
	val isAuth: Boolean
		get() {
			return current_auth == 1 || current_auth == 2
		}

	val isAdmin: Boolean get() = current_auth == 1

	/**
	 * A missing pattern2_info or a null or empty status also counts as the start, while any other
	 * status, for example "voice_ing", gives false.
	 */
	fun isBegin(): Boolean {
		return room_info.pattern2_info == null||room_info.pattern2_info?.status.isNullOrEmpty()||room_info.pattern2_info?.status == "begin"
	}

	fun isVoiceIng(): Boolean {
		return  room_info.pattern2_info?.status == "voice_ing"
	}

	fun isVoiceReady(): Boolean {
		return room_info.pattern2_info?.status == "voice_ready" || room_info.pattern2_info?.status == "ready"
	}

	fun isResponse(): Boolean {
		return room_info.pattern2_info?.status == "voice_ing_response" || room_info.pattern2_info?.status == "response"
	}

	val isAllowResponse: Boolean
		get(){
			return room_info.pattern2_info?.status == "voice_ing_allow_response" || room_info.pattern2_info?.status == "allow_response"
		}

	/**
	 * Returns 0 when pattern2_info or its user_id is absent, so callers cannot tell a missing id
	 * from an id of 0.
	 */
	fun voiceIngId(): Int{
		return room_info.pattern2_info?.user_id ?: 0
	}

	/**
	 * Unlike the generated data class version, this leaves out group.
	 */
	override fun toString(): String {
		return "{current_auth=$current_auth, member_list=$member_list, room_info=$room_info, voice_token='$voice_token', voice_apply=$voice_apply, action='$action'}"
	}

	override fun writeToParcel(parcel: Parcel, flags: Int) {
		parcel.writeInt(current_auth)
		// nullable members are preceded by a presence flag
		val memberList = member_list
		if (memberList != null) {
			parcel.writeInt(1)
			memberList.writeToParcel(parcel, 0)
		} else {
			parcel.writeInt(0)
		}
		room_info.writeToParcel(parcel, 0)
		parcel.writeString(voice_token)
		if (group != null) {
			parcel.writeInt(1)
			group.writeToParcel(parcel, 0)
		} else {
			parcel.writeInt(0)
		}
		// The size goes first so the reader knows how many UserEntity records follow, and an empty
		// list writes only 0.
		parcel.writeInt(voice_apply.size)
		for (entity in voice_apply) {
			entity.writeToParcel(parcel, 0)
		}
		parcel.writeString(action)
	}

	override fun describeContents(): Int {
		return 0
	}

	companion object {
		@JvmField
		val CREATOR = object : Parcelable.Creator<RommInf> {
			override fun createFromParcel(parcel: Parcel): RommInf {
				val currentAuth = parcel.readInt()
				// A nonzero flag means the object body follows, and 0 means the writer skipped it.
				val memberList = if (parcel.readInt() != 0) parcelableCreator<MemberList>().createFromParcel(parcel) else null
				val roomInfo = RoomInfo.CREATOR.createFromParcel(parcel)
				// Throws if the parcel holds a null string here, because voice_token is non-null.
				val voiceToken = parcel.readString()!!
				val group = if (parcel.readInt() != 0) InterestEntity.CREATOR.createFromParcel(parcel) else null
				var count = parcel.readInt()
				val voiceApply = ArrayList<UserEntity>(count)
				// Counts down from the written size, so 3 reads three entries in their original
				// list order.
				while (count != 0) {
					voiceApply.add(UserEntity.CREATOR.createFromParcel(parcel))
					count--
				}
				val action = parcel.readString()!!
				return RommInf(currentAuth, memberList, roomInfo, voiceToken, group, voiceApply, action)
			}

			override fun newArray(size: Int): Array<RommInf?> {
				return arrayOfNulls(size)
			}
		}
	}

}
