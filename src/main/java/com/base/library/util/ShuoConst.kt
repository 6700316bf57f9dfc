/*
 * Holds constants shared across the app: response error codes, page sizes, search filter values,
 * animation durations in milliseconds and a fixed platform string. checkChangeName is a lazily
 * built mutable list of three names. getThirdType maps a SHARE_MEDIA value to the string used as
 * the third-party login type, and any media it does not list falls back to one default string.
 */
package com.base.library.util

import com.umeng.socialize.bean.SHARE_MEDIA

/**
 * 朝说静态常量
 */
object ShuoConst {
    ///////////////////////////////////////////////////////////////////////////
    // 响应错误
    ///////////////////////////////////////////////////////////////////////////

    /** 用户未认证, 无权限访问 */
    const val CODE_SHUO_USER_UNAUTHORIZED = 401

    /** 用户已被封禁 */
    const val CODE_SHUO_USER_FORBID = 140005

    /** 验证码发布过于频繁(频率限制错误) */
    const val CODE_SHUO_CODE_TOO_FREQUENTLY = 403

    /** 手机号已绑定 */
    const val CODE_SHUO_TEL_HAS_BINDED = 406

    ///////////////////////////////////////////////////////////////////////////
    // 分页
    ///////////////////////////////////////////////////////////////////////////
    /** 默认分页数量 */
    const val PAGE_20 = 20

    /** 默认分页数量-大 */
    const val PAGE_1000 = 1000

    ///////////////////////////////////////////////////////////////////////////
    // 搜索
    ///////////////////////////////////////////////////////////////////////////
    /**
     * 从新 → 旧
     */
    const val REQUEST_FILTER_LATEST = "latest"

    /** 最早 */
    const val REQUEST_FILTER_EARIEST = "eariest"

    /** 成员数 */
    const val REQUEST_FILTER_MEMBERS_COUNT = "members_count"

    /** 热门 */
    const val REQUEST_FILTER_HOT = "hot"

    ///////////////////////////////////////////////////////////////////////////
    // 转动
    ///////////////////////////////////////////////////////////////////////////
    /** 盲盒动画执行事件 */
    const val TURN_ANIM_TIME = 5000L

    /** 盲盒动画执行时间 */
    const val TURN_ANIM_SHORT_TIME = 2500L

    /** 向下滚动时间 */
    const val TURN_DOWN_TIME = 3000L

    ///////////////////////////////////////////////////////////////////////////
    // 指定字符串
    ///////////////////////////////////////////////////////////////////////////
    /** 絮说类型-微信 */
    const val WE_CHAT_VALUE = "weixin"


    ///////////////////////////////////////////////////////////////////////////
    // 与第三方交互
    ///////////////////////////////////////////////////////////////////////////
    /** 谁可以d我 能修改的名称 */
    val checkChangeName by lazy {
        // Built once on first access; the list is mutable, so any caller that adds to it changes
        // it for every later reader.
        mutableListOf<String>().apply {
            add("入座")
            add("万物声联")
            add("ruzuo")
        }
    }

    ///////////////////////////////////////////////////////////////////////////
    // 函数
    ///////////////////////////////////////////////////////////////////////////

    /** 转换字段-三方登录类型 */
    fun getThirdType(media: SHARE_MEDIA): String {
        // Example: SHARE_MEDIA.SINA gives "weibo", SHARE_MEDIA.WEIXIN gives the same text as
        // WE_CHAT_VALUE, and any other media gives the fallback.
        return when (media) {
            // The string is a literal rather than WE_CHAT_VALUE, so changing one does not change
            // the other.
            SHARE_MEDIA.WEIXIN -> "weixin"
            SHARE_MEDIA.SINA -> "weibo"
            SHARE_MEDIA.QQ -> "qq"
            // 可扩展类型
            else -> "unkown"
        }
    }
}
