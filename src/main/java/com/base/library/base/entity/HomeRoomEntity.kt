/*
 * Holds one room card for the home waterfall list, as decoded from the server, plus client-side
 * state such as the want status and the list-only red dot. toggleWant edits want_status, want_num
 * and want_user together against the user held by CacheUtil, so those three fields stay in step.
 * Parcelable is written out by hand. The Parcel constructor reads fields in exactly the order
 * writeToParcel writes them, and nullable objects and lists carry a leading 1/0 presence flag.
 * equals, hashCode and toString are also written out by hand and cover the 32 constructor
 * properties, but not showRedDot.
 */
package com.base.library.base.entity

import android.os.Parcel
import android.os.Parcelable
import com.base.library.base.bean.ExclusionBean
import com.base.library.net.utils.CacheUtil

/**
 *瀑布流房去
 */
data class HomeRoomEntity(
    var auth: Int = 1,
    var created_at: String? = "",
    var label: MutableList<Label>?,
    var name: String? = "",
    var notice: String? = "",
    var online_num: String? = "",
    var room_begin_id: Int = 0,
    var room_id: Int = -1,
    var speak_member_list: MutableList<SpeakMember>,
    val group: InterestEntity?,
    var user: SpeakMember?,
    var out_url: WebLinkEntity?,
    var invite_user: MutableList<SpeakMember>? = mutableListOf(),
    var want_user: ArrayList<SpeakMember>? = arrayListOf(),
    var speak_num: String? = "",
    var start_at: String? = "",
    var start_atcn: String? = "",
    var portrait_list: List<String>? = mutableListOf(), //发声人头像列表
    val vote_options: MutableList<VoteOptions>? = mutableListOf(),
    var status: Int = -1,
    var updated_at: String? = "",
    var user_id: Int = -1,
    var want_num: Int = 0,
    var follow_user: String? = "",
    var follow_user_num: Int = 0,
    var want_status: Int = 0,
    var start_but: Int = 0,
    var type: String = "", //（follow：正在运行 ，live_vote：上麦， non_living：非正在运行，ask：提问）
    var common: String = "",//传0的details是详细，传1的details是公共话题
    val pattern: Int = 1,        // 1为线上 2为线下
    val pattern_value: Int = 0,        // 如果value的值为0那么pattern_value也那个为0
    var isOpen: Boolean = false
) : ExclusionBean(), Parcelable {

    /**
     * A null group counts as not a group.
     */
    fun isGroup(): Boolean = group?.isGroup?:false

    /** Shown on the list only: a new reservation not yet seen; not sent or parcelled. */
    @Transient
    var showRedDot: Boolean = false

    /**
     * Only auth == 2 marks a room as not public; the default auth of 1 and every other value count
     * as public.
     */
    fun isPublic(): Boolean = !(auth == 2)

    /** The same as isGroup() / isPublic(), for callers reading them as properties. */
    val isGroup: Boolean
        /**
         * The JvmName annotations give these getters JVM names that don't clash with the isGroup()
         * and isPublic() functions, which would otherwise compile to the same signatures.
         */
        @JvmName("isGroupValue") get() = isGroup()
    val isPublic: Boolean
        @JvmName("isPublicValue") get() = isPublic()

    /**
     * Toggles the cached user's want state on this room. It flips want_status between 0 and 1,
     * moves want_num by one, and keeps at most one want_user entry for that user. Returns the new
     * want_status.
     */
    fun toggleWant(): Int {
        // first entry in want_user that belongs to the cached user
        val tempSelectedUserBean: SpeakMember? = want_user?.firstOrNull { itemBean ->
            CacheUtil.getUser()?.let { it.user_id == itemBean.user_id } == true
        }

        // Un-want path. For example, want_status 1 and want_num 5 become 0 and 4, and only the
        // first want_user entry that matches the cached user is removed.
        if (want_status==1) {
            want_status = 0
            want_num --
          if(tempSelectedUserBean!=null){
              want_user?.remove(tempSelectedUserBean)
          }

        } else {
            // A null list would make the safe-call add below do nothing, so it is replaced first.
            // An empty list is also swapped for a fresh one, which changes nothing visible.
            if (want_user.isNullOrEmpty()) {
                want_user = arrayListOf()
            }
            want_status = 1
            want_num ++
            if(tempSelectedUserBean == null){
                // The user is appended only when absent, so repeated toggles don't add a second
                // entry. For example, want_status 0 and want_num 5 become 1 and 6, with one new
                // entry at the end.
                want_user?.add(
                    SpeakMember(
                        CacheUtil.getUser()?.name,
                        CacheUtil.getUser()?.one_sentence_introduction,
                        CacheUtil.getUser()?.portrait,
                        CacheUtil.getUser()?.user_id!!
                    )
                )
            }

        }
        // Both branches assign want_status, so the result is always 0 or 1 whatever it held
        // before. Any value other than 1, such as 2, takes the want path and becomes 1.
        return want_status
    }

    /**
     * Reads the parcel strictly in writeToParcel's order. Adding, removing or reordering a field
     * on one side without the other shifts every later read and corrupts the rest of the object.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString(),
        {
            // A 0 flag means the list was null when written. Otherwise a size follows, then that
            // many Label records.
            if (parcel.readInt() != 0) {
                val size = parcel.readInt()
                ArrayList<Label>(size).apply {
                    repeat(size) {
                        add(Label.CREATOR.createFromParcel(parcel))
                    }
                }
            } else {
                null
            }
        }(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt(),
        parcel.readInt(),
        {
            // speak_member_list is non-null, so it is written with no presence flag and the first
            // int is the size itself.
            val size = parcel.readInt()
            ArrayList<SpeakMember>(size).apply {
                repeat(size) {
                    add(SpeakMember.CREATOR.createFromParcel(parcel))
                }
            }
        }(),
        {
            // The three single objects follow in the order group, user, out_url, each as a
            // presence flag and then the object.
            if (parcel.readInt() != 0) {
                InterestEntity.CREATOR.createFromParcel(parcel)
            } else {
                null
            }

        }(),
        {
            if (parcel.readInt() != 0) {
                SpeakMember.CREATOR.createFromParcel(parcel)
            } else {
                null
            }
        }(),
        {
            if (parcel.readInt() != 0) {
                WebLinkEntity.CREATOR.createFromParcel(parcel)
            } else {
                null
            }

        }(),
        {
            // invite_user comes before want_user, matching the writer. Each is written as a flag,
            // a size and then the SpeakMember records.
            if (parcel.readInt() != 0) {
                val size = parcel.readInt()
                ArrayList<SpeakMember>(size).apply {
                    repeat(size) {
                        add(SpeakMember.CREATOR.createFromParcel(parcel))
                    }
                }
            } else {
                null
            }
        }(),
        {
            if (parcel.readInt() != 0) {
                val size = parcel.readInt()
                ArrayList<SpeakMember>(size).apply {
                    repeat(size) {
                        add(SpeakMember.CREATOR.createFromParcel(parcel))
                    }
                }
            } else {
                null
            }
        }(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.createStringArrayList(),
        {
            if (parcel.readInt() != 0) {
                val size = parcel.readInt()
                ArrayList<VoteOptions>(size).apply {
                    repeat(size) {
                        add(VoteOptions.CREATOR.createFromParcel(parcel))
                    }
                }
            } else {
                null
            }
        }(),
        parcel.readInt(),
        parcel.readString(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readString(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt(),
        parcel.readInt()
    ) {
        // isOpen is the last value written, so it is read in the body after the 31 positional
        // arguments. Until this line it holds its default, false.
        isOpen = parcel.readInt() != 0
    }

    /**
     * Writes fields in constructor-parameter order. showRedDot is never written, so an instance
     * rebuilt from the parcel always has it false.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(auth)
        parcel.writeString(created_at)
        // Each nullable list or object writes 1 and then its content, or a single 0 when null,
        // which is what the reader's flag checks expect.
        label?.let {
            parcel.writeInt(1)
            parcel.writeInt(it.size)
            it.forEach { label ->
                label.writeToParcel(parcel, 0)
            }
        } ?: parcel.writeInt(0)
        parcel.writeString(name)
        parcel.writeString(notice)
        parcel.writeString(online_num)
        parcel.writeInt(room_begin_id)
        parcel.writeInt(room_id)
        speak_member_list.let {
            parcel.writeInt(it.size)
            it.forEach { speakMember ->
                speakMember.writeToParcel(parcel, 0)
            }
        }
        group?.let {
            parcel.writeInt(1)
            it.writeToParcel(parcel, 0)
        } ?: parcel.writeInt(0)
        user?.let {
            parcel.writeInt(1)
            it.writeToParcel(parcel, 0)
        } ?: parcel.writeInt(0)
        out_url?.let {
            parcel.writeInt(1)
            it.writeToParcel(parcel, 0)
        } ?: parcel.writeInt(0)
        invite_user?.let {
            parcel.writeInt(1)
            parcel.writeInt(it.size)
            it.forEach { speakMember ->
                speakMember.writeToParcel(parcel, 0)
            }
        } ?: parcel.writeInt(0)
        want_user?.let {
            parcel.writeInt(1)
            parcel.writeInt(it.size)
            it.forEach { wantUser ->
                wantUser.writeToParcel(parcel, 0)
            }
        } ?: parcel.writeInt(0)
        parcel.writeString(speak_num)
        parcel.writeString(start_at)
        parcel.writeString(start_atcn)
        // writeStringList handles null itself by writing a length of -1, which
        // createStringArrayList reads back as null, so no separate flag is written here.
        parcel.writeStringList(portrait_list)
        vote_options?.let {
            parcel.writeInt(1)
            parcel.writeInt(it.size)
            it.forEach { vote ->
                vote.writeToParcel(parcel, 0)
            }
        } ?: parcel.writeInt(0)
        parcel.writeInt(status)
        parcel.writeString(updated_at)

        parcel.writeInt(user_id)
        parcel.writeInt(want_num)
        parcel.writeString(follow_user)
        parcel.writeInt(follow_user_num)
        parcel.writeInt(want_status)
        parcel.writeInt(start_but)
        parcel.writeString(type)
        parcel.writeString(common)
        parcel.writeInt(pattern)
        parcel.writeInt(pattern_value)
        // The Boolean is written as 1 or 0 because the reader rebuilds it by comparing the int
        // with 0.
        parcel.writeInt(if (isOpen) 1 else 0)
    }

    /**
     * 0 means the written contents hold no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Compares every constructor property, with lists compared by content through their own
     * equals. showRedDot is left out, so two rooms that differ only in the red dot are equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is HomeRoomEntity) return false

        if (auth != other.auth) return false
        if (created_at != other.created_at) return false
        if (label != other.label) return false
        if (name != other.name) return false
        if (notice != other.notice) return false
        if (online_num != other.online_num) return false
        if (room_begin_id != other.room_begin_id) return false
        if (room_id != other.room_id) return false
        if (speak_member_list != other.speak_member_list) return false
        if (group != other.group) return false
        if (user != other.user) return false
        if (out_url != other.out_url) return false
        if (invite_user != other.invite_user) return false
        if (want_user != other.want_user) return false
        if (speak_num != other.speak_num) return false
        if (start_at != other.start_at) return false
        if (start_atcn != other.start_atcn) return false
        if (portrait_list != other.portrait_list) return false
        if (vote_options != other.vote_options) return false
        if (status != other.status) return false
        if (updated_at != other.updated_at) return false

        if (user_id != other.user_id) return false
        if (want_num != other.want_num) return false
        if (follow_user != other.follow_user) return false
        if (follow_user_num != other.follow_user_num) return false
        if (want_status != other.want_status) return false
        if (start_but != other.start_but) return false
        if (type != other.type) return false
        if (common != other.common) return false
        if (pattern != other.pattern) return false
        if (pattern_value != other.pattern_value) return false
        if (isOpen != other.isOpen) return false

        return true
    }

    /**
     * Uses the usual 31-multiplier hash over the same fields as equals, so equal rooms hash alike.
     * These fields are mutable, so calling toggleWant on an instance already used as a hash-set
     * element or map key changes its hash after insertion.
     */
    override fun hashCode(): Int {
        var result = auth
        result = 31 * result + (created_at?.hashCode() ?: 0)
        result = 31 * result + (label?.hashCode() ?: 0)
        result = 31 * result + (name?.hashCode() ?: 0)
        result = 31 * result + (notice?.hashCode() ?: 0)
        result = 31 * result + (online_num?.hashCode() ?: 0)
        result = 31 * result + room_begin_id
        result = 31 * result + room_id
        result = 31 * result + speak_member_list.hashCode()
        result = 31 * result + (group?.hashCode() ?: 0)
        result = 31 * result + (user?.hashCode() ?: 0)
        result = 31 * result + (out_url?.hashCode() ?: 0)
        result = 31 * result + (invite_user?.hashCode() ?: 0)
        result = 31 * result + (want_user?.hashCode() ?: 0)
        result = 31 * result + (speak_num?.hashCode() ?: 0)
        result = 31 * result + (start_at?.hashCode() ?: 0)
        result = 31 * result + (start_atcn?.hashCode() ?: 0)
        result = 31 * result + (portrait_list?.hashCode() ?: 0)
        result = 31 * result + (vote_options?.hashCode() ?: 0)
        result = 31 * result + status
        result = 31 * result + (updated_at?.hashCode() ?: 0)
        result = 31 * result + user_id
        result = 31 * result + want_num
        result = 31 * result + (follow_user?.hashCode() ?: 0)
        result = 31 * result + follow_user_num
        result = 31 * result + want_status
        result = 31 * result + start_but
        result = 31 * result + type.hashCode()
        result = 31 * result + common.hashCode()
        result = 31 * result + pattern
        result = 31 * result + pattern_value
        result = 31 * result + (if (isOpen) 1 else 0)
        return result
    }

    override fun toString(): String {
        // Prints every constructor property but not showRedDot.
        return "HomeRoomEntity(auth=$auth, created_at=$created_at, label=$label, name=$name, notice=$notice, online_num=$online_num, room_begin_id=$room_begin_id, room_id=$room_id, speak_member_list=$speak_member_list, group=$group, user=$user, out_url=$out_url, invite_user=$invite_user, want_user=$want_user, speak_num=$speak_num, start_at=$start_at, start_atcn=$start_atcn, portrait_list=$portrait_list, vote_options=$vote_options, status=$status, updated_at=$updated_at, user_id=$user_id, want_num=$want_num, follow_user=$follow_user, follow_user_num=$follow_user_num, want_status=$want_status, start_but=$start_but, type=$type, common=$common, pattern=$pattern, pattern_value=$pattern_value, isOpen=$isOpen)"
    }

    /**
     * Naming the companion CREATOR makes it compile to the static CREATOR field that Parcelable
     * unparcelling looks up.
     */
    companion object CREATOR : Parcelable.Creator<HomeRoomEntity> {
        override fun createFromParcel(parcel: Parcel): HomeRoomEntity {
            return HomeRoomEntity(parcel)
        }

        /**
         * Returns an array of the requested size with every slot null, as the Creator contract
         * expects.
         */
        override fun newArray(size: Int): Array<HomeRoomEntity?> {
            return arrayOfNulls(size)
        }
    }
}
