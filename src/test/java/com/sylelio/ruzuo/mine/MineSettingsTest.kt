/*
 * Tests the settings page reached from the mine tab: sign-out, the account-closing check, and the
 * about row. start() signs in, opens the mine tab and taps settings, so every test begins with
 * SettingFragment on top. top re-reads the top fragment after each navigation. Outcomes are
 * checked in the CacheUtil session, the server's tables and the activities the screen starts.
 */
package com.sylelio.ruzuo.mine

import com.base.library.navigation.NavigationFragment
import com.base.library.net.utils.CacheUtil
import com.cydalor.login.LoginActivity
import com.sylelio.ruzuo.BuildConfig
import com.sylelio.ruzuo.R
import com.sylelio.ruzuo.mine.SignIn.click
import com.sylelio.ruzuo.mine.SignIn.texts
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import standin.ServerStandIn

/** The settings page: sign-out, closing the account, about. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h4000dp") // every row of the settings lists on screen
class MineSettingsTest {
    private lateinit var server: ServerStandIn
    private lateinit var mine: MineFragment
    /**
     * The signed-in user's id, kept so later checks can match server rows.
     */
    private var myId = 0

    @Before
    fun start() {
        server = ServerStandIn().start().pointAppHere()
        myId = SignIn.signIn(server, "13800000001", "小明").user!!.user_id
        mine = SignIn.mineTab()
        SignIn.await { mine.binding?.userName?.text == "小明" }
        mine.binding!!.settingButton.performClick()
        // Runs the queued main-looper work so the settings page is on top before a test reads it.
        SignIn.idle()
    }

    @After
    fun stop() = server.shutdown()

    private val top get() = NavigationFragment.getTopFragment(mine.requireActivity().supportFragmentManager)!!

    @Test
    fun logoutOpensTheLoginScreenWithTheSessionCleared() {
        (top as SettingFragment).binding!!.settingLogout.performClick()
        SignIn.idle()
        // Confirms the dialog that the logout button opens.
        ShadowDialog.getLatestDialog().findViewById<android.view.View>(R.id.dialog_ok)!!.performClick()
        val activity = shadowOf(mine.requireActivity())
        // The started intent is only peeked, so it stays queued.
        SignIn.await { activity.peekNextStartedActivity()?.component?.className == LoginActivity::class.java.name }
        assertFalse(CacheUtil.isLogin())
        assertNull(CacheUtil.getUser())
        // Signing out must also remove the user's tokens on the server.
        assertTrue(server.table("tokens").none { it["user_id"] == myId })
    }

    @Test
    fun closingTheAccountListsWhatBlocksIt() {
        // A group owned by the user is inserted straight into the server's table, with no request,
        // so that it blocks account closing.
        server.table("groups").add(server.row("group_id" to 77, "user_id" to myId, "name" to "读书吧", "status" to 2))
        click(top.requireView(), mine.getString(R.string.setting_account))
        click(top.requireView(), "注销账户")
        val logoff = top as LogoffFragment
        SignIn.await { logoff.binding!!.logoffSummary.text.startsWith("注销后") }

        // The terms box is ticked first, before the button is pressed.
        logoff.binding!!.logoffTips.isChecked = true
        logoff.binding!!.logoffBtn.performClick()
        SignIn.idle()
        val check = top as Logoff2Fragment
        SignIn.await { "你还是「读书吧」的吧主" in texts(check.requireView()) }
        assertTrue("请先转让或解散你创建的吧" in texts(check.requireView()))
        // The blocked closing leaves the session signed in.
        assertTrue(CacheUtil.isLogin())
    }

    @Test
    fun aboutShowsTheBuildVersion() {
        click(top.requireView(), mine.getString(R.string.setting_about))
        val about = top as AboutFragment
        // Waits on the BuildConfig suffix; the next line then pins the whole text, app name
        // included.
        SignIn.await { about.binding?.aboutName?.text?.endsWith("v${BuildConfig.VERSION_NAME}") == true }
        assertEquals("${mine.getString(R.string.app_name)} v2.0.0", about.binding!!.aboutName.text.toString())
    }
}
