/*
 * Describes one share action (copy text, link, cover, mini-program path, title, invite data and QR
 * logo) and passes it through an Android Parcel. writeToParcel writes eleven values in constructor
 * order, and Creator rebuilds the object by reading them back in exactly that order, so both lists
 * must change together. toString prints only a subset of the fields.
 */
package com.base.library.base.entity

import android.os.Parcel
import android.os.Parcelable

/**
 * 分享实体
 */
data class ShareEntity(
    val button: Boolean = false,//是否显示复制文案按钮
    val copywriting: String = "",//分享文案
    var url: String = "",//分享链接
    val thumb: String = "",//分享封面
    val xcx_path: String = "",//小程序分享path地址(带参)
    val title: String = "",//分享标题
    val content: String = "",//描述信息
    val invite_code: String = "",//邀请码
    val original_id: String = "",//邀请人ID
    var circle_of_friends: Int = 2,//是否是朋友圈分享 1.是 2. 否（默认）
    val logo_url: String = ""//二维码logo
) : Parcelable {

    override fun toString(): String {
        return "button=" + button + "\ncopywriting=" + copywriting + "\nurl=" + url + "\ntitle=" + title +
                "\ncontent=" + content + "\ninvite_code=" + invite_code + "\nlogo_url=" + logo_url
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The boolean is stored as 1 or 0, and on reading, any nonzero value becomes true.
        parcel.writeInt(if (button) 1 else 0)
        parcel.writeString(copywriting)
        parcel.writeString(url)
        parcel.writeString(thumb)
        parcel.writeString(xcx_path)
        parcel.writeString(title)
        parcel.writeString(content)
        parcel.writeString(invite_code)
        parcel.writeString(original_id)
        parcel.writeInt(circle_of_friends)
        parcel.writeString(logo_url)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<ShareEntity> {
        override fun createFromParcel(parcel: Parcel): ShareEntity {
            // Each string is read with !!, so a null string in the parcel throws
            // NullPointerException, because these String properties cannot hold null.
            return ShareEntity(
                parcel.readInt() != 0,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<ShareEntity?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ShareEntity> = Creator()
    }
}
