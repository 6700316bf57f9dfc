/*
 * Holds the one shared record of the room the user is in and answers membership and permission
 * questions from it. joinChannel stores a RommInf, and leaveRoom reports the accumulated stay time
 * with that room's id and name before clearing both, so setTotalDuration must run before leaveRoom
 * for a non-zero time to be reported. Every role check goes through isJoinChannel, which also
 * needs the chat service to be alive. Member edits copy a ManageVoice entry, change one field and
 * write the copy back, either into manage_voice only or into the first of manage_voice, follow and
 * audience that holds the user. Pushed room, group and vote changes are merged field by field into
 * the stored object.
 */
package com.base.library.util

import com.base.library.base.entity.ChangeInfo
import com.base.library.base.entity.ManageVoice
import com.base.library.base.entity.RommInf
import com.base.library.base.entity.VoteOptions
import com.base.library.net.utils.CacheUtil

/**
 * 单例管理房间信息
 */
class ChatingManager private constructor() {
    // 创建单例
    companion object {
        /**
         * SYNCHRONIZED lazy mode makes concurrent first accesses share a single instance.
         */
        val INSTANCE: ChatingManager by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) { ChatingManager() }
    }

    var listener: ChatingListener? = null


    /**
     * Reported and reset to 0 by leaveRoom; nothing else reads it.
     */
    private var totalDuration = 0

    /**
     * 房间内用户的信息
     */
    private var roomInfo: RommInf? = null

    /**
     * Stores the reference itself, so the later member and info edits change the caller's RommInf
     * object in place.
     */
    fun joinChannel(roomInfo: RommInf) {
        this.roomInfo = roomInfo
    }

    val info: RommInf?
        get() = roomInfo


    // 判断是否加入房间
    fun isJoinChannel(): Boolean {
        // Joined means a positive room id and a live chat service; a stored room with id 0 or a
        // null id counts as not joined.
        if (roomInfo?.room_info?.id == null || roomInfo?.room_info?.id!! <= 0 || !ServiceAliveUtils.isChatServiceAlice()) return false
        return true
    }


    fun setTotalDuration(totalDuration: Int? = 0) {
        // A null argument stores 0.
        this.totalDuration = totalDuration ?: 0
    }


    //离开
    fun leaveRoom() {
        // Reported before clearing because id and name come from roomInfo; with no room stored it
        // reports id 0 and an empty name.
        UMTranceManager.getInstance().ROOM_STAYTIME(
            totalDuration, roomInfo?.room_info?.id ?: 0, roomInfo?.room_info?.name ?: ""
        )
        totalDuration = 0
        roomInfo = null
    }


    // Property forms of the four checks below (`ChatingManager.INSTANCE.isQueue`).
    val isJoinChannel: Boolean
        /**
         * The JvmName is required because this property's default getter name would clash on the
         * JVM with the function isJoinChannel() of the same signature.
         */
        @JvmName("isJoinChannelValue") get() = isJoinChannel()
    val isSpeak: Boolean
        @JvmName("isSpeakValue") get() = isSpeak()
    val isAdmini: Boolean
        @JvmName("isAdminiValue") get() = isAdmini()
    val isQueue: Boolean
        @JvmName("isQueueValue") get() = isQueue()

    fun isSpeak(): Boolean {
        // current_auth 1 or 2 may speak, while only 1 counts as admin in isAdmini.
        if (isJoinChannel() && (roomInfo?.current_auth == 1 || roomInfo?.current_auth == 2)) return true
        return false
    }

    fun isAdmini(): Boolean {
        if (isJoinChannel() && roomInfo?.current_auth == 1) return true
        return false
    }

    fun isQueue(): Boolean {
        if (isJoinChannel() && roomInfo?.isQueue() == true) return true
        return false
    }

    fun isSsay(): Boolean {
        if (isSpeak()) {

            // Searches only the mic list, and a cached user is required because the !! throws when
            // CacheUtil.getUser() returns null.
            val user = getUser(CacheUtil.getUser()?.user_id!!)

            if (user?.say_at != null && user.say_at > 0) {
                return true
            }
        }
        return false
    }


    /**
     * 用户被禁言
     */
    fun isDisable(): Boolean {
        // Unlike isSsay, this needs no joined room and searches all three member lists.
        val user = getUserAll(CacheUtil.getUser()?.user_id!!)
        if (user?.voice_disable_remain_seconds != null && user.voice_disable_remain_seconds > 0) return true
        return false
    }

    /**
     * 获取房间id
     */
    val roomId: Int
        // -1 whenever the room is not joined.
        get() = if (isJoinChannel()) roomInfo?.room_info?.id ?: -1 else -1


    /**
     * Returns the first mic-list entry with a matching user_id, or null when no room is stored or
     * no entry matches.
     */
    fun getUser(userId: Int?): ManageVoice? {
        roomInfo.run {
            return this?.member_list?.manage_voice?.find {
                it.user_id == userId
            }
        }
    }

    /**
     * Lists are searched in the order manage_voice, follow, audience, so a user present in two
     * lists resolves to the earlier list's entry.
     */
    fun getUserAll(userId: Int?): ManageVoice? {
        roomInfo.run {
            val manageArray =
                this?.member_list?.manage_voice?.find { it.user_id == userId }
            if (manageArray != null) return manageArray
            val follArray = this?.member_list?.follow?.find { it.user_id == userId }
            if (follArray != null) return follArray
            val audienceArray = this?.member_list?.audience?.find { it.user_id == userId }
            if (audienceArray != null) return audienceArray
            return null
        }
    }


    // 更新麦上列表中的用户信息
    fun setUser(userId: Int?, user: ManageVoice) {
        roomInfo.run {
            val manageVoice = this?.member_list?.manage_voice
            val index = manageVoice?.indexOfFirst { it.user_id == userId }
            // indexOfFirst returns -1 for an absent user, so a user not on the mic list is
            // silently left unchanged.
            if (manageVoice != null && index != null && index > -1 && index < manageVoice.size) {
                manageVoice[index] = user
            }
        }
    }

    // 依次在麦上、关注、观众列表中更新用户信息
    fun setUserAll(userId: Int?, user: ManageVoice) {
        roomInfo.run {


            var manageVoice = this?.member_list?.manage_voice
            var index = manageVoice?.indexOfFirst { it.user_id == userId }
            // Each return stops after the first list that holds the user, matching getUserAll's
            // search order so the entry that was read is the one replaced.
            if (manageVoice != null && index != null && index > -1 && index < manageVoice.size) {
                manageVoice[index] = user
                return
            }
            var follow = this?.member_list?.follow
            index = follow?.indexOfFirst { it.user_id == userId }
            if (follow != null && index != null && index > -1 && index < follow.size) {
                follow[index] = user
                return
            }
            var audience = this?.member_list?.audience
            index = audience?.indexOfFirst { it.user_id == userId }
            if (audience != null && index != null && index > -1 && index < audience.size) {
                audience[index] = user
                return
            }
        }
    }


    //修改开关麦状态
    fun setMicrophoneStatus(userId: Int? = CacheUtil.getUser()?.user_id, status: Int) {
        val user = getUser(userId)
        if (user != null) {
            // Only users on the mic list are changed; the edited copy replaces the list element
            // through setUser.
            val _manage_voice = user.copy()
            _manage_voice.voice_switch_at = status


            setUser(userId, _manage_voice)
        }

    }


    //修改禁言与解禁
    fun setViolation(userId: Int? = CacheUtil.getUser()?.user_id, status: Int? = 0) {
        val user = getUser(userId)
        if (user != null) {
            val _manage_voice = user.copy()
            // A null status is stored as 0, clearing the mute.
            _manage_voice.voice_disable_remain_seconds = status ?: 0
            setUser(userId, _manage_voice)
        }

    }

    /**
     * 加入麦序
     */
    fun sayJoin(userId: Int?, say: Int) {
        val user = getUser(userId)
        if (user != null) {
            val _manage_voice = user.copy()
            _manage_voice.say_at = say
            setUser(userId, _manage_voice)
        }

    }


    //  房间推栏
    /**
     * 修改room info
     * @param roomInfo ChangeInfo
     * @param names Function0<Unit> 改变名称时要做的事
     * @param notices Function0<Unit> 改变公告时要做的事
     */
    fun changeRoomInfo(roomInfo: ChangeInfo?,
                       names: () -> Unit={},
                       notices: () -> Unit={}) {
        // When the urls differ, out_url is replaced by the pushed value even if that value is
        // null, and a null ChangeInfo with a stored url also clears it.
        if (roomInfo?.out_url?.url != info?.room_info?.out_url?.url) {
            info?.room_info?.out_url = roomInfo?.out_url
        }
        // Name and notice change only for a non-empty, different value, and only then is the
        // matching callback run; an empty pushed name keeps the old name and skips names().
        if (info?.room_info?.name != roomInfo?.name && !roomInfo?.name.isNullOrEmpty()) {
            info?.room_info?.name = roomInfo?.name.toString()
            names()
        }
        if (info?.room_info?.notice != roomInfo?.notice && !roomInfo?.notice.isNullOrEmpty()) {
            info?.room_info?.notice = roomInfo?.notice.toString()
            notices()
        }

    }

    /**
     * 更新group信息
     * @param name ChangeInfo
     */
    fun changeGroupInfo(name: ChangeInfo?) {


        if (!name?.name.isNullOrEmpty()) {
            if (info?.group?.name != name?.name ) {
                info?.group?.name = name?.name ?: ""
            }
        }

        // A missing or non-positive group_id leaves the stored id untouched.
        if (name?.group_id ?: 0 > 0) {
            if (info?.group?.group_id != name?.group_id ) {
                info?.group?.group_id = name?.group_id ?: 0
            }
        }

        if (!name?.portrait.isNullOrEmpty()){
            if (info?.group?.portrait != name?.portrait ) {
                info?.group?.portrait = name?.portrait ?: ""
            }
        }

        if (!name?.portrait_color.isNullOrEmpty()){
            if (info?.group?.portrait_color != name?.portrait_color ) {
                info?.group?.portrait_color = name?.portrait_color ?: "#ffffff"
            }
        }
    }


    /**
     * 投票回调
     * @param userId Int
     * @param result List<VoteOptions>
     */
    fun changeVoteOptions(userId: Int, result: List<VoteOptions>) {
       // Options are merged only when at least two arrive.
       if (result.isNotEmpty() && result.size > 1) {
           // The user's own push replaces the whole list, while a push about someone else copies
           // only the totals.
           if (userId == CacheUtil.getUser()?.user_id) {
               // 向自己推送使用主动要求的数据
               info?.room_info?.vote_options = result.toMutableList()
           } else {


               // 向别人推栏时只更新respon 中的total数量就行 其他的以他自己本地为主
               info?.room_info?.vote_options?.forEach { option ->
                   val data = result.find { it.id == option.id }
                   // A local option missing from the result gets total 0; for example, local ids
                   // 1, 2 and 3 against a result holding 1 and 2 leave option 3 at 0.
                   option.total = data?.total ?: 0
               }
           }
       }


        // The voter's own record is updated even when the option list was not merged.
        val user = getUserAll(userId)
        if (user != null) {
            val _manage_voice = user.copy()   //完整管理信息
            val info = user.user_info?.copy()     //完整用户基本信息
            if(info!=null) {
                // The user's vote is the id of the option whose is_voted flag is set, or an empty
                // string if none is.
                info.is_voted = result.find { (it.is_voted.toIntOrNull() ?: 0) > 0 }?.id ?: ""
            }
            // When the user has no user_info, the copy keeps user_info null.
            _manage_voice.user_info = info

            // The updated copy goes back into whichever list the user was found in.
            setUserAll(userId, _manage_voice)
        }

    }

    interface ChatingListener {
        fun leaveChannel()
    }
}
