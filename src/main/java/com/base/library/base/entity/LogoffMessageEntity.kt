/*
 * Holds one title and message pair that goes through a Parcel as two strings; LogoffEntity reads
 * these items one at a time.
 */
package com.base.library.base.entity

import android.os.Parcel
import android.os.Parcelable

data class LogoffMessageEntity(
    val title:String? = "",
    val message:String? = ""
):Parcelable {
    constructor(source: Parcel) : this(
        source.readString(),
        source.readString()
    )

    override fun describeContents() = 0

    /**
     * Title must come before message to match the constructor. A null string comes back as null,
     * not the empty default.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(title)
        writeString(message)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LogoffMessageEntity> = object : Parcelable.Creator<LogoffMessageEntity> {
            override fun createFromParcel(source: Parcel): LogoffMessageEntity = LogoffMessageEntity(source)
            override fun newArray(size: Int): Array<LogoffMessageEntity?> = arrayOfNulls(size)
        }
    }
}
