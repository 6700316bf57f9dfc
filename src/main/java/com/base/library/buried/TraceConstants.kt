/*
 * Holds event-name strings as compile-time constants, grouped roughly by area: home and tabs, room
 * actions, room creation, sharing, permissions, the login flow, the room bio panel, creation entry
 * points and upcoming events. In every constant, the string value is the Kotlin name in lowercase.
 * Because they are const, each value is copied into calling code at compile time, so changing a
 * string means the callers must be rebuilt before they send the new value.
 */
package com.base.library.buried

/**
 * A Kotlin object with only const members, so reading a key never creates an instance, and Java
 * callers see each key as a static final field.
 */
object TraceConstants {

    //首页
    const val HOME_ONSHOW = "home_onshow"//首页展示

    /**
     * Keep the lowercase-name pattern when adding a key, so that a value seen in recorded data
     * maps straight back to its constant.
     */
    const val TABBAR_CLICK = "tabbar_click"//tab点击

    const val SEARCHTAB_SEARCH_CLICK = "searchtab_search_click"//tab点击搜索

    const val ROOM_HANDDOWN = "room_handdown"//举手

    const val ROOM_INVITE = "room_invite"//邀请上麦

    const val ROOM_SPEAKER = "room_speaker"//下麦

    const val ROOM_SIDEBAR = "room_sidebar"//侧边栏

    /**
     * ROOM_CREATED, CREATE_GROUP, CREATE_FAST_GROUP, CREATE_ROOM and CREATE_CLICK are separate
     * keys, and the calling code decides which one a given creation path uses.
     */
    const val ROOM_CREATED = "room_created"//房间新建

    const val ROOM_SETADMIN = "room_setadmin"//设置管理员

    const val ROOM_NOTICE_CREATE = "room_notice_create"//房间公告新建

    const val ROOM_KICKOUT = "room_kickout"//踢出群组

    const val ROOM_EMOJI = "room_emoji"//表情按钮

    const val ROOM_ECHO = "room_echo"//接话按钮

    const val ROOM_ENTERED = "room_entered"//房间入口

    const val ROOM_STAYTIME = "room_staytime"//麦房驻留时间

    const val CREATE_GROUP = "create_group"//创建

    const val CREATE_FAST_GROUP = "create_fast_group"//极速开房

    const val REC_USER = "rec_user"//推荐

    const val SHARE_ROOM_POSTER = "share_room_poster"//房间分享

    const val PERMISSION_NOTI = "permission_noti"//通知权限

    const val NOTIFY_OFF = "notify_off"//关闭通知权限

    const val PERMISSION_CONTACT = "permission_contact"//通讯录权限

    const val SEARCH_CONTACT = "search_contact"//搜索通讯录

    const val COPYED_DIALOG_ADD = "copyed_dialog_add"//创建加群

    const val SHARE_EVENT_POSTER = "share_event_poster"//活动海报分享

    const val SHARE_SUM = "share_sum"//分享

    const val SEARCH_MOREGROUP = "search_moregroup"//搜索全部麦房结果

    const val REC_USER_FOLLOW = "rec_user_follow"//用户关注

    /**
     * Keys from here through LOGIN_RECOM_SKIP share the login_ prefix and follow the sign-up steps
     * roughly in order: entry, terms, phone, code, bio, gender, intro, invite, labels, contacts
     * and friends.
     */
    const val LOGIN_ENTRY = "login_entry"//登录注册入口

    const val LOGIN_AGREE = "login_agree"//已阅读服务条款

    const val LOGIN_PHONE_NEXT = "login_phone_next"//输入手机号下一步

    const val LOGIN_PHONENUM_ERROR = "login_phonenum_error"//手机号错误提示

    const val LOGIN_VER_NEXT = "login_ver_next"//输入完成验证码下一步

    const val LOGIN_VER_NON = "login_ver_non"//输入验证码无验证码

    const val LOGIN_BETABIO = "login_betabio"//简介填写框

    const val LOGIN_BETABIO_DONE = "login_betabio_done"//简介填写完成按钮

    const val LOGIN_BIO_NEXT = "login_bio_next"//性别选择下一步

    const val LOGIN_BIO_GENDER = "login_bio_gender"//性别选择

    const val LOGIN_INTRO_DONE = "login_intro_done"//介绍好友频道列表下一步

    const val LOGIN_INTRO_SKIP = "login_intro_skip"//跳过介绍

    const val LOGIN_INVITE_NEXT = "login_invite_next"//邀请页下一步

    const val LOGIN_LABEL_DONE = "login_label_done"//标签添加完成

    /**
     * Going by its comment, this key names a count of added labels rather than a click, as
     * LOGIN_FRIEND_NUMBER does for follows.
     */
    const val LOGIN_LABEL_NUMBER = "login_label_number"//已添加标签个数

    const val LOGIN_LABEL_SKIP = "login_label_skip"//跳过标签添加

    const val LOGIN_CONTACT = "login_contact"//授权通讯录

    const val LOGIN_DISAGREE = "login_disagree"//不同意被弹窗

    const val LOGIN_DISAGREE_GOON = "login_disagree_goon"//继续注册或登录

    const val LOGIN_DISAGREE_QUIT = "login_disagree_quit"//退出注册或登录

    const val LOGIN_FRIEND = "login_friend"//展示频道或好友

    const val LOGIN_FRIEND_NUMBER = "login_friend_number"//关注好友或频道

    const val LOGIN_FRIEND_NEXT = "login_friend_next"//关注完成下一步

    const val LOGIN_RECOM_FOLLOW = "login_recom_follow"//关注通讯录推荐

    const val LOGIN_RECOM_MORE = "login_recom_more"//通讯录推荐更多

    const val LOGIN_GROUP_GO = "login_group_go"//去非好友的麦屋

    const val LOGIN_GROUP_FOLLOW = "login_group_follow"//直接关注非好友麦屋

    const val LOGIN_FRIEND_SHOW = "login_friend_show"//频道或关注好友展示

    const val LOGIN_FRIEND_SKIP = "login_friend_skip"//关注页跳过

    const val LOGIN_SKIP = "login_skip"//跳过按钮落点页面

    const val LOGIN_RECOM_SKIP = "login_recom_skip"//通讯录推荐跳过

    const val GROUP_INVITE = "group_invite"//麦房邀请

    const val GROUP_SHARE = "group_share"//麦房分享

    const val MY_CREATEGROUP = "my_creategroup"//我创建的麦房

    const val CREATE_ROOM="create_room"  //创建天

    /**
     * The room_bio_ keys cover the bio panel shown inside a room, while BIO_ROOM and the
     * bio_upcoming keys below carry no room_ prefix.
     */
    const val ROOM_BIO_PROFILE ="room_bio_profile" //房间bio头像点击

    const val ROOM_BIO_FOLLOW ="room_bio_follow" //房间bio关注

    const val ROOM_BIO_UPCOMING ="room_bio_upcoming" //房间bio预约卡片

    const val ROOM_BIO_UPCOMING_JOIN ="room_bio_upcoming_join" //房间bio预约加入

    const val ROOM_BIO_RECOMEND ="room_bio_recomend" //房间bio房间推荐

    const val ROOM_BIO_RECOMEND_MORE="room_bio_recomend_more"  //房间bio查看更多

    const val BIO_ROOM ="bio_room" //个人主页开天

    const val CREATE_CLICK ="create_click"//新建房间

    const val ALLGROUP_CREATE="allgroup_create"//全部麦房开天

    const val CREATE_COPYED_DIALOG="create_copyed_dialog"//通过复制口令创建

    const val CREATE_LINK_ADD="create_link_add"//开房间主页关联开天

    const val CREATE_ROOM_LINK="create_room_link"//关联开天

    const val  CREATE_ORDER="create_order"//新建页预约

    const val CREATE_ORDER_LINK="create_order_link"//新建页关联预约

    const val BANNER_CLICK="banner_click"//banner点击

    //活动相关
    //一搭嘎分享控制事件
    const val UPCOMING_CLICK="upcoming_click"

    //一搭嘎分享表示事件
    const val UPCOMING_SHARE="upcoming_share"

    /**
     * Mirrors ROOM_BIO_UPCOMING and ROOM_BIO_UPCOMING_JOIN without the room_ prefix and adds a
     * "more" key, so the two groups must be told apart by prefix.
     */
    const val BIO_UPCOMING="bio_upcoming"

    const val BIO_UPCOMING_MORE="bio_upcoming_more"

    const val BIO_UPCOMING_JOIN="bio_upcoming_join"
}
