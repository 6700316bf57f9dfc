/*
 * Holds integer error codes from server responses as compile-time constants, so callers can
 * compare a response code against a named value instead of a bare number.
 */
package com.base.library.util

/**
 * Each constant is a const val, so its value is inlined wherever it is used.
 */
object HttpErrorCode {
    /**
     * 其它错误码
     */
    const val APPLY_NOT_EXIST           = 1109      //申请不存在
    const val APPLY_HAS_PROCESSED       = 1111      //申请已经被处理了
    const val CIRCLE_NOT_FOUND          = 1104      //圈子不存在
    const val CIRCLE_VOTE_LEAVE_MESSAGE_NOT_FOUND = 1105      //投票留言不存在
    const val CIRCLE_COMMIT_APPLY       = 1108      //已经提交过申请
    const val CIRCLE_JOINED             = 1107      //已经加入该圈
    const val CIRCLE_ROOM_OPEN_STATUS_IS_MEMBER = 1114       //真实圈房间成员减到1，自动停播
    const val CIRCLE_NOTIFY_NOT_EXIST   = 1117       //公告不存在
    const val NOT_CIRCLE_MEMBER         = 1110       //不是圈子成员
    const val CIRCLE_ADMIN_NUMBER_FULL  = 1119       //圈子管理的数量已经达到上限
    /**
     * Shares the value 409 with OPERATION_TOO_FREQUENT, so a check against either constant matches
     * the same code and cannot tell these two cases apart.
     */
    const val YOU_ARE_MUTED             = 409       //你已经被禁言
    const val OPERATION_TOO_FREQUENT    = 409       //操作太频繁
    const val NO_PERMISSION             = 1041       //没有权限

    //签到活动已结束的错误码
    const val SIGN_ACTION_CLOSED        = 1203
}
