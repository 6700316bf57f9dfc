/*
 * Both extensions delegate to ShuoUser.checkAccount, which may open the login screen, but only for
 * BaseActivity receivers; any other receiver gives false.
 */
package com.cydalor.login.util

import android.app.Activity
import android.content.Context
import com.base.library.base.BaseActivity

/**
 * Activity 判断登录
 */
fun Activity.isLogin(): Boolean {
    return if (this is BaseActivity<*, *>) {
        ShuoUser.checkAccount(this)
    } else {
        false
    }
}

/**
 * Context 判断登录
 */
fun Context.isLogin(): Boolean {
    return if (this is BaseActivity<*, *>) {
        ShuoUser.checkAccount(this)
    } else {
        false
    }
}
