package com.base.library.base.bean

/**
 * 设置
 */
class SettingBean(
    var icon: Int = 0,
    var name: Int,
    var des: Int = 0,
    var profile: Boolean = false
)
