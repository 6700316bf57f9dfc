/*
 * Describes a label whose identity for equals and hashCode is only the pair of id and label_id, so
 * two labels that differ in name, image or follow state compare equal. It also parcels all seven
 * fields in constructor order.
 */
package com.base.library.base.entity

import android.os.Parcel
import android.os.Parcelable
import java.util.Objects

data class Label(
    var img_url: String? = "",
    var label: String? = "",
    var label_id: Int = -1,
    val follow_count:String = "",
    val id: Int = -1,
    var is_follow: Int = -1,
    val son_count: Int =-1
) : Parcelable {
    /**
     * isFollow is true only when is_follow is exactly 1, so the default -1 and any other value
     * read as false. The annotation sets the Java getter name to getIsFollow.
     */
    @get:JvmName("getIsFollow")
    val isFollow: Boolean
        get() = is_follow == 1

    override fun hashCode(): Int {
        return Objects.hash(id, label_id)
    }

    override fun equals(other: Any?): Boolean {
        if (other !is Label) return false
        // These override the data class defaults, so changing var fields such as label or
        // is_follow never changes equality or the hash.
        return other === this || (other.id == this.id && other.label_id == this.label_id)
    }

    override fun writeToParcel(parcel:Parcel, flags: Int) {
        parcel.writeString(img_url)
        parcel.writeString(label)
        parcel.writeInt(label_id)
        parcel.writeString(follow_count)
        parcel.writeInt(id)
        parcel.writeInt(is_follow)
        parcel.writeInt(son_count)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Label> {
        override fun createFromParcel(parcel:Parcel): Label {
            return Label(
                parcel.readString(),
                parcel.readString(),
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<Label?> {
            return arrayOfNulls(size)
        }
    }

}
