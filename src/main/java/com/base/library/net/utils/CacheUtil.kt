/*
 * Keeps the session in MMKV as JSON under three keys: login info, user and share info. Every read
 * decodes the stored JSON again, so no in-memory copy can go stale, and writing null removes the
 * key. setUser announces changes on the event bus, and refreshUserInfo and logout call the server.
 * clearSession removes everything in an order that still lets the push alias be unbound.
 */
package com.base.library.net.utils

import com.base.library.base.entity.LoginEntity
import com.base.library.base.entity.ShareEntity
import com.base.library.base.entity.UserEntity
import com.base.library.net.ApiServiceManager
import com.base.library.util.MMKVUtils
import com.base.library.util.OnUMAliasInterface
import com.google.gson.Gson
import com.jeremyliao.liveeventbus.LiveEventBus
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * The signed-in session: the login token and the current user, kept as JSON in MMKV so that they
 * survive a restart. Callers read them both as properties and as getter calls.
 */
object CacheUtil {

    private const val KEY_LOGIN = "CACHE_LOGIN_INFO"
    private const val KEY_USER = "CACHE_USER_INFO"
    private const val KEY_SHARE = "CACHE_USER_SHARE_INFO"

    private val gson = Gson()

    private fun <T> read(key: String, type: Class<T>): T? {
        val json = MMKVUtils.get().decodeString(key, "")
        // Nothing stored, or an empty text, reads as null.
        return if (json.isNullOrEmpty()) null else gson.fromJson(json, type)
    }

    private fun write(key: String, value: Any?) {
        if (value == null) MMKVUtils.get().removeKey(key) else MMKVUtils.get().encode(key, gson.toJson(value))
    }

    val user: UserEntity? get() = read(KEY_USER, UserEntity::class.java)

    /**
     * The property getter above already takes the JVM name getUser, so this function needs another
     * one to avoid a clash; from Java, getUser() reaches the property and getUserFn() reaches this
     * function.
     */
    @JvmName("getUserFn")
    fun getUser(): UserEntity? = user

    /**
     * Stores the user; with sync the screens that show the user are told to reload.
     */
    fun setUser(user: UserEntity?, sync: Boolean = true) {
        write(KEY_USER, user)
        // With sync false nothing is posted, so screens keep showing the old user until something
        // else reloads them.
        if (sync) LiveEventBus.get<String>("CATEGORY_USER").post("EVENT_USER_CHANGE")
    }

    val loginInfo: LoginEntity? get() = read(KEY_LOGIN, LoginEntity::class.java)

    @JvmName("getLoginInfoFn")
    fun getLoginInfo(): LoginEntity? = loginInfo

    fun setLoginInfo(login: LoginEntity?) = write(KEY_LOGIN, login)

    /** Signed in = a token is stored. */
    fun isLogin(): Boolean = !loginInfo?.access_token.isNullOrEmpty()

    fun isRealName(): Boolean = user?.isRealName() == true

    fun getUserShareInfo(): ShareEntity? = read(KEY_SHARE, ShareEntity::class.java)

    fun setUserShareInfo(share: ShareEntity?) = write(KEY_SHARE, share)

    /** Binds the push alias to the user; set by the app once its push service is up. */
    var aliasInterface: OnUMAliasInterface? = null

    fun setAlias(userId: String, isLogin: Boolean) {
        aliasInterface?.setUMAlias(userId, isLogin)
    }

    /** Reloads the signed-in user from the server and stores it (screens showing it reload). */
    fun refreshUserInfo() {
        // Without a token there is nobody to reload, so no request is made.
        if (!isLogin()) return
        // A failed reply, an empty payload or an error leaves the stored user as it was; the new
        // user is stored on the main thread.
        ApiServiceManager.client.getUser()
            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe({ result -> if (result.isSuccess() && result.data != null) setUser(result.data) }, { it.printStackTrace() })
    }

    /**
     * Signs out on the server (isAccountLogout: the account is being closed), then forgets the
     * session here whatever the reply; success or error tells which reply came.
     */
    fun logout(isAccountLogout: Boolean, success: () -> Unit, error: () -> Unit) {
        ApiServiceManager.client.logout(if (isAccountLogout) "1" else "0")
            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe({ result ->
                clearSession()
                // The session is already cleared when either callback runs.
                if (result.isSuccess()) success() else error()
            }, {
                clearSession()
                error()
            })
    }

    private fun clearSession() {
        // The alias is unbound first because it needs the user id, which setUser(null) below
        // deletes.
        user?.let { setAlias(it.user_id.toString(), false) }
        setLoginInfo(null)
        setUserShareInfo(null)
        // Clearing the user also posts the change event, since sync defaults to true.
        setUser(null)
    }

    /** Runs notLogin when nobody is signed in. */
    fun checkoutLoginStatus(notLogin: () -> Unit) {
        if (!isLogin()) notLogin()
    }
}
