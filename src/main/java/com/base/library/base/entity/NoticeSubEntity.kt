/*
 * Groups four optional sub-message entries (fans, group, system and helper) and parcels them. Each
 * field is written as a 1 or 0 flag, followed by the entry only when the flag is 1, so a null
 * field costs a single int. Reads and writes follow the same fixed field order. Reordering either
 * side would shift every later field and misread the rest of the Parcel.
 */
package com.base.library.base.entity

import android.os.Parcel
import android.os.Parcelable

data class NoticeSubEntity(
        val fans: NoticeSubMessageEntity?,
        val group: NoticeSubMessageEntity?,
        val system: NoticeSubMessageEntity?,
        val helper: NoticeSubMessageEntity?
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<NoticeSubEntity> {
            override fun createFromParcel(parcel: Parcel): NoticeSubEntity {
                // Constructor arguments are evaluated left to right, so the four flag-and-entry
                // reads happen in the order fans, group, system, helper.
                return NoticeSubEntity(
                        if (parcel.readInt() != 0) {
                            NoticeSubMessageEntity.CREATOR.createFromParcel(parcel)
                        } else {
                            null
                        },
                        if (parcel.readInt() != 0) {
                            NoticeSubMessageEntity.CREATOR.createFromParcel(parcel)
                        } else {
                            null
                        },
                        if (parcel.readInt() != 0) {
                            NoticeSubMessageEntity.CREATOR.createFromParcel(parcel)
                        } else {
                            null
                        },
                        if (parcel.readInt() != 0) {
                            NoticeSubMessageEntity.CREATOR.createFromParcel(parcel)
                        } else {
                            null
                        }
                )
            }

            override fun newArray(size: Int): Array<NoticeSubEntity?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The field order here must match createFromParcel; each entry is written with flags 0.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (fans != null) {
            dest.writeInt(1)
            fans.writeToParcel(dest, 0)
        } else {
            dest.writeInt(0)
        }

        if (group != null) {
            dest.writeInt(1)
            group.writeToParcel(dest, 0)
        } else {
            dest.writeInt(0)
        }

        if (system != null) {
            dest.writeInt(1)
            system.writeToParcel(dest, 0)
        } else {
            dest.writeInt(0)
        }

        if (helper != null) {
            dest.writeInt(1)
            helper.writeToParcel(dest, 0)
        } else {
            dest.writeInt(0)
        }
    }

}
