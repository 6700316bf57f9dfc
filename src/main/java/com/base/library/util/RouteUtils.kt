/*
 * Collects string constants for routing: two plain keys and four path values in "/module/page"
 * form for the login and main screens.
 */
package com.base.library.util

/**
 * 描述: 路由的一些常量的配置
 */
object RouteUtils {

    const val LOGIN_USER_INIT_GROUP = "LOGIN_USER_INIT_GROUP"
    const val LOGIN_USER_INIT_BASE_UPDATE = "LOGIN_USER_INIT_BASE_UPDATE"

    /**
     * Login模块: Login主界面
     */
    const val Login_Fragment_Main = "/login/login_launcher"
    /**
     * Login模块: userInit界面
     */
    const val LOGIN_FRAGMENT_USER_INIT = "/login/login_userinit"
    /**
     * Main模块: Home界面
     */
    const val MAIN_FRAGMENT_MAIN = "/main/main_home"
    /**
     * Main模块: Mine界面
     */
    const val MAIN_FRAGMENT_MINE_PERSONAL = "/main/main_mine"
}
