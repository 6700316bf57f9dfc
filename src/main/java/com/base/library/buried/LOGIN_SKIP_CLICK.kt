/*
 * Three-constant enum; each constant keeps a fixed Chinese label string in TYPE.
 */
package com.base.library.buried

enum class LOGIN_SKIP_CLICK(val TYPE:String){//跳过按钮落点
    ONE_MOTTO("一句话介绍"),
    LABELS("标签"),
    CONTACT("通讯录")
}
