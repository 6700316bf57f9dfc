// Shared by the home and recommendation tests: users signed in on the backend stand-in, the main screen, taps.
package com.sylelio.ruzuo.home

import android.os.Looper
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import com.base.library.awaitMain
import com.base.library.base.entity.LoginEntity
import com.base.library.net.utils.CacheUtil
import com.sylelio.ruzuo.MainActivity
import com.sylelio.ruzuo.R
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import standin.ServerStandIn
import standin.phoneLogin
import standin.postForm
import java.time.Duration

/** A user of the backend stand-in, signed in through its own paths (SMS code, /api/u/rl, /api/token). */
class Account(private val server: ServerStandIn, val token: String, val login: LoginEntity) {
    /**
     * Read from login on every access, so it fails if the login answer had no user.
     */
    val id: Int get() = login.user!!.user_id

    /** A form POST as the app sends it, with this user's token; answers the envelope's data. */
    fun post(path: String, vararg fields: Pair<String, String>): String = call(server, path, token, *fields)

    /** Creates a live room, as the app's create dialog does. */
    fun live(name: String) = post(
        "/api/room/save", "name" to name, "notice" to "", "mode" to "1", "auth" to "1", "label_id" to "", "room_id" to "", "out_url" to ""
    )

    /** Schedules a reservation two hours ahead, as the app's reservation screen does. */
    fun reserve(name: String) = post(
        "/api/room/save", "name" to name, "notice" to "聊聊最近读的书", "mode" to "2", "auth" to "1", "label_id" to "",
        "start_at" to (System.currentTimeMillis() / 1000 + 7200).toString(), "operate" to "1", "invite_users" to "",
        "room_id" to "", "group_id" to "", "vote_options" to "", "out_url" to ""
    )

    /** Makes this user the app's session. */
    fun signInApp() {
        // The same two writes as signIn in the group tests: the login info, then its user.
        CacheUtil.setLoginInfo(login)
        CacheUtil.setUser(login.user)
    }
}

/**
 * The reply is turned into text with toString, so post hands back the JSON as a string.
 */
private fun call(server: ServerStandIn, path: String, token: String?, vararg fields: Pair<String, String>): String =
    server.postForm(token, path, *fields).toString()

/** Signs a phone up and in, and gives the user a complete profile (name, portrait, sex). */
fun ServerStandIn.account(phone: String, name: String): Account {
    // phoneLogin runs the SMS login and names the user, and the profile fields are filled in next.
    val login = phoneLogin(phone, name)
    // portrait and sex are written to the server's users row, found by phone.
    table("users").first { it["phone"] == phone }.apply { put("portrait", baseUrl + "p.png"); put("sex", "1") }
    // The same values are copied into the login's user, so the session the app stores matches the
    // server row without another fetch.
    login.user!!.apply { this.name = name; portrait = baseUrl + "p.png"; sex = "1" }
    return Account(this, login.access_token, login)
}

/** Drives the main looper until done() holds (replies come from RxJava's io threads), its clock moving on. */
fun await(done: () -> Boolean) {
    // Each step advances the looper's clock by 100 ms, so a 500 ms delayed load comes due after
    // five steps.
    awaitMain({ shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)) }, done) // the screens' lazy loads wait 500 ms
    // One more idle runs whatever the last step posted.
    shadowOf(Looper.getMainLooper()).idle()
}

/** Starts the app's main screen for the signed-in user. */
fun launchMain(): MainActivity {
    // every device has an ANDROID_ID (the web pages' user agent reads it); Robolectric's has none
    Settings.Secure.putString(RuntimeEnvironment.getApplication().contentResolver, Settings.Secure.ANDROID_ID, "5f3c2a7d9e1b4c60")
    // setup runs create, start and resume, so the screen and its fragments exist when this
    // returns.
    return Robolectric.buildActivity(MainActivity::class.java).setup().get()
}

/** Taps the main screen's bottom tab i (0 home, 1 explore, 2 the middle slot, 3 messages, 4 mine). */
fun MainActivity.tab(i: Int) = tap((findViewById<ViewGroup>(R.id.navigation).getChildAt(0) as ViewGroup).getChildAt(i))

/** The first added fragment of type T, searched through every fragment's children. */
inline fun <reified T : Fragment> FragmentActivity.fragment(): T? = fragments(supportFragmentManager).firstNotNullOfOrNull { it as? T }

/**
 * Depth-first with each fragment before its children, so fragment<T>() finds the outermost match
 * first.
 */
fun fragments(fm: FragmentManager): List<Fragment> = fm.fragments.flatMap { listOf(it) + fragments(it.childFragmentManager) }

/** The texts of the shown views under v. */
fun texts(v: View): List<String> = when {
    // isShown is false under any hidden ancestor, so a hidden subtree contributes nothing.
    !v.isShown -> emptyList()
    v is TextView -> listOf(v.text.toString())
    v is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
    else -> emptyList()
}

/** Clicks the shown view whose text is t (or its nearest clickable parent). */
fun click(root: View, t: String) {
    // A missing text fails with the list of texts that are shown.
    var v: View = textView(root, t) ?: throw AssertionError("no '$t' in ${texts(root)}")
    // Climbs to the nearest clickable ancestor; if none is clickable, the topmost view reached is
    // tapped.
    while (!v.isClickable) v = v.parent as? View ?: break
    tap(v)
}

/** A person's tap: some time after the last one (the app drops taps less than 300 ms apart), then the click. */
fun tap(v: View) {
    // Waits 300 ms in real time and 300 ms on the looper's clock, so the gap exists on either
    // clock.
    Thread.sleep(300)
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))
    v.performClick()
    // Runs what the click posted before the test goes on.
    shadowOf(Looper.getMainLooper()).idle()
}

/** The shown view whose text is t. */
fun textView(v: View, t: String): View? = when {
    !v.isShown -> null
    // Matches the whole text exactly, and the first match in child order wins.
    v is TextView && v.text.toString() == t -> v
    v is ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { textView(v.getChildAt(it), t) }
    else -> null
}
