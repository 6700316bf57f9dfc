/*
 * Carries one vote option's fields through an Android Parcel. writeToParcel writes them in
 * declaration order, and Creator.createFromParcel reads them back in exactly that order, so the
 * two sides must change together. CREATOR is the static field the framework looks up to rebuild
 * instances.
 */
package com.base.library.base.entity

import android.os.Parcel
import android.os.Parcelable

data class VoteOptions(
    val created_at: String = "",
    val id: String = "",
    val option: String = "",
    val room_sub_id: String = "",
    var total: Int = 0,
    val updated_at: String = "",
    var is_voted: String = "",
    val user_id: Int? = 0
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(created_at)
        parcel.writeString(id)
        parcel.writeString(option)
        parcel.writeString(room_sub_id)
        // total is a non-null Int, so it is written directly, with no presence flag.
        parcel.writeInt(total)
        parcel.writeString(updated_at)
        parcel.writeString(is_voted)
        // presence flag, followed by the value only when user_id is set
        val userId = user_id
        if (userId != null) {
            parcel.writeInt(1)
            parcel.writeInt(userId)
        } else {
            parcel.writeInt(0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<VoteOptions> {
        override fun createFromParcel(parcel: Parcel): VoteOptions {
            // Arguments are read positionally. Each string read uses !!, so a null string at any
            // of these slots throws. The last argument reads the flag and then reads the value
            // only when the flag is nonzero.
            return VoteOptions(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                if (parcel.readInt() != 0) parcel.readInt() else null
            )
        }

        override fun newArray(size: Int): Array<VoteOptions?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<VoteOptions> = Creator()
    }
}
