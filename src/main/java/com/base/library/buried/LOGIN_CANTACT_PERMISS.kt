/*
 * Two-constant enum; each constant keeps a fixed Chinese label string in TYPE.
 */
package com.base.library.buried

enum class LOGIN_CANTACT_PERMISS(val TYPE:String){
    AGREE("同意"),
    REFUSE("拒绝")
}
