/*
 * Six-constant enum with a Chinese label in TYPE; QQ's label matches its name.
 */
package com.base.library.buried

enum class ROOM_SHARE_POSTER(val TYPE:String){
    FRIEND_CIRCLE("朋友圈"),
    WECHAT("微信"),
    QQ("QQ"),
    SINA("微博"),
    SAVE_ALBUM("保存到相册"),
    DEFAULT("默认")
}
