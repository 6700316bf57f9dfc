/*
 * Reacts to room socket events and keeps the shared ChatingManager room state and the local
 * microphone in step with them. Each SockRommInf arriving through onChanged is dispatched on its a
 * code (41, 42 or 60) and then on its action string. Handlers compare the event's user with the
 * cached current user to decide between changing only the shared seat state and also switching
 * this device's microphone through ChatingService. Every handled event ends with
 * chatingService.setData(), except the two branches that leave the room and return early.
 */
package com.sylelio.ruzuo.chat

import androidx.lifecycle.Observer
import com.base.library.BaseApplication
import com.base.library.base.entity.SockRommInf
import com.base.library.base.entity.UserEntity
import com.base.library.net.utils.CacheUtil
import com.base.library.util.ChatingManager
import com.base.library.util.UMTranceManager
import com.base.library.util.loge
import com.base.library.util.toast

/**
 * Holds the service whose flags, microphone, sound effects and room actions every handler reads or
 * drives.
 */
class SockMessageObserver(private val chatingService: ChatingService):Observer<Any> {

    override fun onChanged(o: Any) {
        // Anything that is not a SockRommInf, or any event while joinChanne is false, is dropped
        // without even calling setData.
        if (o is SockRommInf  && chatingService.joinChanne){
            val rommInf=o
            /**房间数据，具体操作*/
            if (o.a == 41) {
                when (o.action) {
                    "black_join" -> {
                        // Only a black_join naming the current user makes the service go offline,
                        // records the action and leave the room; the return skips the bulk state
                        // copy and setData.
                        if (rommInf.user?.user_id ==CacheUtil.getUser()?.user_id) {
                            chatingService.networkStatus = false
                            ChatingManager.INSTANCE.info?.let {
                                ChatingManager.INSTANCE.info!!.action = rommInf.action
                            }
                            chatingService.leaveRoom() //离开房间
                            return
                        }
                    }
                    /**加入某个麦位*/
                    "voice_join" -> {
                        if (rommInf.user?.user_id == CacheUtil.getUser()?.user_id) {
                            UMTranceManager.getInstance().getMobAgent("room_speaker")
                            //说话
                            ChatingManager.INSTANCE.info?.current_auth = 2
                            ChatingManager.INSTANCE.info?.action=rommInf.action
                            // If the current user also appears in manage_voice, the microphone is
                            // forced off right after taking the seat.
                            val managerVoice = rommInf.member_list?.manage_voice?.firstOrNull {
                                it.user_id == CacheUtil.getUser()?.user_id
                            }
                            if (managerVoice != null) {
                                chatingService.setMicrophoneStatus(false)
                            }
                        }
                    }
                    "manage_join" -> {
                        rommInf.user?.let {
                            // Only a manage_join for the current user writes current_auth 1;
                            // events for other users change nothing here.
                            if (it.user_id == CacheUtil.getUser()!!.user_id){
                                ChatingManager.INSTANCE.info?.current_auth = 1
                                ChatingManager.INSTANCE.info?.action = rommInf.action
                            }
                        }
                    }
                   "room_info"->{
                        //进入房间同步房间数据
                        if (ChatingManager.INSTANCE.isQueue) {
                            // Looks up the current user's own entry: a missing entry or a
                            // voice_switch_at of 0 counts as 0 and turns the mic off, while a
                            // value such as 5 turns it on.
                            if ((rommInf.member_list?.manage_voice?.firstOrNull{
                                      it.user_id ==  CacheUtil.getUser()?.user_id
                                }?.voice_switch_at?:0) > 0){
                                chatingService.setMicrophoneStatus(true)
                            } else {
                                chatingService.setMicrophoneStatus(false)
                            }
                        }
                    }
                    "voice_leave" -> {
                        if (rommInf.user?.user_id ==  CacheUtil.getUser()?.user_id) {
                            ChatingManager.INSTANCE.info?.current_auth = 3
                            ChatingManager.INSTANCE.info?.action = rommInf.action
                        }
                    }
                    //转让管理，成功者加入
                    "transfer_manage_join" -> {
                        // Applies to every listener except the user who joined, and only in queue
                        // mode.
                        if (rommInf.user?.user_id != CacheUtil.getUser()?.user_id && ChatingManager.INSTANCE.isQueue) {
                            //不说话的人放弃麦位
                            val info = ChatingManager.INSTANCE.info
                            if (info != null && !info.isAllowResponse) {
                                // When the current speaker is not this user, the joining user's
                                // seat is marked -1 and the local mic is turned off.
                                if (ChatingManager.INSTANCE.info?.voiceIngId() != CacheUtil.getUser()?.user_id) {
                                    ChatingManager.INSTANCE.setMicrophoneStatus(rommInf.user?.user_id,-1)
                                    chatingService.setMicrophoneStatus(false)
                                }
                            }
                        }
                    }
                    /**邀请上麦*/
                    "voice_invite" -> {
                        chatingService.loge("邀请上麦：" + o.toString())
                        // The notification is posted only when the invite targets the current user
                        // and the app is in the background.
                        if (rommInf.user?.user_id == CacheUtil.getUser()?.user_id && !BaseApplication.isForeground()) {
                            chatingService.startNotification("管理员正在请你发言")
                        }
                    }
                    /**有人举手*/
                    "voice_apply" -> {
                        // A missing from falls back to an empty name and user id 0.
                        val user = UserEntity().apply {
                             name =  rommInf.from?.name ?: ""
                             user_id =  rommInf.from?.user_id ?:0
                             portrait =  rommInf.from?.portrait
                        }
                        //有人举手
                        chatingService.raiseHandsName = rommInf.from?.name ?: ""
                        // When the event has no voice_apply list, one holding just the applicant
                        // is built, so the copy at the end of this branch stores a non-empty list;
                        // an existing list is left as sent.
                        if (rommInf.voice_apply == null) {
                            rommInf.voice_apply = ArrayList()

                            rommInf.voice_apply?.add(user)
                        }
                        // Any raise-hand event, whoever sent it, posts a notification while the
                        // app is in the background.
                        if (!BaseApplication.isForeground())
                            chatingService.startNotification()
                    }
                    /**抱麦*/
                    "voice_ready" -> {
                        if (rommInf.user?.user_id ==  CacheUtil.getUser()?.user_id) {
                            // The ready effect plays only for the user being readied; every other
                            // listener pauses it instead.
                            chatingService.audioEffectManager?.playEffect(
                                chatingService.READY_ID, chatingService.READY_PATH,
                                0, 1.0, 0.0, 100.0, false
                            )
                        } else {
                            chatingService.audioEffectManager?.pauseEffect(chatingService.READY_ID)
                            //如果是轮麦，抱麦
                            if (ChatingManager.INSTANCE.isQueue && !ChatingManager.INSTANCE.isAdmini) {
                                ChatingManager.INSTANCE.setMicrophoneStatus(rommInf.user?.user_id,-1)
                                chatingService.setMicrophoneStatus(false)
                            }
                        }
                    }
                    /**准备说话*/
                    "voice_ing" -> {
                        // The speaker itself only stops the ready effect; in queue mode other
                        // non-admin listeners mark the speaker's seat -1 and mute themselves.
                        if (rommInf.user?.user_id ==  CacheUtil.getUser()?.user_id) {
                            chatingService.audioEffectManager?.pauseEffect(chatingService.READY_ID)
                        } else if (ChatingManager.INSTANCE.isQueue
                            && !ChatingManager.INSTANCE.isAdmini
                        ) {
                            //如果是轮麦
                            ChatingManager.INSTANCE.setMicrophoneStatus(rommInf.user?.user_id,-1)
                            chatingService.setMicrophoneStatus(false)
                        }
                    }
                    /**取消准备说话*/
                    "voice_end" -> {
                    }
                    /**解散聊天吧*/
                    "dissolve_party" -> {
                        // Dissolution is acted on only for the room this service is in and only
                        // when another user sent it, so the sender stays in the room.
                        if (o.room_id == chatingService.roomId && o.from?.user_id !=  CacheUtil.getUser()?.user_id) {
                            chatingService.networkStatus = false
                            ChatingManager.INSTANCE.info?.action = rommInf.action
                            chatingService.leaveRoom()
                            return
                        }
                    }
                }
                /**泡泡房非私密数据全更改*/
                if (rommInf.pattern2_info != null && !rommInf.pattern2_info?.status.isNullOrEmpty()) ChatingManager.INSTANCE.info?.room_info?.pattern2_info = rommInf.pattern2_info
                // The seat list is replaced as a whole, not merged, whenever the event carries
                // one.
                if (rommInf.member_list != null) ChatingManager.INSTANCE.info?.member_list = rommInf.member_list //更新麦位
                // A null or empty voice_apply clears the cached list to a fresh empty one, so e.g.
                // the last hand lowered empties the list instead of keeping stale applicants.
                if (rommInf.voice_apply.isNullOrEmpty()) ChatingManager.INSTANCE.info?.voice_apply = mutableListOf() else ChatingManager.INSTANCE.info?.voice_apply = ((rommInf.voice_apply)!!)
            } else if (o.a == 42) {
                when (o.action) {
                    /**私密数据更改*/
                    //自由麦聊天吧数据更改
                    "change_n_room_info" -> {
                        // A changed name re-posts the room notification; a changed notice hands the
                        // received message to modifyingRoomInformation.
                        ChatingManager.INSTANCE.changeRoomInfo(rommInf.change_room_info, roomNameChangedCallback(),
                            roomNoticeChangedCallback(o))
                    }
                    /**群主模式切换*/
                    "room_change_auth" -> {
                        // The event's auth value overwrites the cached room auth as is, including
                        // null.
                        ChatingManager.INSTANCE.info?.room_info?.auth= rommInf.auth
                    }
                    /**自由麦投票*/
                    "vote_result" -> {
                        // A vote with no sender is recorded under user id 0.
                        ChatingManager.INSTANCE.changeVoteOptions(rommInf.from?.user_id ?: 0,rommInf.result)
                    }
                    /**泡泡禁麦*/
                    "say_n_join" -> {
                        // Join and leave pass 1 and 0 respectively for the same user.
                        ChatingManager.INSTANCE.sayJoin(rommInf.user?.user_id, 1)
                    }
                    "say_n_leave" -> {
                        ChatingManager.INSTANCE.sayJoin(rommInf.user?.user_id, 0)
                    }
                    /**自由麦有人下麦*/
                    "voice_n_switch_leave" -> {
                        // The current user in queue mode gets seat -1 and a muted mic; another
                        // user only gets seat -1; the current user outside queue mode is left
                        // unchanged.
                        if (ChatingManager.INSTANCE.isQueue && rommInf.user?.user_id == CacheUtil.getUser()?.user_id) {
                            ChatingManager.INSTANCE.setMicrophoneStatus(rommInf.user?.user_id,-1)
                            chatingService.setMicrophoneStatus(false)
                        } else if (rommInf.user?.user_id != CacheUtil.getUser()?.user_id) {
                            ChatingManager.INSTANCE.setMicrophoneStatus(rommInf.user?.user_id,-1)
                        }
                    }
                    /**轮麦有人上麦*/
                    "voice_n_switch_join" -> {
                        // Mirrors voice_n_switch_leave with seat value 1 and the mic turned on.
                        if (ChatingManager.INSTANCE.isQueue && rommInf.user?.user_id ==  CacheUtil.getUser()?.user_id) {
                            ChatingManager.INSTANCE.setMicrophoneStatus(rommInf.user?.user_id,1)
                            chatingService.setMicrophoneStatus(true)
                        } else if (rommInf.user?.user_id != CacheUtil.getUser()?.user_id) {
                            ChatingManager.INSTANCE.setMicrophoneStatus(rommInf.user?.user_id,1)
                        }
                    }
                    /**轮麦有人下麦*/
                    "voice_n_manage_switch_leave" -> {
                        // The seat is marked -1 whatever the mode; the local mic is turned off
                        // only when the event names the current user.
                        ChatingManager.INSTANCE.setMicrophoneStatus(rommInf.user?.user_id,-1)
                        if (rommInf.user?.user_id == CacheUtil.getUser()?.user_id) {
                            chatingService.setMicrophoneStatus(false)
                        }
                    }
                    /** 修改聊天吧*/
                    "change_group_info" -> {
                        ChatingManager.INSTANCE.changeGroupInfo(rommInf.change_group_info)
                    }
                }
            } else if (o.a == 60) {
                //禁言
                ChatingManager.INSTANCE.setViolation(rommInf.user?.user_id,rommInf.user?.voice_disable_remain_seconds)

                // Type 4 for the current user mutes the mic, marks the seat -1, plays the
                // violation sound and asks the service for a voice leave.
                if (rommInf.user?.user_id == CacheUtil.getUser()?.user_id && rommInf.type == 4) { //违禁
                    ChatingManager.INSTANCE.setMicrophoneStatus(rommInf.user?.user_id, -1)
                    chatingService.setMicrophoneStatus(false)

                    chatingService.audioEffectManager?.playEffect(
                        chatingService.VIOLATION_ID, chatingService.VIOLATION_PATH,
                        0, 1.0, 0.0, 100.0, false
                    )
                    chatingService.roomManage(rommInf.user?.user_id!!, "voice", "leave")
                } else if (rommInf.type == 4&&rommInf.params?.other_user_message?.isNotEmpty() == true&& ChatingManager.INSTANCE.isQueue ) {
                    toast(rommInf.params?.other_user_message)
                }
            }
            // Runs after every a value, including codes other than 41, 42 and 60, unless a branch
            // has returned.
            chatingService.setData()
        }
    }

    //房间名称修改回调
    private fun roomNameChangedCallback(): () -> Unit {
        // The returned ChatingServiceOnCreateStart is the no-argument callback that
        // change_n_room_info passes to changeRoomInfo for a name change.
        return ChatingServiceOnCreateStart(chatingService)
    }

    //房间公告修改回调
    private fun roomNoticeChangedCallback(message: Any?): () -> Unit{
        // The original message is captured so the handler can tell who changed it.
        return {
            // Runs only when changeRoomInfo invokes it, not when the lambda is built.
            chatingService.modifyingRoomInformation(message)
        }
    }
}
