/*
 * Covers the app's start from LauncherActivity through the privacy consent dialog to login or
 * main. On first run, the dialog must be agreed to before anything opens. Declining shows a second
 * prompt, whose agree button also goes on. Once consent is kept, later launches show no dialog and
 * pick login or main by whether a login is cached. The tests read dialogs through ShadowDialog and
 * the next started activity through the launcher's shadow, idling the main looper after each tap
 * so posted work runs.
 */
package com.sylelio.ruzuo

import android.content.Intent
import android.os.Looper
import android.widget.TextView
import com.base.library.base.entity.LoginEntity
import com.base.library.net.utils.CacheUtil
import com.cydalor.login.LoginActivity
import com.cydalor.login.fragment.LoginFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** The start, from the launcher through privacy consent to login or main. */
@RunWith(RobolectricTestRunner::class)
class LauncherTest {

    @Before
    fun signedOut() = CacheUtil.setLoginInfo(null) // the session store outlives a single test

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun launch(): LauncherActivity = Robolectric.buildActivity(LauncherActivity::class.java).setup().get()

    private fun dialogText(id: Int): TextView = ShadowDialog.getLatestDialog().findViewById(id)

    /**
     * Reads and consumes the launcher's next started activity, returning its class name, or null
     * when none was started.
     */
    private fun started(launcher: LauncherActivity): String? = shadowOf(launcher).nextStartedActivity?.component?.className

    @Test
    fun consentOnFirstRunThenLoginOrMainWithoutTheDialog() {
        val first = launch()
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        assertEquals("个人信息保护指引", dialogText(R.id.tvTitle).text.toString())
        assertTrue(dialogText(R.id.tvPolicy).text.contains("《隐私政策》"))
        assertNull(shadowOf(first).nextStartedActivity) // nothing opens before consent

        // The entry button is the agree action; it closes the dialog and starts login, since
        // nothing is cached.
        dialogText(R.id.tvButtonEntry).performClick()
        idle()
        assertFalse(dialog.isShowing)
        val loginIntent: Intent = shadowOf(first).nextStartedActivity
        assertEquals(LoginActivity::class.java.name, loginIntent.component?.className)
        assertTrue(first.isFinishing)
        // The login activity is built from the launcher's own intent, so any extras the launcher
        // set are carried over.
        val login = Robolectric.buildActivity(LoginActivity::class.java, loginIntent).setup().get()
        idle()
        assertTrue(login.topFragment is LoginFragment)

        // later launches skip the dialog: no cached login opens login, a cached one opens main
        val shown = ShadowDialog.getShownDialogs().size
        assertEquals(LoginActivity::class.java.name, started(launch()))
        // Any cached login entity is enough to send the launcher to main.
        CacheUtil.setLoginInfo(LoginEntity(false, null, "t1", 7200, "r1", "Bearer"))
        assertEquals(MainActivity::class.java.name, started(launch()))
        assertEquals(shown, ShadowDialog.getShownDialogs().size)
    }

    @Test
    fun disagreeingShowsTheSecondPromptWhoseAgreeGoesOn() {
        val launcher = launch()
        val first = ShadowDialog.getLatestDialog()
        // tvCancelOut on the first dialog is the decline action, which opens the second prompt
        // instead of leaving.
        dialogText(R.id.tvCancelOut).performClick()
        idle()
        assertFalse(first.isShowing)
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
        assertEquals("温馨提示", dialogText(R.id.tvTitle).text.toString())
        assertEquals("放弃使用", dialogText(R.id.tvCancelOut).text.toString())
        // Declining starts nothing.
        assertNull(shadowOf(launcher).nextStartedActivity)

        // Agreeing on the second prompt leads to login, as agreeing on the first one does.
        dialogText(R.id.tvButtonEntry).performClick()
        idle()
        assertEquals(LoginActivity::class.java.name, started(launcher))
        val shown = ShadowDialog.getShownDialogs().size
        launch()
        assertEquals(shown, ShadowDialog.getShownDialogs().size) // the consent was kept
    }
}
