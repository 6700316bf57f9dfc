/*
 * Adapts three constructor values to the tab layout's CustomTabEntity interface and returns them
 * unchanged.
 */
package com.base.library.base.bean

import com.flyco.tablayout.listener.CustomTabEntity

/**
 * One bottom tab: its title and the icons for the selected and unselected state.
 */
class TabEntity(private val title: String, private val selectedIcon: Int, private val unSelectedIcon: Int) : CustomTabEntity {
    override fun getTabTitle(): String = title
    override fun getTabSelectedIcon(): Int = selectedIcon
    override fun getTabUnselectedIcon(): Int = unSelectedIcon
}
