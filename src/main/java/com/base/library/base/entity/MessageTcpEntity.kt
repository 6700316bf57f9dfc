/*
 * Holds three ints and writes them to a Parcel as three ints in the order a, type, num.
 * createFromParcel passes the reads to the constructor by position, so both sides must keep that
 * order.
 */
package com.base.library.base.entity

import android.os.Parcel
import android.os.Parcelable

data class MessageTcpEntity(var a: Int = 0,
                            val type: Int = 0,
                            val num: Int = 0) : Parcelable {
    /**
     * Puts each field on its own line instead of the single-line form a data class would generate.
     */
    override fun toString(): String {
        return "MessageTcpEntity:\n a=$a" +
                " \n type=$type" +
                " \n num=$num"
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(a)
        parcel.writeInt(type)
        parcel.writeInt(num)
    }

    companion object CREATOR : Parcelable.Creator<MessageTcpEntity> {
        override fun createFromParcel(parcel: Parcel): MessageTcpEntity {
            return MessageTcpEntity(parcel.readInt(),
                    parcel.readInt(), parcel.readInt())
        }

        override fun newArray(size: Int): Array<MessageTcpEntity?> {
            return arrayOfNulls(size)
        }
    }
}
