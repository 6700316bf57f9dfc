/*
 * Holds a login result and flattens it into a Parcel: the first-login flag, an optional user, the
 * token strings and expires_in. writeToParcel and the Parcel constructor share one field order. An
 * Int marker placed before the user lets a null user be represented.
 */
package com.base.library.base.entity

import android.os.Parcel
import android.os.Parcelable

import java.util.Calendar

/**
 * 登陆实体
 * @property first Boolean 是否第一次登陆
 * @property user UserEntity 用户信息
 * @property access_token String 有效令牌
 * @property expires_in Int 到期时间
 * @property refresh_token String 更新令牌
 * @property token_type String 令牌类型
 */
data class LoginEntity(
    val first: Boolean,
    val user: UserEntity?,
    val access_token: String,
    val expires_in: Int,
    val refresh_token: String,
    val token_type: String
) : Parcelable {
    /**
     * Converts expires_in from seconds to milliseconds as a Long, subtracts it from the current
     * epoch time and checks whether the result exceeds one hour. With expires_in = 7200, it tests
     * now − 7,200,000 > 3,600,000.
     */
    val tokenIsAccess:Boolean
        get() = Calendar.getInstance().timeInMillis - expires_in * 1000L > 3600*1000

    constructor(parcel: Parcel):this(
        parcel.readInt() != 0,
        if (parcel.readInt() != 0) {
            UserEntity.CREATOR.createFromParcel(parcel)
        } else {
            null
        },
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readString()!!
    )

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt((if (first) 1 else 0))
        if (user != null) {
            parcel.writeInt(1)
            user.writeToParcel(parcel,0)
        }else{
            parcel.writeInt(0)
        }
        parcel.writeString(access_token)
        parcel.writeInt(expires_in)
        parcel.writeString(refresh_token)
        parcel.writeString(token_type)
    }

    companion object CREATOR : Parcelable.Creator<LoginEntity> {
        override fun createFromParcel(parcel: Parcel): LoginEntity {
            return LoginEntity(parcel)
        }

        override fun newArray(size: Int): Array<LoginEntity?> {
            return arrayOfNulls(size)
        }
    }


}
