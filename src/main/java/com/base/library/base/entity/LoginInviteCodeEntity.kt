/*
 * Stores one Boolean result in a Parcel as an Int, 1 for true and 0 for false.
 */
package com.base.library.base.entity

import android.os.Parcel
import android.os.Parcelable

/**
 * 用户注册 是否需要邀请码实体
 */
data class LoginInviteCodeEntity(
    val result:Boolean = false
):Parcelable{
    /**
     * Reads the Int written by writeToParcel, and any nonzero value becomes true. The default of
     * false applies only to direct construction, never to what is read back.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt() != 0
    )

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(if (result) 1 else 0)
    }

    companion object CREATOR : Parcelable.Creator<LoginInviteCodeEntity> {
        override fun createFromParcel(parcel: Parcel): LoginInviteCodeEntity {
            return LoginInviteCodeEntity(parcel)
        }

        override fun newArray(size: Int): Array<LoginInviteCodeEntity?> {
            return arrayOfNulls(size)
        }
    }

}
