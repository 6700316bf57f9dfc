/*
 * Holds one app update record (version string, display name, forced flag, dialog and push flags,
 * download address, changelog and channel) and lets it pass between Android components as a
 * Parcelable. writeToParcel and CREATOR.createFromParcel must handle the eight fields in the same
 * order, with each Boolean stored as the int 1 or 0. isEmpty, getVersion_2 and isForceUpdate only
 * read the stored fields to derive values.
 */
package com.base.library.base.entity

import android.os.Parcel
import android.os.Parcelable

data class AppUpdateEntity(
    /**
     * 更新的版本
     */
    var version: String?="",
    /**
     * 版本显示的名称
     */
    val version_name: String = "",
    /**
     * 是否强制更新
     */
    val upgrade: Boolean = false,
    /**
     * 是否弹窗包含更新
     */
    var dialog: Boolean = false,
    /**
     * 更新地址
     */
    val url: String = "",
    /**
     * 更新日志
     */
    val desc: String = "",
    /**
     * 是否是推送 1.是 0.否
     */
    var is_push: Int = 0,
    /**
     * 渠道
     */
    val channel: String = ""

) : Parcelable {

    /**
     * 是否所有字段均为空
     */
    fun isEmpty(): Boolean {
        // True only when every string field is empty; the Boolean and Int fields are not checked,
        // so an entity with only upgrade or is_push set still counts as empty.
        return version.isNullOrEmpty() && channel.isEmpty() && version_name.isEmpty() && url.isEmpty() && desc.isEmpty() && channel.isEmpty()
    }

    /**
     * 通过version返回int类型
     */
    fun getVersion_2() = when {
        // Dropping every dot joins the parts into one number, e.g. "1.2.3" becomes 123, and a null
        // or empty version gives 0; any other non-digit character makes toInt throw
        // NumberFormatException.
        version.isNullOrEmpty() -> 0
        version!!.contains(".") -> {
            version!!.replace(".", "").toInt()
        }
        else -> version!!.toInt()
    }

    /**
     * 是否强制更新
     */
    fun isForceUpdate(): Int {
        return if (upgrade) 1 else 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(version)
        parcel.writeString(version_name)
        parcel.writeInt(if (upgrade) 1 else 0)
        parcel.writeInt(if (dialog) 1 else 0)
        parcel.writeString(url)
        parcel.writeString(desc)
        parcel.writeInt(is_push)
        parcel.writeString(channel)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<AppUpdateEntity> {
        override fun createFromParcel(parcel: Parcel): AppUpdateEntity {
            return AppUpdateEntity(
                parcel.readString(),
                parcel.readString(),
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readString(),
                parcel.readString(),
                parcel.readInt(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<AppUpdateEntity?> {
            return arrayOfNulls(size)
        }
    }
}
