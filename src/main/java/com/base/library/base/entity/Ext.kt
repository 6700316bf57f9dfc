/*
 * Carries a server-supplied jump target and makes it Parcelable. writeToParcel and CREATOR must
 * use the same field order. A 1/0 flag goes before each nullable Int and before source_info, so
 * null survives the round trip.
 */
package com.base.library.base.entity

import android.os.Parcel
import android.os.Parcelable

/**
 *  推荐页面中 服务器给我的跳转逻辑中的数据
 */
data class Ext(
    var jump_type:   Int? = 4,          //跳转类型，1-8 且不为 4 时才跳转，4 为无跳转
    var private_id:  String? = "",      //当前连接的id
    var jump_address:String? = "",      //跳转地址
    var image:  String? = "",           //展示图片地址

    var type: Int? = 0,

    var source_info: SourceInfo?

): Parcelable {

    /**
     * Jumps only for jump_type 1–3 or 5–8. For example, 4, 0, 9 or null all return false.
     */
    fun isJump(): Boolean {
        val jumpType = jump_type
        if (jumpType == null || jumpType<=0 || jumpType>=9 || jumpType==4) {
            return false
        }
        return true
    }
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Ext> = object : Parcelable.Creator<Ext> {
            // Reads in exactly the order writeToParcel writes. The flag int is read first, and the
            // value after it is consumed only when the flag is non-zero.
            override fun createFromParcel(`in`: Parcel): Ext = Ext(
                if (`in`.readInt() != 0) `in`.readInt() else null,
                `in`.readString(),
                `in`.readString(),
                `in`.readString(),
                if (`in`.readInt() != 0) `in`.readInt() else null,
                if (`in`.readInt() != 0) SourceInfo.CREATOR.createFromParcel(`in`) else null
            )

            override fun newArray(size: Int): Array<Ext?> = arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int = 0

    /**
     * Strings are written directly because writeString accepts null. Nullable Ints and source_info
     * get a presence flag first.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (jump_type != null) {
            parcel.writeInt(1)
            parcel.writeInt(jump_type!!)
        } else parcel.writeInt(0)

        parcel.writeString(private_id)
        parcel.writeString(jump_address)
        parcel.writeString(image)

        if (type != null) {
            parcel.writeInt(1)
            parcel.writeInt(type!!)
        } else parcel.writeInt(0)

        if (source_info!=null) {
            parcel.writeInt(1)
            // source_info's own fields follow inline and are read back by SourceInfo.CREATOR.
            source_info!!.writeToParcel(parcel, 0)
        } else parcel.writeInt(0)
    }
}
