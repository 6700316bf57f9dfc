/*
 * Two-constant enum; each constant keeps a fixed Chinese label string in TYPE.
 */
package com.base.library.buried

enum class EXPLORE_SETTING_CANTACT(val TYPE:String){
    SETTING("设置"),//设置
    CANCEL("取消")//取消
}
