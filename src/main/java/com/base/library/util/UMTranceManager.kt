/*
 * Sends named analytics events to two reporters at once, MobclickAgent and AppLog, through one
 * shared instance obtained from getInstance or instance. Each event method fixes an event name and
 * an optional value, then passes them to one of the getMobAgent overloads. Those overloads choose
 * how the event is sent: with no value, with a single value (wrapped as value_params for AppLog),
 * or with a map of parameters copied into a JSON object. Share events first pass their SHARE_MEDIA
 * through formatSharePosterType, so only poster types from ROOM_SHARE_POSTER are recorded.
 * formatTime is separate: it sorts a millisecond duration into a text label.
 */
package com.base.library.util

import com.base.library.BaseApplication
import com.base.library.buried.EXPLORE_SETTING_CANTACT
import com.base.library.buried.LOGIN_CANTACT_FRIEND
import com.base.library.buried.LOGIN_CANTACT_PERMISS
import com.base.library.buried.LOGIN_SKIP_CLICK
import com.base.library.buried.ROOM_SHARE_POSTER
import com.bytedance.applog.AppLog
import com.umeng.analytics.MobclickAgent
import com.umeng.socialize.bean.SHARE_MEDIA
import org.json.JSONException
import org.json.JSONObject

/**
 * The constructor is private, so instances come only from the companion's getInstance, and all
 * callers share one object.
 */
class UMTranceManager private constructor() {

    fun upcomingcClick() {
        getMobAgent("upcoming_click")
    }

    fun TABBAR_CLICK(type: String) {
        getMobAgent("tabbar_click", type)
    }

    fun UPCOMING_SHARE(type: SHARE_MEDIA) {
        // The platform is converted before sending, so any platform outside the mapped set is
        // recorded as DEFAULT's TYPE.
        getMobAgent("upcoming_share", formatSharePosterType(type).TYPE)
    }

    fun SHARE_EVENT_POSTER(type: SHARE_MEDIA) {
        getMobAgent("share_event_poster", formatSharePosterType(type).TYPE)
    }

    /**
     * 1首次登陆
     */
    fun LOGIN_KIP_POINT(type: LOGIN_SKIP_CLICK) {
        getMobAgent("login_skip", type.TYPE)
    }

    /**
     * 2联系人好友
     */
    fun LOGIN_CANTACT_INFO(type: LOGIN_CANTACT_FRIEND) {
        getMobAgent("login_friend", type.TYPE)
    }

    /**
     * 是否开启通讯录
     */
    fun LOGIN_CANTACT_PERMISS(type: LOGIN_CANTACT_PERMISS) {
        getMobAgent("login_contact", type.TYPE)
    }

    /**
     * 推荐关注列表-更多
     */
    fun LOGIN_RECOM_MORE() {
        getMobAgent("login_recom_more")
    }

    /**
     * 关注
     */
    fun LOGIN_RECOM_FOLLOW(number: Int) {
        // The count is sent as text, so even 0 becomes "0". That string is not empty, so it still
        // goes down the with-value path of getMobAgent.
        getMobAgent("login_recom_follow", number.toString())
    }

    /**
     * 搜索框——联系人
     */
    fun SEARCH_CONTACT(type: EXPLORE_SETTING_CANTACT) {
        getMobAgent("search_contact", type.TYPE)
    }

    /**
     * 通知未开启
     */
    fun NOTIFY_OFF() {
        getMobAgent("notify_off")
    }

    /**
     * 房间更多-卸任管理员
     */
    fun ROOM_HANDDOWN() {
        getMobAgent("room_handdown")
    }

    /**
     * 房间更多-踢出房间
     */
    fun ROOM_KICKOUT() {
        getMobAgent("room_kickout")
    }

    /**
     * 房间更多-设为管理员
     */
    fun ROOM_SETADMIN() {
        getMobAgent("room_setadmin")
    }

    /**
     * 分享房间
     */
    fun SHARE_ROOM_POSTER(type: SHARE_MEDIA) {
        getMobAgent("share_room_poster", formatSharePosterType(type).TYPE)
    }

    /**
     * 回声消息
     */
    fun ROOM_ECHO() {
        getMobAgent("room_echo")
    }

    /**
     * 房间内表情
     */
    fun ROOM_EMOJI(emojiId: String) {
        getMobAgent("room_emoji", emojiId)
    }

    /**
     * 打开房间侧边栏
     */
    fun ROOM_SIDEBAR() {
        getMobAgent("room_sidebar")
    }

    /**
     * 搜索——更多群
     */
    fun SEARCH_MOREGROUP() {
        getMobAgent("search_moregroup")
    }

    /**
     * 个人编辑页面我的建群按钮
     */
    fun MY_CREATEGROUP() {
        getMobAgent("my_creategroup")
    }

    /**
     * 群列表点击一键邀请
     */
    fun GROUP_INVITE() {
        getMobAgent("group_invite")
    }

    /**
     * 分享群组到微信等平台
     */
    fun GROUP_SHARE(type: SHARE_MEDIA) {
        getMobAgent("group_share", formatSharePosterType(type).TYPE)
    }

    /**
     * 频道添加讨论组
     */
    fun REC_USER(buriedType: String) {
        getMobAgent("rec_user", buriedType)
    }

    /**
     * 频道讨论组列表点击查看个人主页
     */
    fun REC_USER_FOLLOW(buriedType: String) {
        getMobAgent("rec_user_follow", buriedType)
    }

    /**
     * 列表页-讨论组列表-建群按钮
     */
    fun ALL_GROUP_CREATE() {

        getMobAgent("allgroup_create")
    }

    /**
     * 进入房间
     */
    fun ROOM_ENTERED(room_id: String,
                     in_app: String? = null,
                     out_app: String? = null,
                     cms: String? = null,
                     message: String? = null
    ) {
        // room_id is always sent, while each optional field is left out when it is null or empty.
        // For example, ROOM_ENTERED("12", cms = "x") sends {room_id=12, cms=x}.
        val map = HashMap<String, String>()
        map["room_id"] = room_id
        if (!in_app.isNullOrEmpty()) map["in_app"] = in_app
        if (!out_app.isNullOrEmpty()) map["out_app"] = out_app
        if (!cms.isNullOrEmpty()) map["cms"] = cms
        if (!message.isNullOrEmpty()) map["message"] = message
        getMobAgent("room_entered", map)
    }

    fun ROOM_STAYTIME(time: Int, room_id: Int, room_name: String) {
        // All three fields are always present; the numbers are turned into strings because the map
        // holds only String values.
        val map = HashMap<String, String>()
        map["time"] = time.toString()
        map["room_id"] = room_id.toString()
        map["room_name"] = room_name
        getMobAgent("room_staytime", map)
    }

    /**
     * 原生分享入口
     */
    fun SHARE_SUM(entrance: String, shareType: String, shareType2: String?) {
        val map = HashMap<String, String>()
        map["entrance"] = entrance
        map["channel"] = shareType
        // channel is always included, even when empty, but poster is added only when shareType2
        // has text.
        if (!shareType2.isNullOrEmpty()) map["poster"] = shareType2
        getMobAgent("share_sum", map)
    }


    fun getMobAgent(type1: String) {
        // Passes null on purpose, so the event goes down the no-value branch of the two-argument
        // overload.
        getMobAgent(type1, null)
    }

    /**
     * @param type1 事件
     * @param type2 事件值
     */
    fun getMobAgent(type1: String, type2: String? = null) {
        // An empty value is handled like null: both reporters get the bare event name with no
        // value attached.
        if (!type2.isNullOrEmpty()) {
            MobclickAgent.onEvent(BaseApplication.mApplication, type1, type2)
            val jsonObject = JSONObject()
            try {
                // MobclickAgent gets the value as a plain argument, while AppLog gets it inside a
                // JSON object under the key value_params.
                jsonObject.put("value_params", type2)
            } catch (e: JSONException) {
                e.printStackTrace()
            }

            AppLog.onEventV3(type1, jsonObject)
        } else {
            MobclickAgent.onEvent(BaseApplication.mApplication, type1)
            AppLog.onEventV3(type1)
        }

    }

    /**
     * 通过map 传参
     */
    fun getMobAgent(type1: String, type2: Map<String, String>) {
        // The map goes to MobclickAgent as it is, and is copied key by key into JSON for AppLog.
        MobclickAgent.onEvent(BaseApplication.mApplication, type1, type2)

        val jsonObject = JSONObject()

        // If a put throws partway through, the remaining keys are skipped, but the keys already
        // copied stay. AppLog is still called with that partial object.
        try {
            type2.keys.forEach {
                jsonObject.put(it, type2.getValue(it))
            }

        } catch (e: JSONException) {
            e.printStackTrace()
        }

        AppLog.onEventV3(type1, jsonObject)
    }

    /**
     * 分享平台转换为埋点类型
     */
    fun formatSharePosterType(shareType: SHARE_MEDIA?) = if (shareType == null) {
        ROOM_SHARE_POSTER.DEFAULT
    } else {
        when (shareType) {
            SHARE_MEDIA.WEIXIN -> ROOM_SHARE_POSTER.WECHAT
            SHARE_MEDIA.WEIXIN_CIRCLE -> ROOM_SHARE_POSTER.FRIEND_CIRCLE
            SHARE_MEDIA.QQ -> ROOM_SHARE_POSTER.QQ
            SHARE_MEDIA.SINA -> ROOM_SHARE_POSTER.SINA
            else -> ROOM_SHARE_POSTER.DEFAULT
        }
    }

    /**
     * Whole minutes, truncated: 59,999 ms gives 0 and "不到1分钟", 330,000 ms gives 5 and "5-10分钟".
     * Negative input also lands in "不到1分钟".
     */
    fun formatTime(time: Long, refine: Boolean): String {
        val minutes = (time / (1000 * 60)).toLong()
        // Ranges: under 1, 1 to 4, 5 to 9, and 10 or more minutes (refined: 10 to 29, 30 to 59, 60
        // or more).
        return if (minutes < 1) {
            "不到1分钟"
        } else if (minutes < 5) {
            "1-5分钟"
        } else if (minutes < 10) {
            "5-10分钟"
        } else {
            // With refine false, everything from 10 minutes up collapses into "大于10分钟".
            if (refine) {
                // Worked example: 3,600,000 ms is 60 minutes. With refine it gives "大于60分钟";
                // without refine it gives "大于10分钟".
                if (minutes < 30) {
                    "10-30分钟"
                } else if (minutes < 60) {
                    "30-60分钟"
                } else {
                    "大于60分钟"
                }
            } else {
                "大于10分钟"
            }
        }
    }

    companion object {
        @Volatile
        private var INSTANCE: UMTranceManager? = null

        @JvmStatic
        fun getInstance(): UMTranceManager {
            return INSTANCE ?: synchronized(this) {
                // The second null check inside the lock stops two threads that both passed the
                // first check from each creating an instance.
                INSTANCE ?: UMTranceManager().also { INSTANCE = it }
            }
        }

        /** Property form of [getInstance] (`UMTranceManager.instance`). */
        val instance: UMTranceManager
            /**
             * Renaming the getter keeps its JVM name from clashing with getInstance, which would
             * otherwise have the same signature.
             */
            @JvmName("instanceValue") get() = getInstance()
    }


}
