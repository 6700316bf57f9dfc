/*
 * Holds an avatar address, a display name and a fallback drawable resource id, and parcels them in
 * that order as two strings and an int.
 */
package com.base.library.base.entity

import android.os.Parcel
import android.os.Parcelable

import com.base.library.R

/**
 * 用户头像实体
 */
open class BaseAvatarEntity(
    /**
     * 用户的头像
     */
    open var avatar: String? = "",
    /**
     * 用户的名字
     */
    var name: String? = "",
    /**
     * 用户默认头像的圈住
     */
    var drawable: Int = R.drawable.tourist_circle
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(avatar)
        parcel.writeString(name)
        parcel.writeInt(drawable)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * createFromParcel always builds a BaseAvatarEntity and reads the fields in the order
     * writeToParcel wrote them; drawable travels as a raw resource id.
     */
    companion object CREATOR : Parcelable.Creator<BaseAvatarEntity> {
        override fun createFromParcel(parcel: Parcel): BaseAvatarEntity {
            return BaseAvatarEntity(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readInt())
        }

        override fun newArray(size: Int): Array<BaseAvatarEntity?> {
            return arrayOfNulls(size)
        }
    }
}
