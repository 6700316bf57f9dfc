/*
 * Carries one room's data so it can be passed between Android components through a Parcel.
 * writeToParcel writes the fields in a fixed order, and the Parcel constructor, reached through
 * CREATOR, reads them back in exactly that order, so the two must change together. Each nullable
 * nested object is written as a 1 or 0 marker, with the object following a 1. The vote options are
 * written as a count followed by each item.
 */
package com.base.library.base.entity

import android.os.Parcel
import android.os.Parcelable

data class RoomInfo(var auth:Int,//用户权限
                    val created_at:String,//创建时间
                    val id:Int,//房间id
                    var name:String = "",//房间名称
                    var notice:String = "",//房间公告
                    val start_at:String,//房间开始时间
                    val status:Int,//房间状态
                    val updated_at:String,//更新时间
                    val user_id:Int,//所有者id
                    val room_voice:String,
                    val pattern:Int = 1,//房间模式
                    var pattern2_info:Pattern2Info? = null,//模式2信息
                    var out_url:WebLinkEntity?,//外部链接信息
                    var vote_options:MutableList<VoteOptions> = mutableListOf()//投票选项
): Parcelable {
    /**
     * Reads in the same order that writeToParcel writes, so any reordering shifts every later
     * read; readString()!! throws if the parcel holds a null string at that position.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readInt(),
        parcel.run { if (readInt() != 0) {
            // Reached only when the marker just read is nonzero; a 0 marker leaves pattern2_info
            // null, and the same rule applies to out_url below.
            Pattern2Info.CREATOR.createFromParcel(parcel)
        } else null },
        parcel.run { if (readInt() != 0) {
            WebLinkEntity.CREATOR.createFromParcel(parcel)
        } else null },
        mutableListOf<VoteOptions>().apply {
            this.addAll(parcel.run {
                mutableListOf<VoteOptions>().apply {
                    // readInt() is evaluated once to set the loop bound, so a count of 3 reads
                    // three VoteOptions and a count of 0 gives an empty list.
                    for (i in 0 until readInt()) {
                        this.add(VoteOptions.CREATOR.createFromParcel(parcel))
                    }

                }
            })
        }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(auth)
        parcel.writeString(created_at)
        parcel.writeInt(id)
        parcel.writeString(name)
        parcel.writeString(notice)
        parcel.writeString(start_at)
        parcel.writeInt(status)
        parcel.writeString(updated_at)
        parcel.writeInt(user_id)
        parcel.writeString(room_voice)
        parcel.writeInt(pattern)
        // Writes 1 and then the object when it is present, or only 0 when it is null, which gives
        // the marker the constructor checks.
        pattern2_info?.let {
            parcel.writeInt(1)
            it.writeToParcel(parcel, 0)
        }?:run {
            parcel.writeInt(0)
        }
        out_url?.let {
            parcel.writeInt(1)
            it.writeToParcel(parcel, 0)
        }?:run {
            parcel.writeInt(0)
        }
        // The size goes first so the reader knows how many items follow.
        vote_options.apply {
            parcel.writeInt(size)
            for (vote_options in this){
                vote_options.writeToParcel(parcel, 0)
            }
        }

    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<RoomInfo> {
        override fun createFromParcel(parcel: Parcel): RoomInfo {
            return RoomInfo(parcel)
        }

        override fun newArray(size: Int): Array<RoomInfo?> {
            return arrayOfNulls(size)
        }
    }
}
