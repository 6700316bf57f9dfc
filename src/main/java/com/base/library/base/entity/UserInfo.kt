/*
 * Holds a user's name, source, level, self-introduction, portrait, vote string and sex, and moves
 * them across Android Parcels. writeToParcel writes the seven fields in declaration order, and
 * Creator.createFromParcel reads them back in that same order. Any change in field order on one
 * side must be made on the other side too.
 */
package com.base.library.base.entity

import android.os.Parcel
import android.os.Parcelable

data class UserInfo(
    val name: String,  //用户名
    val source: Int = 0,  //用户来源
    val level: Int = 1,   //用户等级
    val one_sentence_introduction: String,  //自介
    val portrait: String = "",   //头像
    var is_voted: String? = "",
    val sex: Int   //性别
) : Parcelable {
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.apply {
            writeString(name)
            writeInt(source)
            writeInt(level)
            writeString(one_sentence_introduction)
            writeString(portrait)
            writeString(is_voted)
            writeInt(sex)
        }
    }

    override fun describeContents(): Int {
        return 0;
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<UserInfo> = Creator()
    }

    class Creator : Parcelable.Creator<UserInfo> {
        override fun createFromParcel(parcel: Parcel): UserInfo {
            // The !! on name, one_sentence_introduction and portrait throws if the parcel held
            // null for a non-null field.
            val name = parcel.readString()!!
            val source = parcel.readInt()
            val level = parcel.readInt()
            val one_sentence_introduction = parcel.readString()!!
            val portrait = parcel.readString()!!
            // is_voted is nullable, so it is read without !!, and a written null comes back as
            // null.
            val is_voted = parcel.readString()
            val sex = parcel.readInt()

            // The arguments are positional, so their order must match the constructor parameters,
            // including sex last.
            return UserInfo(name,source,level,one_sentence_introduction,portrait,is_voted,sex)
        }

        override fun newArray(size: Int): Array<UserInfo?> {
            return arrayOfNulls(size)
        }
    }

}
