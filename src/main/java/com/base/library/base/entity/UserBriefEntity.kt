/*
 * Parcels an integer tag and a content string. writeToParcel writes the tag and then the content,
 * and Creator reads them back in that same order, so both sides must change together.
 */
package com.base.library.base.entity

import android.os.Parcel
import android.os.Parcelable

data class UserBriefEntity(
    val tag: Int,
    val content: String
) : Parcelable{

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.apply {
            writeInt(tag)
            writeString(content)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<UserBriefEntity> = Creator()
    }

    class Creator : Parcelable.Creator<UserBriefEntity> {
        override fun createFromParcel(parcel: Parcel): UserBriefEntity {
            val tag = parcel.readInt()
            // readString can return null, and the !! turns that into an exception because content
            // is non-null.
            val content = parcel.readString()!!
            return UserBriefEntity(tag,content)
        }

        override fun newArray(size: Int): Array<UserBriefEntity?> {
            return arrayOfNulls(size)
        }
    }

}
