/*
 * Moves RecommendCodeBean and SpeakMember lists, one optional SpeakMember and four texts through
 * Android Parcels. writeToParcel and the Parcel constructor must stay in lockstep: each nullable
 * field starts with a 1/0 presence flag, lists then add a size and each element's own parcel data,
 * and the four strings come last.
 */
package com.base.library.base.entity

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator

import com.base.library.base.bean.RecommendCodeBean

data class OfficalInfoEntity(
    val code: List<RecommendCodeBean>? = emptyList(),
    val escort_my: SpeakMember?,
    val my_escort: List<SpeakMember>? = emptyList(),
    val my_invite: List<SpeakMember>? = emptyList(),
    val what_formal_user_text: String = "",
    val how_to_formal_text1: String = "",
    val how_to_formal_text2: String = "",
    val voice_time_text: String = ""
) : Parcelable {
    /**
     * A zero flag yields null, not the empty-list default; a non-zero flag reads a count and then
     * that many elements, so an empty list written as 1, 0 comes back empty, not null.
     */
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() != 0) {
            mutableListOf<RecommendCodeBean>().apply {
                repeat(parcel.readInt()) {
                    // Beans are rebuilt through the kotlinx.parcelize creator but written with
                    // their own writeToParcel, so both must agree on the bean's layout.
                    add(parcelableCreator<RecommendCodeBean>().createFromParcel(parcel))
                }
            }
        } else null,
        if (parcel.readInt() != 0) {
            SpeakMember.CREATOR.createFromParcel(parcel)
        } else null,
        if (parcel.readInt() != 0) {
            mutableListOf<SpeakMember>().apply {
                repeat(parcel.readInt()) {
                    add(SpeakMember.CREATOR.createFromParcel(parcel))
                }
            }
        } else null,
        if (parcel.readInt() != 0) {
            mutableListOf<SpeakMember>().apply {
                repeat(parcel.readInt()) {
                    add(SpeakMember.CREATOR.createFromParcel(parcel))
                }
            }
        } else null,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!
        ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Example: a code list of two beans writes 1, 2 and then both bean payloads, while a null
        // list writes only 0.
        if (code != null) {
            parcel.writeInt(1)
            parcel.writeInt(code.size)
            for (it in code) {
                it.writeToParcel(parcel, 0)
            }
        } else parcel.writeInt(0)

        if (escort_my != null) {
            parcel.writeInt(1)
            escort_my.writeToParcel(parcel, 0)
        } else parcel.writeInt(0)

        if (my_escort != null) {
            parcel.writeInt(1)
            parcel.writeInt(my_escort.size)
            for (it in my_escort) {
                it.writeToParcel(parcel, 0)
            }
        } else parcel.writeInt(0)

        if (my_invite != null) {
            parcel.writeInt(1)
            parcel.writeInt(my_invite.size)
            for (it in my_invite) {
                it.writeToParcel(parcel, 0)
            }
        } else parcel.writeInt(0)

        // These strings are read back with a non-null assertion, which holds because the
        // properties are non-null when written.
        parcel.writeString(what_formal_user_text)
        parcel.writeString(how_to_formal_text1)
        parcel.writeString(how_to_formal_text2)
        parcel.writeString(voice_time_text)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<OfficalInfoEntity> {
        override fun createFromParcel(parcel: Parcel): OfficalInfoEntity {
            return OfficalInfoEntity(parcel)
        }

        override fun newArray(size: Int): Array<OfficalInfoEntity?> {
            return arrayOfNulls(size)
        }
    }
}
