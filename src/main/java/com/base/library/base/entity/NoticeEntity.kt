/*
 * Holds an optional list of notice info items and an optional message. Each is parceled behind a
 * 1/0 presence flag, so a null value survives a round trip.
 */
package com.base.library.base.entity

import android.os.Parcel
import android.os.Parcelable

data class NoticeEntity(
        val data: List<NoticeInfoEntity>?,
        val message: NoticeMessageEntity?
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<NoticeEntity> {
            override fun createFromParcel(parcel: Parcel): NoticeEntity {
                val notice = mutableListOf<NoticeInfoEntity>()
                // A flag of 1 is followed by a count and that many items; a flag of 0 means the
                // list was null.
                val noticeEntity = if (parcel.readInt() != 0) {
                    var temp = parcel.readInt()
                    while (temp != 0) {
                        notice.add(NoticeInfoEntity.CREATOR.createFromParcel(parcel))
                        temp--
                    }
                } else {
                    null
                }

                val messageEntity = if (parcel.readInt() != 0) {
                    NoticeMessageEntity.CREATOR.createFromParcel(parcel)
                } else {
                    null
                }

                // The if expression yields Unit when items were read and null otherwise, so let
                // turns it into either the filled list or null. An empty list written with flag 1
                // comes back empty, not null.
                return NoticeEntity(noticeEntity?.let { notice }, messageEntity)
            }

            override fun newArray(size: Int): Array<NoticeEntity?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes the same layout the CREATOR reads: flag, count and items, then flag and message.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (data != null) {
            dest.writeInt(1)
            dest.writeInt(data.size)
            data.forEach { item ->
                item.writeToParcel(dest, 0)
            }
        } else {
            dest.writeInt(0)
        }

        if (message != null) {
            dest.writeInt(1)
            message.writeToParcel(dest, 0)
        } else {
            dest.writeInt(0)
        }
    }

}
