/*
 * Carries one message record and turns it into an Android Parcel and back. A Parcel stores no
 * field names, so writeToParcel and CREATOR.createFromParcel must handle the same fields in the
 * same order. The optional ext has an int flag in front of it, which tells the reader whether an
 * Ext follows.
 */
package com.base.library.base.entity

import android.os.Parcel
import android.os.Parcelable

import com.base.library.base.bean.ExclusionBean

data class MessageInfoEntity(var content: String = "",
                             var created_at: String = "",
                             var created_at2: String = "",
                             var ext: Ext?,
                             var is_read: Int = 1,
                             var send_user: String = "",
                             var status: Int = 0,
                             var content_type: Int = 1,
                             var title: String = "",
                             var parent_type: Int = 0,
                             var type: Int = 0,
                             var updated_at: String = "",
                             var special_params: String? = "") : ExclusionBean(), Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(content);
        parcel.writeString(created_at);
        parcel.writeString(created_at2);
        // Writes flag 1 followed by the Ext's own fields, or flag 0 alone. createFromParcel reads
        // this int before it decides whether to call Ext.CREATOR, so the flag must come right
        // before the Ext data.
        if (ext != null) {
            parcel.writeInt(1)
            ext!!.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeInt(is_read);
        parcel.writeString(send_user);
        parcel.writeInt(status);
        parcel.writeInt(content_type);
        parcel.writeString(title);
        parcel.writeInt(parent_type);
        parcel.writeInt(type);
        parcel.writeString(updated_at);
        // special_params is the only nullable string, so it may be written as null and is read
        // back without !!.
        parcel.writeString(special_params);
    }

    companion object CREATOR : Parcelable.Creator<MessageInfoEntity> {
        override fun createFromParcel(parcel: Parcel): MessageInfoEntity {
            // The arguments are positional and follow the write order exactly. Each !! expects a
            // non-null string, which matches what was written because those properties are
            // non-null types. Constructor defaults are never used here, since every value comes
            // from the parcel.
            return MessageInfoEntity(parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    if (parcel.readInt() != 0) Ext.CREATOR.createFromParcel(parcel) else null,
                    parcel.readInt(),
                    parcel.readString()!!,
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readString()!!,
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readString()!!,
                    parcel.readString())
        }

        override fun newArray(size: Int): Array<MessageInfoEntity?> {
            return arrayOfNulls(size)
        }
    }
}
