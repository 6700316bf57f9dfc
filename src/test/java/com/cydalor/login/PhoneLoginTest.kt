/*
 * Drives the phone sign-in screens through LoginScreens against a ServerStandIn that holds one
 * known user, then checks where the app lands, what the server's tables recorded and what
 * CacheUtil and MMKV keep. Each test opens the phone input, requests an SMS code, types the code
 * screens.issuedCode reports, and uses screens.await because results arrive asynchronously. start
 * must run before any screen opens, since the server and ARouter are set up there, and stop shuts
 * the server down after each test.
 */
package com.cydalor.login

import android.widget.EditText
import com.base.library.net.utils.CacheUtil
import com.cydalor.login.fragment.BetaUserWelcomeFragment
import com.cydalor.login.fragment.ContactsFriends2Fragment
import com.cydalor.login.fragment.InviteCodeInputFragment
import com.cydalor.login.fragment.TelInputFragment
import com.cydalor.login.fragment.UserInitFragment
import com.sylelio.ruzuo.MainActivity
import com.sylelio.ruzuo.jump.JumpPersonalActivity
import com.alibaba.android.arouter.launcher.ARouter
import com.tencent.mmkv.MMKV
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast
import standin.ServerStandIn
import standin.pressDelete

/** Phone login through LoginActivity -> TelInputFragment, and an invited phone's invite code. */
@RunWith(RobolectricTestRunner::class)
class PhoneLoginTest {
    private lateinit var server: ServerStandIn
    private lateinit var screens: LoginScreens
    private val phone = "13800138000"

    @Before
    fun start() {
        server = ServerStandIn().start().pointAppHere()
        screens = LoginScreens(server)
        ARouter.init(screens.app)
        // Seeds user 501 under this phone number, so signing in with it finds an existing account,
        // which is why returningUserLandsOnMain expects user_id 501 in CacheUtil.
        server.table("users").add(server.row("user_id" to 501, "phone" to phone, "name" to "老王", "sex" to "1", "portrait" to ""))
    }

    @After
    fun stop() = server.shutdown()

    @Test
    fun returningUserLandsOnMain() {
        val (activity, tel) = screens.openPhoneInput()
        screens.requestCode(tel, phone)
        screens.typeCode(tel, screens.issuedCode(phone))
        // The sign-in reply arrives asynchronously, so the test waits until some activity has been
        // started before asserting anything.
        screens.await { screens.started() != null }

        assertEquals(MainActivity::class.java.name, screens.started())
        assertTrue(activity.isFinishing)
        // single() also asserts that exactly one token row was written, and that token must equal
        // the cached access_token.
        val token = server.table("tokens").single()
        assertEquals(token["token"], CacheUtil.getLoginInfo()?.access_token)
        assertEquals(501, CacheUtil.getUser()?.user_id)
        // The SMS row must be marked used once it has signed someone in.
        assertEquals(true, server.table("sms").single()["used"])
    }

    @Test
    fun wrongCodeShowsTheErrorAndStays() {
        val (activity, tel) = screens.openPhoneInput()
        screens.requestCode(tel, phone)
        // Adds one to the issued code modulo 10000 and pads it to four digits, so it always
        // differs: 9999 becomes 0000, and 0420 (read as 420) becomes 0421.
        val wrong = String.format("%04d", (screens.issuedCode(phone).toInt() + 1) % 10000)
        screens.typeCode(tel, wrong)
        screens.await { ShadowToast.getTextOfLatestToast() != null }

        assertEquals(screens.app.getString(R.string.user_error_checkcode), ShadowToast.getTextOfLatestToast())
        // A wrong code must leave no trace: the phone input stays on top, nothing is started, and
        // no token or login info exists.
        assertSame(tel, activity.topFragment)
        assertFalse(activity.isFinishing)
        assertNull(screens.started())
        assertTrue(server.table("tokens").isEmpty())
        assertNull(CacheUtil.getLoginInfo())
    }

    @Test
    fun deleteInAnEmptyCodeBoxClearsTheBoxBeforeAndTheCorrectedCodeSignsIn() {
        val (_, tel) = screens.openPhoneInput()
        screens.requestCode(tel, phone)
        val code = screens.issuedCode(phone)
        // Looks up the i-th one-character box of the code row on each call instead of holding the
        // view.
        val box = { i: Int -> tel.binding!!.loginInputCode.getChildAt(i) as EditText }
        box(0).setText(code.substring(0, 1))
        // Puts a wrong second digit (the real one plus one, mod 10, so 7 becomes 8 and 9 becomes
        // 0), and filling it moves focus on to the third box.
        box(1).setText(((code[1] - '0' + 1) % 10).toString())
        assertTrue(box(2).isFocused)

        // Delete in the empty third box moves focus back and clears the second box, so the boxes
        // joined with | read as the first digit then two empties, e.g. "4||".
        pressDelete(box(2))
        assertTrue(box(1).isFocused)
        assertEquals(code.substring(0, 1) + "||", (0..2).joinToString("|") { box(it).text })

        (1..3).forEach { box(it).setText(code.substring(it, it + 1)) }
        // Refilling boxes 1 to 3 with the right digits completes the code, which then signs in.
        screens.await { screens.started() != null }
        assertEquals(MainActivity::class.java.name, screens.started())
    }

    @Test
    fun invitedPhoneNeedsAValidInviteCodeWhichTheNewUserKeeps() {
        val invited = "13900000001" // on the stand-in's invite list with code 888888
        val (activity, tel) = screens.openPhoneInput()
        tel.binding!!.loginTelInput.setText(invited)
        // An invited number leads to InviteCodeInputFragment rather than straight to the code
        // step.
        tel.binding!!.loginNext.performClick()
        screens.await { activity.topFragment is InviteCodeInputFragment }
        val invite = (activity.topFragment as InviteCodeInputFragment).binding!!

        invite.inviteCode.setText("123456")
        invite.codeButton.performClick()
        // An unknown invite code gives this toast and keeps the invite page on top.
        screens.await { ShadowToast.getTextOfLatestToast() == "无效的邀请码" }
        assertTrue(activity.topFragment is InviteCodeInputFragment)

        invite.inviteCode.setText("888888")
        invite.codeButton.performClick()
        // Only after the valid code does the flow return to the phone input and an SMS row for the
        // invited number appear.
        screens.await { activity.topFragment is TelInputFragment && server.table("sms").any { it["phone"] == invited } }
        screens.typeCode(activity.topFragment as TelInputFragment, screens.issuedCode(invited))
        screens.await { activity.topFragment is UserInitFragment }
        // The new user row keeps the invite code, and the server marks that code used.
        assertEquals("888888", server.table("users").single { it["phone"] == invited }["invited_code"])
        assertEquals(true, server.table("invite_codes").single { it["code"] == "888888" }["used"])

        // the beta sign-up's people step ends on the beta welcome page; its button opens the personal page
        activity.present(ContactsFriends2Fragment())
        // Presents ContactsFriends2Fragment directly, then settles so the fragment transaction
        // finishes before its button is clicked.
        screens.settle()
        (activity.topFragment as ContactsFriends2Fragment).binding!!.skipButton.performClick()
        screens.await { activity.topFragment is BetaUserWelcomeFragment }
        (activity.topFragment as BetaUserWelcomeFragment).binding!!.codeButton.performClick()
        assertEquals(JumpPersonalActivity::class.java.name, screens.started())

        // a later sign-up on this device with a number that is not invited leaves no beta flag or invite code behind
        val (_, next) = screens.openPhoneInput()
        screens.requestCode(next, "13800000009")
        // Reads the same multi-process MMKV group the app writes, where false and empty are what
        // an absent key returns.
        val beta = MMKV.mmkvWithID("MMKV_IS_BETA_USER_GROUP", MMKV.MULTI_PROCESS_MODE)!!
        assertFalse(beta.decodeBool("MMKV_IS_BETA_USER_TAG", false))
        assertEquals("", beta.decodeString(InviteCodeInputFragment.REGISTER_INVITE_CODE, ""))
    }
}
