/*
 * Shared helpers for the chat tests: Person is a user signed up on ServerStandIn through SMS
 * login, and Device is the emulated phone that runs the app. Person.post sends requests with the
 * user's own token, so other users' actions happen outside the app while the app's session belongs
 * to whoever called useApp. Device starts the app services, grants the needed permissions and
 * installs the calendar provider. It advances the shadow clock in steps, and finds and taps views
 * by text. Each test builds both against one server, and must call Device.stop at the end so the
 * next test starts outside any room.
 */
package com.sylelio.ruzuo.chat

import android.Manifest
import android.app.Activity
import android.os.Looper
import android.provider.CalendarContract
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.base.library.awaitMain
import com.base.library.base.entity.LoginEntity
import com.base.library.net.utils.CacheUtil
import com.base.library.util.ChatingManager
import com.google.gson.JsonObject
import com.sylelio.ruzuo.MainActivity
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowSystemClock
import standin.AppServices
import standin.CalendarStandIn
import standin.ServerStandIn
import standin.phoneLogin
import standin.postForm
import java.time.Duration

/** A user of the backend stand-in, signed up through its SMS login; post() acts as that user from another phone. */
class Person(private val server: ServerStandIn, val login: LoginEntity) {
    /**
     * Throws if the login came back without a user.
     */
    val id: Int get() = login.user!!.user_id

    /**
     * The fields are spread into the server call with this user's access token.
     */
    fun post(path: String, vararg fields: Pair<String, Any>): JsonObject = server.post(login.access_token, path, *fields)

    /** Makes this user the app's session, as the login screen does. */
    fun useApp() {
        // The login info and user are both written, matching the state the login screen leaves.
        CacheUtil.setLoginInfo(login)
        CacheUtil.setUser(login.user)
    }
}

/**
 * A reply that is not a JSON object yields an empty JsonObject, so callers never get a null back
 * from here.
 */
fun ServerStandIn.post(token: String?, path: String, vararg fields: Pair<String, Any>): JsonObject =
    postForm(token, path, *fields).takeIf { it.isJsonObject }?.asJsonObject ?: JsonObject()

/**
 * The name is also set on the returned user object, so code reading login.user sees the requested
 * name.
 */
fun ServerStandIn.person(phone: String, name: String): Person =
    Person(this, phoneLogin(phone, name).also { it.user!!.name = name })

/** A live room the person made and is in, as the app saves and joins it; its id. */
fun Person.liveRoom(name: String): Int =
    post("/api/room/save", "name" to name, "mode" to 1, "auth" to 1, "room_id" to "")["data"].asJsonObject["room_id"].asInt
        .also { post("/api/room/join", "room_id" to it) }

/** The device: the app's services run, its permissions are granted, the calendar stand-in is in place. */
class Device {
    val app = RuntimeEnvironment.getApplication()
    val services = AppServices(app, ChatingService::class.java)
    /**
     * The calendar provider is registered under CalendarContract.AUTHORITY, so the app's calendar
     * inserts land in it and tests can read its tables.
     */
    val calendar: CalendarStandIn = Robolectric.setupContentProvider(CalendarStandIn::class.java, CalendarContract.AUTHORITY)

    init {
        // Audio and calendar permissions are granted up front, so room and scheduling screens
        // proceed without prompts.
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_CALENDAR, Manifest.permission.READ_CALENDAR)
    }

    fun idle() = services.idle()

    /** Lets time pass, on the device's clock and the wall's (the screens' double-tap guards read the wall's). */
    fun later(ms: Long = 1100) {
        // Real time passes first, for guards that read wall time, and then the shadow clock moves
        // by the same amount.
        Thread.sleep(ms)
        step(ms)
    }

    private fun step(ms: Long) {
        // Advances Robolectric's clock and then runs the services and looper, so delayed callbacks
        // due within ms fire.
        ShadowSystemClock.advanceBy(Duration.ofMillis(ms))
        idle()
    }

    /** Runs the device until done() holds (replies come from other threads), its clock moving 100 ms a step. */
    fun await(done: () -> Boolean) = awaitMain({ step(100) }, done)

    /** The app's main screen, as after login. */
    fun main(): MainActivity = Robolectric.buildActivity(MainActivity::class.java).setup().get().also { idle() }

    /** Brings up the activity the app started last (the system's part). */
    fun <T : Activity> started(type: Class<T>): T {
        // peek leaves the intent in place while waiting; nextStartedActivity then consumes it.
        await { shadowOf(app).peekNextStartedActivity()?.component?.className == type.name }
        val intent = shadowOf(app).nextStartedActivity
        return Robolectric.buildActivity(type, intent).setup().get().also { idle() }
    }

    /** The window on top: the last showing dialog, else the activity. */
    fun top(activity: Activity): View =
        ShadowDialog.getShownDialogs().lastOrNull { it.isShowing }?.window?.decorView ?: activity.window.decorView

    /** Taps the shown view with this text (or the nearest view around it that takes clicks), then lets it settle. */
    fun tap(root: View, text: String) {
        // If no shown TextView matches, the error lists every visible text to help locate the
        // mismatch.
        var v: View = find(root) { it is TextView && it.text.toString() == text } ?: throw AssertionError("no \"$text\" in ${texts(root)}")
        // Climbs from the text to the first ancestor with a click listener; if none has one, it
        // stops at the root and clicks that.
        while (!v.hasOnClickListeners()) v = v.parent as? View ?: break
        v.performClick()
        idle()
    }

    fun tap(v: View) {
        v.performClick()
        idle()
    }

    /**
     * A depth-first search in child order that skips hidden subtrees and returns the first match,
     * or null.
     */
    fun find(root: View, test: (View) -> Boolean): View? = when {
        !root.isShown -> null
        test(root) -> root
        root is ViewGroup -> (0 until root.childCount).firstNotNullOfOrNull { find(root.getChildAt(it), test) }
        else -> null
    }

    /**
     * Collects the visible TextView texts in the same depth-first order; a TextView's own children
     * are not searched.
     */
    fun texts(root: View): List<String> = when {
        !root.isShown -> emptyList()
        root is TextView -> listOf(root.text.toString())
        root is ViewGroup -> (0 until root.childCount).flatMap { texts(root.getChildAt(it)) }
        else -> emptyList()
    }

    /** Enters a live room as the user does: its row on the home list; the room screen once it shows the room. */
    fun enterFromHome(main: MainActivity, name: String): ChatRoomActivity {
        // The row is tapped only after the room name appears on the home list, which loads
        // asynchronously.
        await { name in texts(main.window.decorView) }
        tap(main.window.decorView, name)
        val room = started(ChatRoomActivity::class.java)
        // The room counts as entered only once the voice channel is joined and the screen shows
        // the room's name.
        await { ChatingManager.INSTANCE.isJoinChannel && room.chatRoomFragment.binding?.roomNameTv?.text == name }
        return room
    }

    /** Takes the app out of any room it is still in (the app's own stop) so the next test starts clean. */
    fun stop() {
        // The service is stopped first, then the room is left, and the main looper is drained so
        // leave callbacks finish before the next test.
        ChatingService.stop(app)
        idle()
        ChatingManager.INSTANCE.leaveRoom()
        shadowOf(Looper.getMainLooper()).idle()
    }
}
