/*
 * Filters incoming RTM messages and forwards the parsed SockRommInf to LiveEventBus channels.
 * Messages that are empty, or more than 30 seconds old by server timestamp, are dropped. The rest
 * are routed by the numeric field a. For room-scoped codes, the message's room is first checked
 * against ChatingManager's current room. Any exception, such as a parse failure, is printed and
 * the message is dropped.
 */
package com.base.library.service

import com.base.library.base.entity.SockRommInf
import com.base.library.net.utils.CacheUtil
import com.base.library.util.ChatingManager
import com.base.library.util.GsonUtils
import com.jeremyliao.liveeventbus.LiveEventBus
import io.agora.rtm.RtmMessage
import kotlin.LazyThreadSafetyMode

/**
 * 分发RTM消息
 */
class RtmMessageManager private constructor(){
    /**
     * 单例延迟加载
     */
    companion object {
        val INSTANCE : RtmMessageManager by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            RtmMessageManager()
        }
    }

    @Synchronized
    fun onMessageReceived(msg: RtmMessage?){
        try {
            // Age in milliseconds. With no message or no timestamp it falls back to now and
            // becomes 0. Example: a server stamp from 25000 ms ago passes the 30000 ms check, and
            // one from 31000 ms ago does not.
            val l = System.currentTimeMillis()-(msg?.serverReceivedTs?:System.currentTimeMillis())
            //忽略空消息和超过30秒的消息
            if (!msg?.text.isNullOrEmpty() && l <= 30*1000) {
                val sockInf = GsonUtils.fromJson(msg?.text,SockRommInf::class.java)
                // Codes not listed below are ignored.
                when(sockInf.a){
                    3, 102, 110 -> {
                        // These codes are forwarded with no room or sender check.
                        LiveEventBus.get<SockRommInf>("EVENT_MESSAGE_TCP").post(sockInf)
                    }
                    40 -> {
                        // Code 40 is kept only for the current room, and only when it was not sent
                        // by the logged-in user.
                        if(sockInf.room_id != ChatingManager.INSTANCE.roomId)return
                        //忽略自己发出的消息
                        val from = sockInf.from
                        if(from != null && from.user_id == CacheUtil.getUser()?.user_id)return
                        LiveEventBus.get<SockRommInf>("EVENT_MESSAGE_TCP").post(sockInf)
                    }
                    41, 42, 60 -> {
                        // For codes 41, 42 and 60, the listed actions end handling silently. Any
                        // other action for the current room is shown through EVENT_SNACKBAR.
                        if(sockInf.room_id != ChatingManager.INSTANCE.roomId)return
                        //不需要提示的通知
                        when(sockInf.action){
                            //上麦下麦
                            "say_join","say_leave"->{
                                return
                            }
                            //上麦申请
                            "voice_switch_join","voice_switch_leave"->{
                                return
                            }
                            //房间变更
                            "change_room_info"->{
                                return
                            }
                            //用户下麦管理后直接下麦
                            "voice_manage_switch_leave"->{
                                return
                            }
                        }
                        LiveEventBus.get<SockRommInf>("EVENT_SNACKBAR").post(sockInf)
                    }
                }
            }
        }catch (e:Exception){
            // Malformed JSON or any other error only logs a stack trace, and nothing is forwarded.
            e.printStackTrace()
        }
    }
}
