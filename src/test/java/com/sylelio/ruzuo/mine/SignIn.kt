package com.sylelio.ruzuo.mine

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.base.library.base.entity.LoginEntity
import com.base.library.net.utils.CacheUtil
import com.flyco.tablayout.CommonTabLayout
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.sylelio.ruzuo.MainActivity
import com.sylelio.ruzuo.R
import com.sylelio.ruzuo.home.MainPageFragment
import okhttp3.FormBody
import org.junit.Assert.assertTrue
import java.time.Duration
import okhttp3.OkHttpClient
import okhttp3.Request
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import standin.ServerStandIn

/** Test helpers for the signed-in screens: login through the stand-in's own paths, waiting, tapping what shows. */
object SignIn {
    private val http = OkHttpClient()

    /** A request to the stand-in as the app sends it (form fields, bearer token); the reply's data. */
    fun post(s: ServerStandIn, path: String, token: String? = null, vararg fields: Pair<String, String>): JsonObject {
        val form = FormBody.Builder().apply { fields.forEach { add(it.first, it.second) } }.build()
        val request = Request.Builder().url(s.baseUrl + path.removePrefix("/")).post(form)
            .apply { if (token != null) header("Authorization", "Bearer $token") }.build()
        val body = http.newCall(request).execute().use { it.body!!.string() }
        val reply = JsonParser.parseString(body).asJsonObject
        check(reply["code"].asInt == 100000) { "$path: $body" }
        return if (reply["data"]?.isJsonObject == true) reply["data"].asJsonObject else JsonObject()
    }

    /** Phone login (SMS code, /api/u/rl, /api/token); a new user gets the name. */
    fun login(s: ServerStandIn, phone: String, name: String): LoginEntity {
        post(s, "/api/user/sms", null, "phone" to phone, "scene" to "login")
        val code = s.table("sms").last { it["phone"] == phone }["code"] as String
        post(s, "/api/u/rl", null, "username" to phone, "phone_password" to code)
        s.table("users").first { it["phone"] == phone }["name"] = name
        val data = post(s, "/api/token", null, "username" to phone, "phone_password" to code, "grant_type" to "password")
        return Gson().fromJson(data, LoginEntity::class.java)
    }

    /** Logs in and stores the session as the login screens do. */
    fun signIn(s: ServerStandIn, phone: String, name: String): LoginEntity =
        login(s, phone, name).also {
            CacheUtil.setLoginInfo(it)
            CacheUtil.setUser(it.user, false)
        }

    fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Like awaitMain, but the main looper's clock also moves on (screens load 500 ms after they show). */
    fun await(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 5000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(10)
        }
        assertTrue("no reply within 5 s", done())
    }

    /** Every text shown under root, in order. */
    fun texts(root: View): List<String> = when (root) {
        is TextView -> listOf(root.text.toString())
        is ViewGroup -> (0 until root.childCount).flatMap { texts(root.getChildAt(it)) }
        else -> emptyList()
    }

    /** Taps what shows text: the nearest view around it that takes clicks (a list row, a button). */
    fun click(root: View, text: String) {
        try {
            await { find(root, text) != null }
        } catch (e: AssertionError) {
            throw AssertionError("no \"$text\" in ${texts(root)}")
        }
        var view: View? = find(root, text)
        while (view != null && !view.hasOnClickListeners() && view.parent !is RecyclerView) view = view.parent as? View
        // a list row whose tap target is a view beside the label (the placeholder row layouts)
        if (view != null && !view.hasOnClickListeners()) view = listening(view)
        view!!.performClick()
        idle()
    }

    private fun listening(root: View): View? = when {
        root.hasOnClickListeners() -> root
        root is ViewGroup -> (0 until root.childCount).firstNotNullOfOrNull { listening(root.getChildAt(it)) }
        else -> null
    }

    private fun find(root: View, text: String): View? = when {
        root is TextView && root.text.toString() == text && root.isShown -> root
        root is ViewGroup -> (0 until root.childCount).firstNotNullOfOrNull { find(root.getChildAt(it), text) }
        else -> null
    }

    /** Starts the main screen and taps its "我的" tab; the own profile shown there. */
    fun mineTab(): MineFragment {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val main = activity.topFragment as MainPageFragment
        val tabs = main.requireView().findViewById<CommonTabLayout>(R.id.navigation)!!
        (tabs.getChildAt(0) as ViewGroup).getChildAt(4).performClick()
        idle()
        return main.childFragmentManager.findFragmentByTag(MainPageFragment.FRAGMENT_MY) as MineFragment
    }
}
