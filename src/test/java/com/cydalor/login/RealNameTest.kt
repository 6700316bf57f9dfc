/*
 * Covers real-name verification as the account screen opens it: a signed-in user reaches
 * TelInputFragment in real-name mode, confirms the phone by SMS and then fills in
 * RealNameFragment. openRealName does the sign-in and then replays the activity start the way the
 * system would. The first test checks that malformed ID numbers keep the submit button disabled
 * and send no request, and that a valid one comes back masked and is cached. The second test
 * checks that the resend button works again after the countdown is stopped.
 */
package com.cydalor.login

import androidx.appcompat.app.AppCompatActivity
import com.base.library.base.CoreActivity
import com.base.library.net.utils.CacheUtil
import com.cydalor.login.fragment.RealNameFragment
import com.cydalor.login.fragment.TelInputFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import standin.ServerStandIn

/** Real-name verification, opened as the account screen opens it (TelInputFragment with RealNameFragment.bundle). */
@RunWith(RobolectricTestRunner::class)
class RealNameTest {
    private lateinit var server: ServerStandIn
    private lateinit var screens: LoginScreens
    private val phone = "13600136000"

    @Before
    fun start() {
        server = ServerStandIn().start().pointAppHere()
        screens = LoginScreens(server)
    }

    @After
    fun stop() = server.shutdown()

    /** The account screen's way in: the phone input in real-name mode, for a signed-in user. */
    private fun openRealName(): CoreActivity {
        // The session must exist before the screen opens, because this mode is for a signed-in
        // user.
        screens.signIn(phone)
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        CoreActivity.newInstance(host, TelInputFragment::class.java, RealNameFragment.bundle)
        // CoreActivity.newInstance only started an intent from the host; that intent is taken from
        // the host's shadow and built into the real activity here.
        return Robolectric.buildActivity(CoreActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()
    }

    @Test
    fun validIdIsVerifiedAndAMalformedOneRefused() {
        val activity = openRealName()
        val tel = activity.topFragment as TelInputFragment
        screens.requestCode(tel, phone)
        // The code request carries the scene "real_name", unlike a login code.
        assertEquals("real_name", server.table("sms").last()["scene"])
        screens.typeCode(tel, screens.issuedCode(phone))
        screens.await { activity.topFragment is RealNameFragment }

        val form = (activity.topFragment as RealNameFragment).binding!!
        form.realnameName.setText("张三")
        form.realnameCrad.setText("110105194913310021") // month 13
        assertFalse(form.realnameNext.isEnabled)
        // Only 13 characters, too short for an 18-character ID.
        form.realnameCrad.setText("1101051949123")
        assertFalse(form.realnameNext.isEnabled)
        // While the ID is invalid, no verify request is sent at all.
        assertTrue(server.log.none { it.first == "/api/user/realNameVerify" })

        // A final X is accepted as the check character.
        form.realnameCrad.setText("11010519491231002X")
        assertTrue(form.realnameNext.isEnabled)
        form.realnameNext.performClick()
        screens.await { form.realnameTitle.text.toString() == "实名认证成功" }
        // The name is masked to its first character plus stars, "张三" becoming "张**".
        assertEquals("张**", form.realnameNameTv2.text.toString())
        // The ID keeps its first four and last four characters with ten stars between them; the
        // server stores the same masked forms.
        assertEquals("1101**********002X", form.realnameCradTv2.text.toString())
        val me = server.table("users").single { it["phone"] == phone }
        assertEquals(listOf("张**", "1101**********002X"), listOf(me["real_name"], me["id_card"]))
        assertTrue(CacheUtil.isRealName())
    }

    @Test
    fun resendCanBeTappedAgainOnceANewCodeIsSent() {
        val tel = openRealName().topFragment as TelInputFragment
        screens.requestCode(tel, phone)
        tel.stopCodeTimer() // the 60 s countdown is over
        val resend = tel.binding!!.loginCodeResend
        resend.performClick()
        // The wait is for a second real_name SMS and a resend label that is no longer the enabled
        // text, showing that a new countdown is running.
        screens.await { server.table("sms").count { it["scene"] == "real_name" } == 2 && resend.text != screens.app.getString(R.string.login_resend_code_enable) }
        // The button stays clickable while its countdown runs.
        assertTrue(resend.isClickable)
    }
}
