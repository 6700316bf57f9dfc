/*
 * Carries room limits and settings plus an optional Pattern2, and flattens them into a Parcel.
 * Five scalar fields are written first, then an int flag and, only when that flag is 1, the
 * Pattern2 body. CREATOR reads in the same order, so reordering either side corrupts every later
 * field.
 */
package com.base.library.base.entity

import android.os.Parcel
import android.os.Parcelable

data class Room(
		val create_num: Int,
		val manage_num: Int,
		val no_admin_dismiss_time: Int,
		val sw_app_id: String,
		val voice_num: Int,
		val pattern2: Pattern2?
): Parcelable {
	override fun describeContents(): Int {
		return 0
	}

	override fun writeToParcel(parcel: Parcel, flags: Int) {
		parcel.writeInt(create_num)
		parcel.writeInt(manage_num)
		parcel.writeInt(no_admin_dismiss_time)
		parcel.writeString(sw_app_id)
		parcel.writeInt(voice_num)
		// presence flag before the optional pattern2
		if (pattern2 != null) {
			parcel.writeInt(1)
			pattern2.writeToParcel(parcel, 0)
		} else {
			parcel.writeInt(0)
		}
	}

	companion object CREATOR : Parcelable.Creator<Room> {
		override fun createFromParcel(parcel: Parcel): Room {
			// Arguments are evaluated left to right, which matches the write order, and a null
			// sw_app_id in the parcel makes this throw.
			return Room(
					parcel.readInt(),
					parcel.readInt(),
					parcel.readInt(),
					parcel.readString()!!,
					parcel.readInt(),
					if (parcel.readInt() != 0) Pattern2.CREATOR.createFromParcel(parcel) else null
			)
		}

		override fun newArray(size: Int): Array<Room?> {
			return arrayOfNulls(size)
		}
	}
}
