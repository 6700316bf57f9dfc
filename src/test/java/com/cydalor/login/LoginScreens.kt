/*
 * Helper for login tests: it starts LoginActivity, drives its fragments and signs in, all against
 * a ServerStandIn whose sms table holds the codes sent. Creating it clears the stored login and
 * user. openPhoneInput returns the activity and the phone screen, requestCode and typeCode work
 * that screen, and issuedCode reads the code back from the server. signIn skips the screens and
 * calls the API directly.
 */
package com.cydalor.login

import android.os.Looper
import android.widget.EditText
import com.base.library.awaitMain
import com.base.library.base.entity.LoginEntity
import com.base.library.net.ApiServiceManager
import com.base.library.net.utils.CacheUtil
import com.cydalor.login.fragment.LoginFragment
import com.cydalor.login.fragment.TelInputFragment
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import standin.ServerStandIn
import java.time.Duration

/** Drives the login screens under Robolectric against the backend stand-in. */
class LoginScreens(val server: ServerStandIn) {
    val app = RuntimeEnvironment.getApplication()

    init {
        // signed out: the session store outlives a single test
        CacheUtil.setLoginInfo(null)
        CacheUtil.setUser(null, false)
    }

    fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Lets the screens' lazy loads run (they start 500 ms after a screen shows). */
    fun settle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))

    fun await(done: () -> Boolean) = awaitMain(done = done)

    /** The activity the app started last (ARouter starts from the application), or null. */
    fun started(): String? = shadowOf(app).peekNextStartedActivity()?.component?.className

    /** LoginActivity, from its LoginFragment on to the phone input. */
    fun openPhoneInput(): Pair<LoginActivity, TelInputFragment> {
        val activity = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        // idle lets the first fragment attach before it is read from topFragment.
        idle()
        (activity.topFragment as LoginFragment).binding!!.loginBetaTelBtn.performClick()
        // After the click, the looper must run before the phone screen becomes the top fragment.
        idle()
        return activity to activity.topFragment as TelInputFragment
    }

    /** Types the phone, asks for the code and waits until the code input shows. */
    fun requestCode(tel: TelInputFragment, phone: String) {
        val b = tel.binding!!
        b.loginTelInput.setText(phone)
        b.loginNext.performClick()
        // Both conditions must hold: the server has recorded an SMS for this phone and the screen
        // shows the code group. So the wait covers both the request and the screen's response to
        // the reply.
        await { server.table("sms").any { it["phone"] == phone } && b.groupCode.visibility == android.view.View.VISIBLE }
    }

    /**
     * last returns the newest code after several sends, and throws NoSuchElementException when
     * none was sent.
     */
    fun issuedCode(phone: String): String = server.table("sms").last { it["phone"] == phone }["code"] as String

    /** Types the code box by box, as a person does; the last box sends it. */
    fun typeCode(tel: TelInputFragment, code: String) {
        val boxes = tel.binding!!.loginInputCode
        // Box i gets character i, so "1234" fills boxes 0 to 3.
        code.forEachIndexed { i, c -> (boxes.getChildAt(i) as EditText).setText(c.toString()) }
        // idle runs the send that the last box starts.
        idle()
    }

    /** Signs in through the stand-in's own paths (SMS code, login, token) and keeps the session as the app does. */
    fun signIn(phone: String): LoginEntity {
        val api = ApiServiceManager.loginClient
        // blockingFirst waits on the test thread for each reply, so the three calls run strictly
        // in order.
        api.sendSms(phone, "login", "+86").blockingFirst()
        api.phoneLogin(phone, issuedCode(phone), "", "", "+86").blockingFirst()
        // issuedCode is read again and gets the code sent by sendSms above. data()!! throws when
        // the reply has no data.
        val login = api.getToken("password", 2, "", phone, issuedCode(phone)).blockingFirst().data()!!
        CacheUtil.setLoginInfo(login)
        CacheUtil.setUser(login.user)
        return login
    }
}
