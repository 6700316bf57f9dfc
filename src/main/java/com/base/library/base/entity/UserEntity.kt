/*
 * Holds one user's profile as a parcelable list item. It also turns the follow, sex and level
 * codes into display labels and yes/no checks. Two users are equal when their user_id and username
 * match, whatever their other fields hold. writeToParcel and createFromParcel must handle fields
 * in exactly the same order. Nullable Ints and the escort list are each written with a presence
 * flag ahead of the value, and escort entries are written and read recursively as whole UserEntity
 * records.
 */
package com.base.library.base.entity

import android.os.Parcel
import android.os.Parcelable
import com.base.library.base.bean.ExclusionBean
import com.chad.library.adapter.base.entity.MultiItemEntity
import java.util.Objects

/**
 * The constructor parameter order matters because createFromParcel passes its values by position.
 * Adding, removing or moving a field means changing writeToParcel, createFromParcel and toString
 * to match. Numeric codes default to -1 when the data leaves them out, and itemType is the view
 * type the multi-item adapter reads.
 */
data class UserEntity(
    var birthday: String? = "",
    val created_at: String? = "",
    val disabled_at: String? = "",
    val fromtype: Int = -1,
    val gold: Int = -1,
    var introduce: String? = "",
    var label_id: String? = "",
    val last_at: String? = "",
    var level: Int = -1,
    var live: String? = "",
    var name: String = "",
    var one_sentence_introduction: String? = "",
    val online: Int = -1,
    val phone: String? = "",
    val phone_city: String? = "",
    val phone_province: String? = "",
    val phone_sp: String? = "",
    var portrait: String? = "",
    val portrait_thumb: String? = "",
    var position: String? = "",
    val profile: Boolean = false,
    val pwd_original: Boolean = false,
    var sex: String? = "",
    val status: Int = -1,
    var university: String? = "",
    val updated_at: String? = "",
    val created_at2: String? = "",
    val username: String? = "",
    var user_id: Int = -1,
    val follows: String? = "",
    val fans: String? = "",
    val escort: List<UserEntity>? = emptyList(),
    val mobile_contacts_name: String? = "",
    val friends_status: Int? = 1,
    val follow_name: String? = "",
    val follow_num: Int? = 0,
    var industry: String? = "",
    val v_authentication: String? = "",
    var is_follow: Int = -1,
    var is_read: Int = -1,
    var is_select: Boolean = false,
    var role: Int = 0,
    var invite_code: String = "",
    var invite_code_text: String = "",
    var exist: String = "",
    var group_exist: String = "",
    var group_invite_exist: Int = 0,
    var id_card: String? = "",
    var real_name: String? = "",
    var itemTitle: String = "",
    var textSize: Float = 0f,
    override var itemType: Int = 0
): ExclusionBean(), Parcelable, MultiItemEntity {
    // Returns user_id as text, so an entity with no id yields "-1".
    override fun getId(): String {
        return user_id.toString()
    }

    // Counts as real-name verified only when both id_card and real_name are non-null and
    // non-empty.
    fun isRealName(): Boolean {
        return !id_card.isNullOrEmpty() && !real_name.isNullOrEmpty()
    }

    fun isSelect(): Boolean {
        return is_select
    }

    /**
     * 是否关注
     * 是否关注标识（0:未关注，1:已关注，2：互相关注）
     * @param fans 是否为粉丝, true粉丝
     * @return 已关注，互相关注，回粉，关注
     */
    fun getFollowStatusContent(fans: Boolean = false): String {
        // A value of 1 means followed and 2 means mutual. Every other value, including 0 and the
        // default -1, falls to the else branch, where the fans flag picks "follow back" over
        // "follow". For example, is_follow = 0 with fans = true gives "回粉".
        return when (is_follow) {
            1 -> "已关注"
            2 -> "互相关注"
            else -> {
                if (fans) "回粉" else "关注"
            }
        }
    }

    // Only "2" and "1" map to she and he. Null, empty or any other code gives the neutral "Ta".
    fun sexString(): String = when (sex) {
        "2" -> "她"
        "1" -> "他"
        else -> "Ta"
    }

    /**
     * 判断当前是否关注
     * 是否关注标识（0:未关注，1:已关注，2：互相关注）
     */
    fun isFollow(): Boolean {
        // Uses the same 1 and 2 codes as getFollowStatusContent, so these two methods and
        // getFollowRequestCode must change together.
        return is_follow == 1 || is_follow == 2
    }

    /**
     * 关注或取关固定参数
     * enum => -1:取消,1:关注
     */
    fun getFollowRequestCode(): String = if (is_follow == 1 || is_follow == 2) "-1" else "1"

    /**
     * 是否为官方或者V认证
     * 2官方 3V
     */
    fun isVOrOfficial() = level == 2 || level == 3

    /**
     * 是否有签名
     */
    fun isHaveIntroduction() = !one_sentence_introduction.isNullOrBlank()

    /**
     * 官方
     */
    fun isOfficialUser() = level == 2

    /**
     * V认证
     */
    fun isVUser() = level == 3

    // A null follows count is replaced by an empty string, so the result is " 关注" with a leading
    // space.
    fun getFollowContent(): String = (follows ?: "") + " 关注"

    fun getFansContent(): String = (fans ?: "") + " 粉丝"

    // Only "1" gives male. Null, empty or unknown codes all give female, unlike sexString, which
    // falls back to a neutral word.
    fun getSexContent(): String = if (sex == "1") "男" else "女"

    //是否有用户认证等级; true 无认证 false 官方和V认证
    fun getUserIsCertification() = level != 2 && level != 3

    //检查用户是否完成个人信息
    fun checkUserInfoComplete(): Boolean {
        // All nine profile fields must be non-null and non-empty. A field holding only spaces
        // still passes, because isNullOrEmpty does not trim the text.
        return !one_sentence_introduction.isNullOrEmpty() &&
                !industry.isNullOrEmpty() && !position.isNullOrEmpty() &&
                !university.isNullOrEmpty() && !live.isNullOrEmpty() &&
                !portrait.isNullOrEmpty() && !name.isNullOrEmpty() &&
                !sex.isNullOrEmpty() && !birthday.isNullOrEmpty()
    }

    //检查用户的基本信息（头像、名字、性别)
    fun checkUserBaseInfo(): Boolean {
        // A smaller check than checkUserInfoComplete, covering only name, portrait and sex.
        return !name.isNullOrEmpty() && !portrait.isNullOrEmpty() && sex.isNullOrEmpty().not()
    }

    // Hashes the same two fields that equals compares, so equal users always give the same hash in
    // sets and maps.
    override fun hashCode(): Int {
        return Objects.hash(user_id, username)
    }

    // Replaces the data-class equality that would compare every field. Two entries with user_id 5
    // and a null username are equal even when their names or follow states differ.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || other !is UserEntity) return false
        return other.user_id == user_id && other.username == username
    }

    override fun describeContents(): Int {
        return 0
    }

    // Writes fields in constructor order. createFromParcel reads them back positionally, so any
    // reordering here breaks every field read after it.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(birthday)
        parcel.writeString(created_at)
        parcel.writeString(disabled_at)
        parcel.writeInt(fromtype)
        parcel.writeInt(gold)
        parcel.writeString(introduce)
        parcel.writeString(label_id)
        parcel.writeString(last_at)
        parcel.writeInt(level)
        parcel.writeString(live)
        parcel.writeString(this.name)
        parcel.writeString(one_sentence_introduction)
        parcel.writeInt(online)
        parcel.writeString(phone)
        parcel.writeString(phone_city)
        parcel.writeString(phone_province)
        parcel.writeString(phone_sp)
        parcel.writeString(portrait)
        parcel.writeString(portrait_thumb)
        parcel.writeString(position)
        // Booleans are stored as 1 or 0 ints, and the reader turns them back with != 0.
        parcel.writeInt(if (profile) 1 else 0)
        parcel.writeInt(if (pwd_original) 1 else 0)
        parcel.writeString(sex)
        parcel.writeInt(status)
        parcel.writeString(university)
        parcel.writeString(updated_at)
        parcel.writeString(created_at2)
        parcel.writeString(username)
        parcel.writeInt(user_id)
        parcel.writeString(follows)
        parcel.writeString(fans)
        // Writes 0 for a null list, or 1 followed by the size and then each element's full record.
        // This lets the reader tell a null list from an empty one.
        parcel.writeInt(if (escort == null) 0 else 1)
        escort?.apply {
            parcel.writeInt(size)
            for (o in this) {
                o?.writeToParcel(parcel, 0)
            }
        }
        parcel.writeString(mobile_contacts_name)
        // The presence flag keeps a null friends_status as null on read, instead of reverting to
        // the constructor default of 1. follow_num below works the same way.
        parcel.writeInt(if (friends_status == null) 0 else 1)
        friends_status?.let {
            parcel.writeInt(it)
        }
        parcel.writeString(follow_name)
        parcel.writeInt(if (follow_num == null) 0 else 1)
        follow_num?.let {
            parcel.writeInt(it)
        }
        parcel.writeString(industry)
        parcel.writeString(v_authentication)
        parcel.writeInt(is_follow)
        parcel.writeInt(is_read)
        parcel.writeInt(if (is_select) 1 else 0)
        parcel.writeInt(role)
        parcel.writeString(invite_code)
        parcel.writeString(invite_code_text)
        parcel.writeString(exist)
        parcel.writeString(group_exist)
        parcel.writeInt(group_invite_exist)
        parcel.writeString(id_card)
        parcel.writeString(real_name)
        parcel.writeString(itemTitle)
        // textSize is written as a float and must be read with readFloat at the matching position.
        parcel.writeFloat(textSize)
        parcel.writeInt(itemType)
    }

    // Rebuilds the entity by reading values in writeToParcel's order and passing them as
    // positional constructor arguments. Escort entries come from recursive calls on the same
    // parcel, which read each nested record in turn. The !! reads line up with non-null String
    // fields, which were written as non-null strings.
    companion object CREATOR : Parcelable.Creator<UserEntity> {
        override fun createFromParcel(parcel: Parcel): UserEntity {
            return UserEntity(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt(),
                parcel.readString(),
                parcel.readString()!!,
                parcel.readString(),
                parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readString(),
                parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                with(parcel) { if (readInt() != 0) { mutableListOf<UserEntity>().apply { repeat(readInt()) { add(createFromParcel(parcel)) } } } else { null } },
                parcel.readString(),
                with(parcel){ if (readInt() != 0) readInt() else null },
                parcel.readString(),
                with(parcel){ if (readInt() != 0) readInt() else null },
                parcel.readString(),
                parcel.readString(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt() != 0,
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()!!,
                parcel.readFloat(),
                parcel.readInt()
            )
        }

        /**
         * Returns a null-filled array of the requested size for the platform to fill.
         */
        override fun newArray(size: Int): Array<UserEntity?> {
            return arrayOfNulls(size)
        }
    }

    // Lists every constructor field in declaration order. Escort users are printed through their
    // own toString, so nested lists appear in full.
    override fun toString(): String {
        return "UserEntity(birthday=$birthday, created_at=$created_at, disabled_at=$disabled_at, fromtype=$fromtype, gold=$gold, introduce=$introduce, label_id=$label_id, last_at=$last_at, level=$level, live=$live, name=$name, one_sentence_introduction=$one_sentence_introduction, online=$online, phone=$phone, phone_city=$phone_city, phone_province=$phone_province, phone_sp=$phone_sp, portrait=$portrait, portrait_thumb=$portrait_thumb, position=$position, profile=$profile, pwd_original=$pwd_original, sex=$sex, status=$status, university=$university, updated_at=$updated_at, created_at2=$created_at2, username=$username, user_id=$user_id, follows=$follows, fans=$fans, escort=$escort, mobile_contacts_name=$mobile_contacts_name, friends_status=$friends_status, follow_name=$follow_name, follow_num=$follow_num, industry=$industry, v_authentication=$v_authentication, is_follow=$is_follow, is_read=$is_read, is_select=$is_select, role=$role, invite_code=$invite_code, invite_code_text=$invite_code_text, exist=$exist, group_exist=$group_exist, group_invite_exist=$group_invite_exist, id_card=$id_card, real_name=$real_name, itemTitle=$itemTitle, textSize=$textSize, itemType=$itemType)"
    }
}
