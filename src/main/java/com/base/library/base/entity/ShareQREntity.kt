/*
 * Wraps one nullable image string and passes it through an Android Parcel. writeToParcel writes it
 * and Creator reads it back as nullable, so a null img survives the round trip.
 */
package com.base.library.base.entity

import android.os.Parcel
import android.os.Parcelable

/**
 * 二维码实体
 */
data class ShareQREntity(val img: String?) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(img)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<ShareQREntity> {
        override fun createFromParcel(parcel: Parcel): ShareQREntity {
            return ShareQREntity(
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<ShareQREntity?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ShareQREntity> = Creator()
    }
}
