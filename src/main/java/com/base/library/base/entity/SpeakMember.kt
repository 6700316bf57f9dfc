/*
 * Holds a speaking member's name, introduction, portrait and id and parcels them as three strings
 * then one int, which Creator reads back in that same order.
 */
package com.base.library.base.entity

import android.os.Parcel
import android.os.Parcelable

data class SpeakMember(
    var name: String? = "",
    var one_sentence_introduction: String? = "",
    var portrait: String? = "",
    var user_id: Int = -1
 ): Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeString(one_sentence_introduction)
        parcel.writeString(portrait)
        // The id cannot be null, so no presence flag is written, and Creator's single readInt must
        // stay matched to this one write.
        parcel.writeInt(user_id)
    }
     class Creator : Parcelable.Creator<SpeakMember> {
         override fun createFromParcel(parcel: Parcel): SpeakMember {
             return  SpeakMember(parcel.readString(),parcel.readString(),parcel.readString(),parcel.readInt())
         }
         override fun newArray(size: Int): Array<SpeakMember?> {
             return arrayOfNulls(size)
         }
    }
     companion object {
         @JvmField
         val CREATOR: Parcelable.Creator<SpeakMember> = Creator()
     }
}
