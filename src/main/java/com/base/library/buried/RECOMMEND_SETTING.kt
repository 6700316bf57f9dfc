/*
 * Two-constant enum; each constant keeps a fixed Chinese label string in TYPE.
 */
package com.base.library.buried

enum class RECOMMEND_SETTING(val TYPE:String){
    HOMEPAGEDIALOG("个人信息弹窗"),
    HOMEPAGE("个人主页")
}
