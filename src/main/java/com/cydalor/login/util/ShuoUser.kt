/*
 * Holds the signed-in user in memory: an access token and a UserEntity restored from shared
 * preferences. The user JSON is stored encrypted and read back through DESUtil and Gson. The init
 * block and loadUserInfo do the same restore, and loadUserInfo also pushes the user id to ChatSdk
 * and posts a user-change event on LiveEventBus. isLogin needs a non-blank stored token plus a
 * user with both name and sex; checkAccount opens LoginActivity when that fails. The object also
 * keeps LoginStatusListener objects and an in-memory comment map keyed by mid.
 */
package com.cydalor.login.util

import android.app.Activity
import com.base.library.BaseApplication
import com.base.library.base.ChatSdk
import com.base.library.base.entity.LoginEntity
import com.base.library.base.entity.UserEntity
import com.base.library.base.interfaces.LoginStatusListener
import com.base.library.util.DESUtil
import com.base.library.util.getStringEncode
import com.base.library.util.putObjectEncode
import com.base.library.util.sp
import com.base.library.util.toast
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import com.jeremyliao.liveeventbus.LiveEventBus
import com.cydalor.login.LoginActivity
import com.cydalor.login.R

/**
 * @deprecated 更改为 CacheUtil
 */
@Deprecated("更改为 CacheUtil")
object ShuoUser {
    val LOGIN_BIND_PHONE = false

    /**
     * Cached copy only; isLogin reads the token from preferences again through accessTokenEmpty,
     * so a token stored after the last load still counts.
     */
    var accessToken: String? = null
    var userEntity: UserEntity? = null

    /**
     * Created on the first add and null until then, so removing before any add does nothing.
     */
    private var mListeners: ArrayList<LoginStatusListener>? = null
    /**
     * Comment text per mid, kept in memory only and never written to preferences here.
     */
    val commentMap: MutableMap<String, String> = mutableMapOf()

    init {

        "".apply {
            accessToken = this@ShuoUser.sp().getStringEncode("key_wwsl_late", "")
            val ss: String? = this@ShuoUser.sp().getString("key_wwsl_lsue", null)
            var s = ""
            // A missing or blank stored value leaves userEntity null. A decrypt exception is
            // swallowed, which leaves s empty so no parse is tried.
            if (ss != null && !(ss.isBlank())) {
                try {
                    s = DESUtil.decrypt(
                        ss, DESUtil.getKey()
                    )
                } catch (_: Exception) {
                }
                if (s.isNotBlank()) {
                    // Date fields in the JSON are parsed with the pattern yyyy-MM-dd HH:mm:ss.
                    userEntity = GsonBuilder().setDateFormat("yyyy-MM-dd HH:mm:ss").create()
                        .fromJson<UserEntity>(s, object : TypeToken<UserEntity>() {}.type)
                }
            }
        }
    }


    /**
     * Passes the user id converted to Int when logged in, otherwise -1.
     */
    fun updateUUid() {
        if (isLogin()) {
            ChatSdk.get().setUUid(userEntity?.id!!.toInt())
        } else {
            ChatSdk.get().setUUid(-1)
        }
    }

    fun getUUid(): String {
        return ChatSdk.get().uuidStr()
    }

    /**
     * Example: a stored token of "abc" with a user whose sex is empty gives false.
     */
    fun isLogin(): Boolean {
        if (accessTokenEmpty() || userInfoEmpty()) {
            return false
        }
        return true
    }

    fun getUserInfo(): UserEntity? {
        return if (isLogin()) {
            userEntity
        } else {
            null
        }
    }


    /**
     * Returns true only when logged in; every other case starts LoginActivity and returns false.
     */
    fun checkAccount(activity: Activity): Boolean {
        if (isLogin()) {
            return true
        }
        if (!accessTokenEmpty() && !userInfoEmpty()) {
            LoginActivity.startLoginActivity(activity)
            return false
        }
        // 本地保存信息不完整, 跳转到登录界面
        LoginActivity.startLoginActivity(activity)
        return false
    }

    fun retryLoginIm(activity: Activity, finish: Boolean) {
        BaseApplication.getMApplication()
    }


    private fun accessTokenEmpty(): Boolean {
        val accessToken = sp().getStringEncode("key_wwsl_late", "")
        // A token of only whitespace counts as missing.
        return accessToken.isBlank() || accessToken.isEmpty()
    }


    private fun userInfoEmpty(): Boolean {
        // A null userEntity makes both safe calls yield null, so it counts as empty.
        return userEntity?.name.isNullOrEmpty() || userEntity?.sex.isNullOrEmpty()
    }


    /**
     * Unlike init, this clears userEntity first, so a failed read leaves it null instead of
     * keeping the previous user.
     */
    fun loadUserInfo() {
        "".apply {
            accessToken = this@ShuoUser.sp().getStringEncode("key_wwsl_late", "")
            userEntity = null
            val ss: String? = this@ShuoUser.sp().getString("key_wwsl_lsue", null)
            var s = ""
            if (ss != null && !(ss.isBlank())) {
                try {
                    s = DESUtil.decrypt(
                        ss, DESUtil.getKey()
                    )
                } catch (_: Exception) {
                }
                if (s.isNotBlank()) {
                    userEntity = GsonBuilder().setDateFormat("yyyy-MM-dd HH:mm:ss").create()
                        .fromJson<UserEntity>(s, object : TypeToken<UserEntity>() {}.type)
                }
            }
        }
        // Runs after the reload so ChatSdk and event subscribers see the new user state.
        updateUUid()
        LiveEventBus.get<Any>("CATEGORY_USER").post("EVENT_USER_CHANGE")
    }

    /**
     * True only when login.first is set and the user has a non-empty name and sex.
     */
    fun hasUserInfo(login: LoginEntity): Boolean =
        login.first && login.user != null && !login.user?.name.isNullOrEmpty() && !login.user?.sex.isNullOrEmpty()

    fun loginOldUser(login: LoginEntity, cb: UserCallback<Any?>?) {
        // Stores login.user, then reads it back through the same decrypt and parse path, so
        // userEntity mirrors what was saved. The access token is not touched here.
        sp().putObjectEncode("key_wwsl_lsue", login.user)
        "".apply {
            userEntity = null
            val ss: String? = this@ShuoUser.sp().getString("key_wwsl_lsue", null)
            var s = ""
            if (ss != null && !(ss.isBlank())) {
                try {
                    s = DESUtil.decrypt(
                        ss, DESUtil.getKey()
                    )
                } catch (_: Exception) {
                }
                if (s.isNotBlank()) {
                    userEntity = GsonBuilder().setDateFormat("yyyy-MM-dd HH:mm:ss").create()
                        .fromJson<UserEntity>(s, object : TypeToken<UserEntity>() {}.type)
                }
            }
        }
    }

    fun loginFailed() {
        BaseApplication.getMApplication().getString(R.string.login_failed).toast()
    }

    fun loginSuccess() {
        BaseApplication.getMApplication().getString(R.string.login_success).toast()
    }

    fun loginCancel() {
        BaseApplication.getMApplication().getString(R.string.login_cancel).toast()
    }

    interface UserCallback<T> {
        fun onSuccess(t: T)
        fun onFailed(t: Any?)
    }

    fun addSignOutListener(signOutListener: LoginStatusListener?) {
        if (mListeners == null) {
            mListeners = ArrayList()
        }
        // Null listeners are ignored; adding the same listener twice stores it twice.
        if (signOutListener != null) {
            mListeners!!.add(signOutListener)
        }
    }

    fun removeSignOutListener(signOutListener: LoginStatusListener?) {
        if (mListeners != null) {
            // Removes only the first entry equal to the argument.
            val idx = mListeners!!.indexOf(signOutListener)
            if (idx >= 0) {
                mListeners!!.removeAt(idx)
            }
        }
    }

    fun clearComment() {
        commentMap.clear()
    }

    fun removeComment(mid: String) {
        commentMap.remove(mid)
    }

    fun setComment(mid: String, comment: String) {
        commentMap[mid] = comment
    }

    fun getComment(mid: String): String? {
        return commentMap[mid]
    }

}
