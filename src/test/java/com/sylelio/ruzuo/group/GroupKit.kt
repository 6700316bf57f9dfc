/*
 * Helpers shared by the group tests: signing users up on ServerStandIn, storing their session in
 * the app, opening a screen through a real CoreActivity launch, and tapping views. Others find
 * dialogs and list rows or wait on the main looper. open records every activity it builds in a
 * file-level list, and closeScreens destroys them in reverse. Each test's teardown must therefore
 * call closeScreens before the next test opens anything. Taps sleep past the app's double-tap
 * guard and then idle the looper, so a test's steps take effect in order.
 */
package com.sylelio.ruzuo.group

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.ContextWrapper
import android.os.Bundle
import android.os.Looper
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.base.library.awaitMain
import com.base.library.base.CoreActivity
import com.base.library.base.entity.LoginEntity
import com.base.library.navigation.NavigationFragment
import com.base.library.net.utils.CacheUtil
import com.google.gson.JsonObject
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import standin.ServerStandIn
import standin.phoneLogin
import standin.postForm

/** A user signed up through the stand-in's SMS login: id, token and what /api/token answered. */
class Member(val id: Int, val token: String, val login: LoginEntity)

/** A form POST to the stand-in as the given token's user (another phone, outside the app); the reply's data. */
fun ServerStandIn.call(token: String?, path: String, vararg fields: Pair<String, Any>): JsonObject =
    postForm(token, path, *fields).takeIf { it.isJsonObject }?.asJsonObject ?: JsonObject()

/** Logs a phone in as the app does (SMS code, /api/u/rl, /api/token) and gives the user a name. */
fun ServerStandIn.signUp(phone: String, name: String): Member {
    // user!! fails if the login answer carries no user.
    val login = phoneLogin(phone, name)
    return Member(login.user!!.user_id, login.access_token, login)
}

/** Stores that user's session on the device, as the login screen does. */
fun signIn(member: Member) {
    // Both the login info and its user are replaced, so signing in again switches the app's user.
    CacheUtil.setLoginInfo(member.login)
    CacheUtil.setUser(member.login.user)
}

/** A group made by the creator on the stand-in, as CreateGroupFragment saves it; its id. */
fun ServerStandIn.newGroup(creator: Member, name: String = "读书会"): Int =
    call(creator.token, "/api/group/save", "group_id" to "0", "name" to name, "portrait" to "${baseUrl}p.png", "introduce" to "一起读书", "label_id" to "")["group_id"].asInt

/**
 * Holds every controller that open builds, the host included, until closeScreens destroys and
 * clears them.
 */
private val opened = mutableListOf<ActivityController<*>>()

/** Opens a screen the way the app does from outside a screen (CoreActivity.newInstance); the shown fragment. */
fun <T : NavigationFragment> open(screen: Class<T>, args: Bundle = Bundle()): T {
    // A plain AppCompatActivity serves only as the starting context: newInstance starts
    // CoreActivity from it, and that started intent is taken from the host's shadow to build the
    // real screen.
    val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().also { opened += it }.get()
    CoreActivity.newInstance(host, screen, args)
    val activity = Robolectric.buildActivity(CoreActivity::class.java, shadowOf(host).nextStartedActivity).setup()
        .also { opened += it }.get()
    // Idling runs the pending fragment transactions, so topFragment is the requested screen.
    idle()
    @Suppress("UNCHECKED_CAST")
    return activity.topFragment as T
}

fun idle() = shadowOf(Looper.getMainLooper()).idle()

/** Taps a view; waits out the screens' 300 ms double-tap guard first. */
fun tap(view: View) {
    // Sleeps 350 ms of real time, 50 ms over the 300 ms guard.
    Thread.sleep(350)
    view.performClick()
    idle()
}

/** Closes the screens a test opened, so their bus observers do not answer the next test's events. */
fun closeScreens() {
    // Reversed so that the CoreActivity is torn down before the host that started it; activities
    // already destroyed are skipped.
    opened.reversed().forEach { if (!it.get().isDestroyed) it.pause().stop().destroy() }
    opened.clear()
}

/** The dialog on top among those this screen's activity shows. */
fun topDialog(page: Fragment): Dialog = shownDialog(page)!!

/**
 * The last shown dialog whose activity is the page's activity, or null if there is none.
 */
fun shownDialog(page: Fragment): Dialog? = ShadowDialog.getShownDialogs().lastOrNull { d ->
    var c: Context = d.context
    // Unwraps the dialog's context down to its Activity, so dialogs of another screen still in
    // Robolectric's list are ignored.
    while (c !is Activity && c is ContextWrapper) c = c.baseContext
    d.isShowing && c === page.requireActivity()
}

/** Taps a button of the screen's dialog on top (publicDialog: R.id.joinNewRoom confirms). */
fun tapDialog(page: Fragment, id: Int) = tap(topDialog(page).findViewById(id))

/** The row at position as laid out on the screen (the list is laid out first, as a frame would). */
fun row(list: RecyclerView, position: Int): View {
    // Measured 1080 wide and at most 1920 high, then laid out at that height, so only rows within
    // that first screen get view holders; a position further down gives null and the !! fails.
    list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST))
    list.layout(0, 0, 1080, list.measuredHeight)
    return list.findViewHolderForAdapterPosition(position)!!.itemView
}

/**
 * Uses awaitMain with its default stepping, unlike the home tests' await, which moves the looper
 * clock 100 ms per step.
 */
fun waitFor(done: () -> Boolean) = awaitMain(done = done)
