/*
 * Models a label that can nest child labels in son and be marked selected, and parcels the whole
 * tree. writeToParcel writes the scalar fields, then a presence flag, a count and each child in
 * turn, then the selection flag. Creator reads the same layout and rebuilds the children through
 * CREATOR.
 */
package com.base.library.base.entity

import android.os.Parcel
import android.os.Parcelable

data class UserLabelEntity(
    val id: Int = -1,
    val img_url: String? = "",
    val label: String? = "",
    val alias: String? = "",
    val level: String? = "",
    val parent_id: Int = -1,
    val son: List<UserLabelEntity>? = ArrayList(),
    var isSelected: Boolean
) : Parcelable {

    /**
     * 辅助构造
     */
    constructor(id: Int,img_url: String,label: String,level: String,
                parent_id: Int,son: List<UserLabelEntity>?) : this(id,img_url,label,"",level,parent_id,son,false)



    /**
     * 辅助构造
     */
    constructor(label: String,isSelected: Boolean) : this(-1,"",label,"","",-1,ArrayList(),isSelected)

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.apply {
            writeInt(id)
            writeString(img_url)
            writeString(label)
            writeString(alias)
            writeString(level)
            writeInt(parent_id)
            // A 1 followed by a count marks a present list, and a 0 marks null, so null and empty
            // lists stay distinct after a round trip.
            if (son != null) {
                writeInt(1)
                writeInt(son.size)
                son.forEach {
                    // Children are written inline, so the reader must consume each child fully
                    // before it reaches the parent's isSelected int.
                    it.writeToParcel(dest,0)
                }
            }else{
                writeInt(0)
            }
            writeInt(if (isSelected) 1 else 0)
        }
    }

    override fun describeContents(): Int {
        return 0;
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<UserLabelEntity> = Creator()
    }

    class Creator : Parcelable.Creator<UserLabelEntity> {
        override fun createFromParcel(parcel: Parcel): UserLabelEntity {
            val id = parcel.readInt()
            val img_url = parcel.readString()
            val label = parcel.readString()
            val alias = parcel.readString()
            val level = parcel.readString()
            val parent_id = parcel.readInt()

            // For example, two children are written as 1, 2 and then both child layouts, while a
            // null son is written as a single 0 and comes back as null.
            val son: List<UserLabelEntity>? = if (parcel.readInt() != 0) {
                val size = parcel.readInt()
                val son: MutableList<UserLabelEntity> = ArrayList(size)
                // The loop counts down from size, so exactly size children are read and the parcel
                // position stays aligned for isSelected.
                var idx = size
                while (idx != 0) {
                    son.add(UserLabelEntity.CREATOR.createFromParcel(parcel))
                    idx--
                };
                son
            } else null

            // Any non-zero int reads as true, matching the 1 or 0 written for isSelected.
            val isSelected = parcel.readInt() != 0

            return UserLabelEntity(id,img_url,label,alias,level,parent_id,son,isSelected)
        }

        override fun newArray(size: Int): Array<UserLabelEntity?> {
            return arrayOfNulls(size)
        }
    }

}
