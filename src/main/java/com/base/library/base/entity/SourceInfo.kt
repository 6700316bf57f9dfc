/*
 * Carries a room user's name, introduction, portrait and id across Android Parcels. writeToParcel
 * writes the three strings and then the id, and the nested Creator, published through the static
 * CREATOR field, reads them back in the same order.
 */
package com.base.library.base.entity

import android.os.Parcel
import android.os.Parcelable

/*房间用户信息*/
data class SourceInfo(
        var name: String? = "",
        var one_sentence_introduction: String? = "",
        var portrait: String? = "",
        var user_id: Int? = -1
 ): Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeString(one_sentence_introduction)
        parcel.writeString(portrait)
        // a presence flag precedes the nullable id
        val user_id = this.user_id
        if (user_id != null) {
            parcel.writeInt(1)
            parcel.writeInt(user_id)
        } else {
            parcel.writeInt(0)
        }
    }
    class Creator : Parcelable.Creator<SourceInfo> {
        override fun createFromParcel(parcel: Parcel): SourceInfo {
            // Arguments must follow writeToParcel's order: the first readInt is the presence flag,
            // so a written 0 gives a null id rather than the -1 default, while 1 then 7 gives 7.
            return SourceInfo(parcel.readString(), parcel.readString(), parcel.readString(),
                if (parcel.readInt() != 0) parcel.readInt() else null)
        }

        override fun newArray(size: Int): Array<SourceInfo?> {
            return arrayOfNulls(size)
        }
    }

     companion object {
         @JvmField
         val CREATOR: Parcelable.Creator<SourceInfo> = Creator()
     }
}
