/*
 * Carries an attention text and an optional list of LogoffMessageEntity through an Android Parcel.
 * writeToParcel writes the string, then a presence flag, then the list size and each item; the
 * Parcel constructor reads them back in that same order, so the two must change together.
 */
package com.base.library.base.entity

import android.os.Parcel
import android.os.Parcelable

data class LogoffEntity(
    val attention_items:String? = "",
    val message_list:List<LogoffMessageEntity>? = arrayListOf()
): Parcelable {
    constructor(source: Parcel) : this(
        source.readString(),
        // A non-zero flag marks a list that is present, followed by its size and items
        if (source.readInt() != 0) {
            val size = source.readInt()
            ArrayList<LogoffMessageEntity>(size).apply {
                repeat(size) { add(LogoffMessageEntity.CREATOR.createFromParcel(source)) }
            }
        } else null
    )

    override fun describeContents() = 0

    /**
     * A two-item list writes 1, 2, then two title/message pairs. An empty list writes 1, 0 and
     * comes back as an empty list, not null.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(attention_items)
        val list = message_list
        if (list != null) {
            writeInt(1)
            writeInt(list.size)
            list.forEach { it.writeToParcel(dest, 0) }
        } else {
            writeInt(0)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LogoffEntity> = object : Parcelable.Creator<LogoffEntity> {
            override fun createFromParcel(source: Parcel): LogoffEntity = LogoffEntity(source)
            override fun newArray(size: Int): Array<LogoffEntity?> = arrayOfNulls(size)
        }
    }
}
