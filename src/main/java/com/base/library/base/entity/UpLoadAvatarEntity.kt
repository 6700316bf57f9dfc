/*
 * Wraps one nullable src string so it can be passed through an Android Parcel. The Parcel
 * constructor and writeToParcel must handle the same single field in the same order.
 */
package com.base.library.base.entity

import android.os.Parcel
import android.os.Parcelable

data class UpLoadAvatarEntity(val src: String?) :
    Parcelable {
    /**
     * A null from readString is kept, since src is nullable.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(src)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The companion is named CREATOR, which the Parcelable mechanism needs in order to rebuild
     * instances.
     */
    companion object CREATOR : Parcelable.Creator<UpLoadAvatarEntity> {
        override fun createFromParcel(parcel: Parcel): UpLoadAvatarEntity {
            return UpLoadAvatarEntity(parcel)
        }

        override fun newArray(size: Int): Array<UpLoadAvatarEntity?> {
            return arrayOfNulls(size)
        }
    }

}
