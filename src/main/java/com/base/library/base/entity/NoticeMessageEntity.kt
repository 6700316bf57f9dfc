/*
 * Holds an optional sub-notice group and a required total, parceled so that only sub carries a
 * presence flag.
 */
package com.base.library.base.entity

import android.os.Parcel
import android.os.Parcelable

data class NoticeMessageEntity(
        val sub: NoticeSubEntity?,
        val total: NoticeSubMessageEntity
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<NoticeMessageEntity> {
            override fun createFromParcel(parcel: Parcel): NoticeMessageEntity {
                // The flag is read before anything else. total follows with no flag, which matches
                // writeToParcel always writing it.
                return NoticeMessageEntity(if (parcel.readInt() != 0) {
                    NoticeSubEntity.CREATOR.createFromParcel(parcel)
                } else {
                    null
                },
                        NoticeSubMessageEntity.CREATOR.createFromParcel(parcel)
                )
            }

            override fun newArray(size: Int): Array<NoticeMessageEntity?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (sub != null) {
            dest.writeInt(1)
            sub.writeToParcel(dest, 0)
        } else {
            dest.writeInt(0)
        }

        // total is non-null by type, so it is written unconditionally after sub's flag and data.
        total.writeToParcel(dest, 0)
    }

}
