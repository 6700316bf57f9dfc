/*
 * Wraps CacheUtil's login-state calls so that, when given an activity, a logout or a failed login
 * check opens LoginActivity.
 */
package com.sylelio.ruzuo.utils

import android.app.Activity
import com.base.library.net.utils.CacheUtil
import com.cydalor.login.LoginActivity

object MainCacheUtil {
    /**
     * Either CacheUtil callback runs success first and then opens LoginActivity.
     */
    fun logout(isAccountLogout: Boolean = false, activity: Activity, success: () -> Unit = {}) {
        CacheUtil.logout(isAccountLogout, {
            success()
            LoginActivity.startLoginActivity(activity)
        }, {
            success()
            LoginActivity.startLoginActivity(activity)
        })
    }

    fun isLogin(activity: Activity? = null): Boolean {
        // With a null activity, only CacheUtil.isLogin() is returned and there is no redirect;
        // with an activity, a logged-out state opens LoginActivity and returns false.
        return activity?.run {
            if (!CacheUtil.isLogin()) {
                LoginActivity.startLoginActivity(activity)
                false
            } else true
        } ?: CacheUtil.isLogin()
    }

    fun checkLoginStatus(activity: Activity) {
        CacheUtil.checkoutLoginStatus() {
            LoginActivity.startLoginActivity(activity)
        }
    }
}
