/*
 * Groups the fixed values of a TCP message protocol and of a chat login and channel service in one
 * place. It holds integer message type codes and two six-digit error codes. Nested objects add the
 * string event names for room and group messages, plus numbered login and channel error codes.
 * Nothing here has behaviour. Every member is a compile-time constant, so its value is inlined
 * where it is used.
 */
package com.base.library.service

object TcpConst {
    /**
     * Small integer message type codes. Their own notes mark 40 to 42 as video co-hosting and
     * operation interactions, with 41 and 42 carrying the same note.
     */
    const val TCP_MESSAGE_NOTIFICATION = 3
    const val TCP_MESSAGE_VIOLATION = 60

    const val TCP_MESSAGE_INTERACTION = 40          //视频连麦交互
    const val TCP_MESSAGE_OPERATION = 41    //操作交互
    const val TCP_MESSAGE_OPERATION2 = 42    //操作交互

    /**
     * Group and red-message notification codes are set apart from the lower range above.
     */
    const val TCP_MESSAGE_NOTIFICATION_GROUP = 102
    const val TCP_MESSAGE_NOTIFICATION_RED = 110
    /**
     * Six-digit error codes, unlike the small type codes. Their notes separate one that calls for
     * reconnecting from one that only calls for repeating a recovery login.
     */
    const val TCP_MESSAGE_ERROR1 = 230001    //需要重连
    const val TCP_MESSAGE_ERROR3 = 230003    //需要重新请求recoverLogin，别的什么都不要管

    /**
     * Each string value is the event name in lower snake case, and each constant name is that
     * value in upper case.
     */
    object TcpMEssage {
        //房间
        const val VOICE_END = "voice_end"
        /**
         * The room state names share a voice_ prefix wherever they describe the voice phase.
         */
        const val READY = "ready"
        const val BEGIN = "begin"
        const val VOICE_READY = "voice_ready"
        const val VOICE_ING = "voice_ing"
        const val VOICE_JOIN = "voice_join"
        const val VOICE_LEAVE = "voice_leave"

        const val ROOM_INFO = "room_info"                         //广播-房间更新详情信息（管理员调用）
        const val DISSOLVE_PARTY = "dissolve_party"               //广播-解散（勿扰）房间
        const val SAY_N_JOIN = "say_n_join"                       //广播-闲聊用户加入/返回房间(互动奖励)
        const val SAY_N_LEAVE = "say_n_leave"                     //广播-互动用户离开/退出房间
        const val VOICE_INVITE = "voice_invite"                   //点对点-上麦邀请
        const val VOICE_APPLY = "voice_apply"                     //点对点-上麦申请
        const val TRANSFER_MANAGE_JOIN = "transfer_manage_join"   //点对点-转接中控返回
        const val RESPONSE = "response"                           //回应者的回应
        const val VOICE_N_SWITCH_JOIN = "voice_n_switch_join"     //广播-上麦用户加入切换语音，语音直接转入交互语音房
        const val VOICE_N_SWITCH_LEAVE = "voice_n_switch_leave"   //广播-用户离开切换语音，语音直接转入语聊房
        const val MANAGE_LEAVE = "manage_leave"                   //点对点-中控离开，切往房间控制台
        const val MANAGE_JOIN = "manage_join"                     //点对点 - 中控加入
        const val VOICE_DENY = "voice_deny"                       //拒绝上麦
        const val ALLOW_RESPONSE = "allow_response"               //获取可回应麦克风
        const val VOICE_N_MANAGE_SWITCH_LEAVE = "voice_n_manage_switch_leave" //广播-有麦位离开，中控切往房间控制台描述
        const val VOICE_ING_RESPONSE = "voice_ing_response"           //通话中回应者的回应
        const val VOICE_ING_ALLOW_RESPONSE = "voice_ing_allow_response"           //通话中获取可回应麦克风
        const val CHANGE_N_ROOM_INFO = "change_n_room_info"       //房间切换（语音、闲聊房切换很少）
        const val ROOM_CHANGE_AUTH = "room_change_auth"      //房间切换黑名单(广播)

        const val VOTE_RESULT = "vote_result"                     //广播-投票结果

        //群
        const val CHANGE_GROUP_INFO = "change_group_info"         //  广播-群组资料信息变更
        /**
         * Like the room events above, group events are plain strings, so a name that changes here
         * must still match what the other side sends.
         */
        const val BLACK_JOIN = "black_join" //广播-用户加入群组拉黑名单
        const val BE_FOCUS_ON = "be_focus_on"
    }


    /**
     * Login errors run from 1 to 7 and channel join errors use 8 and 9, with no gaps, so each code
     * maps to one documented cause.
     */
    object RtmChatCode {
        /**
         * 未知错误
         */
        const val LOGIN_ERR_UNKNOWN = 1
        /**
         * appID 无效，请检查 appID 是否与 Agora 分配的 appID 匹配。
         */
        const val LOGIN_ERR_INVALID_APP_ID = 2
        /**
         * 参数不合法。确保任何非空参数都不为空。
         */
        const val LOGIN_ERR_INVALID_ARGUMENT = 3
        /**
         *  Token 错误，例如 Token 为空、Token 非法、Token 过期。请更新 Token 解决问题。
         */
        const val LOGIN_ERR_INVALID_TOKEN = 4
        /**
         * 频繁请求 login。
         */
        const val LOGIN_ERR_TOO_OFTEN = 5
        /**
         * 未初始化 SDK。
         */
        const val LOGIN_ERR_NOT_INITIALIZED = 6
        /**
         * token过期
         */
        const val LOGIN_ERR_TOKENEXPIRED = 7

        /**
         * 加入频道失败
         */
        const val JOIN_CHANNEL_ERR_FAILURE = 8

        /**
         * 加入频道超时
         */
        const val JOIN_CHANNEL_TIMEOUT = 9
    }
}
