/*
 * Packs three integer counters into a Parcel and restores them in declared order: manage_voice,
 * follow, audience.
 */
package com.base.library.base.entity

import android.os.Parcel
import android.os.Parcelable

data class ManageCount(
    public val manage_voice:Int = 0,
    public val follow:Int = 0,
    public val audience:Int = 0
) :Parcelable {
    /**
     * Reads the ints by position, so adding or reordering a field means changing writeToParcel the
     * same way.
     */
    constructor(source: Parcel) : this(
        source.readInt(),
        source.readInt(),
        source.readInt()
    )

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeInt(manage_voice)
        writeInt(follow)
        writeInt(audience)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ManageCount> = object : Parcelable.Creator<ManageCount> {
            override fun createFromParcel(source: Parcel): ManageCount = ManageCount(source)
            override fun newArray(size: Int): Array<ManageCount?> = arrayOfNulls(size)
        }
    }
}
