/*
 * Two-constant enum; each constant keeps a fixed Chinese label string in TYPE.
 */
package com.base.library.buried

enum class LOGIN_CANTACT_FRIEND(val TYPE:String){
    HAVE_FRIEND("有好友"),
    NO_FRIEND("无好友")
}
