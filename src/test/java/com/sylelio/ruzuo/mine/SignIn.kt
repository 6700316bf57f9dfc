/*
 * Shared helpers for the mine tests: sending requests to the server as the app would, signing in
 * by storing the login in CacheUtil, and driving views on Robolectric's paused main looper. await
 * and click advance the looper's clock in 50 ms steps until a condition holds, so screens that
 * load after a delay get the time they need. texts and find walk the view tree depth-first.
 * mineTab builds MainActivity, so callers must run signIn first if the tab is to open signed in.
 */
package com.sylelio.ruzuo.mine

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.base.library.awaitMain
import com.base.library.base.entity.LoginEntity
import com.base.library.net.utils.CacheUtil
import com.flyco.tablayout.CommonTabLayout
import com.google.gson.JsonObject
import com.sylelio.ruzuo.MainActivity
import com.sylelio.ruzuo.R
import com.sylelio.ruzuo.home.MainPageFragment
import java.time.Duration
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import standin.ServerStandIn
import standin.phoneLogin
import standin.postForm

/** Test helpers for the signed-in screens: login through the stand-in's own paths, waiting, tapping what shows. */
object SignIn {
    /** A request to the stand-in as the app sends it (form fields, bearer token); the reply's data. */
    fun post(s: ServerStandIn, path: String, token: String? = null, vararg fields: Pair<String, String>): JsonObject =
        s.postForm(token, path, *fields).takeIf { it.isJsonObject }?.asJsonObject ?: JsonObject()

    /** Phone login (SMS code, /api/u/rl, /api/token); a new user gets the name. */
    fun login(s: ServerStandIn, phone: String, name: String): LoginEntity = s.phoneLogin(phone, name)

    /** Logs in and stores the session as the login screens do. */
    fun signIn(s: ServerStandIn, phone: String, name: String): LoginEntity =
        login(s, phone, name).also {
            // The session is stored before any screen is built, which mineTab depends on to open
            // signed in.
            CacheUtil.setLoginInfo(it)
            CacheUtil.setUser(it.user, false)
        }

    /**
     * Runs every task already due on the paused main looper without moving its clock.
     */
    fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Like awaitMain, but the main looper's clock also moves on (screens load 500 ms after they show). */
    fun await(done: () -> Boolean) = awaitMain({ shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)) }, done)

    /** Every text shown under root, in order. */
    fun texts(root: View): List<String> = when (root) {
        is TextView -> listOf(root.text.toString())
        is ViewGroup -> (0 until root.childCount).flatMap { texts(root.getChildAt(it)) }
        else -> emptyList()
    }

    /** Taps what shows text: the nearest view around it that takes clicks (a list row, a button). */
    fun click(root: View, text: String) {
        try {
            // Waits for the text to be shown before searching for it.
            await { find(root, text) != null }
        } catch (e: AssertionError) {
            // The failure lists every text under root, showing what the screen held instead.
            throw AssertionError("no \"$text\" in ${texts(root)}")
        }
        var view: View? = find(root, text)
        // Climbs from the matched text to the first ancestor with a click listener, or stops at a
        // RecyclerView's direct child, which is the row itself.
        while (view != null && !view.hasOnClickListeners() && view.parent !is RecyclerView) view = view.parent as? View
        // !! throws if the parent chain ran out without reaching a clickable view.
        view!!.performClick()
        // Runs whatever the click posted before returning.
        idle()
    }

    private fun find(root: View, text: String): View? = when {
        // Only shown views match, so the same text on a hidden page is skipped; the first match in
        // depth-first order wins.
        root is TextView && root.text.toString() == text && root.isShown -> root
        root is ViewGroup -> (0 until root.childCount).firstNotNullOfOrNull { find(root.getChildAt(it), text) }
        else -> null
    }

    /** Starts the main screen and taps its "我的" tab; the own profile shown there. */
    fun mineTab(): MineFragment {
        // setup() takes the activity through create, start and resume.
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val main = activity.topFragment as MainPageFragment
        // The tab layout's first child holds the tab views, and its fifth is the 我的 tab clicked
        // next.
        val tabs = main.requireView().findViewById<CommonTabLayout>(R.id.navigation)!!
        (tabs.getChildAt(0) as ViewGroup).getChildAt(4).performClick()
        idle()
        // Looked up by tag in the main page's child manager; the cast fails if the click did not
        // create that tab.
        return main.childFragmentManager.findFragmentByTag(MainPageFragment.FRAGMENT_MY) as MineFragment
    }
}
