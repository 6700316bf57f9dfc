/*
 * Checks that edits to the signed-in user's own profile reach both the server's users table and
 * the session cached by CacheUtil. Each test signs in through SignIn, opens the mine tab, waits
 * for the name, and then navigates by tapping visible texts. top reads whichever fragment is on
 * top of the activity's navigation stack, so it reflects every navigation without being re-stored.
 * me() fetches the user's row afresh on each call, so the asserts see the latest stored values.
 */
package com.sylelio.ruzuo.mine

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.net.Uri
import com.base.library.navigation.NavigationFragment
import com.base.library.net.utils.CacheUtil
import com.sylelio.ruzuo.R
import com.sylelio.ruzuo.mine.SignIn.click
import com.sylelio.ruzuo.mine.SignIn.texts
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import standin.ServerStandIn
import java.io.File
import java.text.SimpleDateFormat

/** Editing the own profile: the personal page's fields are stored on the server and in the session. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h4000dp") // every row of the settings lists on screen
class MineEditTest {
    private lateinit var server: ServerStandIn
    /**
     * Set in start() after sign-in; every test navigates from this tab.
     */
    private lateinit var mine: MineFragment

    @Before
    fun start() {
        server = ServerStandIn().start().pointAppHere()
        SignIn.signIn(server, "13800000001", "小明")
        mine = SignIn.mineTab()
        SignIn.await { mine.binding?.userName?.text == "小明" }
    }

    @After
    fun stop() = server.shutdown()

    /**
     * A getter, not a stored value: each access returns the fragment most recently pushed.
     */
    private val top get() = NavigationFragment.getTopFragment(mine.requireActivity().supportFragmentManager)!!

    /**
     * Matches by the phone that signIn used and queries the table again on every call.
     */
    private fun me() = server.table("users").first { it["phone"] == "13800000001" }

    @Test
    fun nicknameAndBirthdayAreStoredFromThePersonalPage() {
        mine.binding!!.settingButton.performClick()
        SignIn.idle()
        // Rows are found by their string resources, so the test follows the app's current labels.
        click(top.requireView(), mine.getString(R.string.setting_data))
        val personal = top as PersonalsFragment
        SignIn.await { "小明" in texts(personal.requireView()) }

        click(personal.requireView(), mine.getString(R.string.setting_nickname))
        val edit = top as UserEditFragment
        edit.binding!!.userEditText.setText("大明")
        edit.binding!!.editOk.performClick()
        // Waits until the edit screen has closed back to the same personal page instance and that
        // page shows the new name.
        SignIn.await { top === personal && "大明" in texts(personal.requireView()) }
        assertEquals("大明", me()["name"])
        assertEquals("大明", CacheUtil.getUser()!!.name)

        click(personal.requireView(), mine.getString(R.string.setting_birthday))
        // the picker stand-in offers the date it opens on (today), shown as 年月日
        val picker = ShadowDialog.getLatestDialog().window!!.decorView
        // Parses the picker's year-month-day text and reformats it as yyyy-MM-dd, the form then
        // compared with the server row and the session.
        val day = SimpleDateFormat("yyyy-MM-dd").format(SimpleDateFormat("yyyy年MM月dd日").parse(texts(picker).first { "年" in it })!!)
        click(picker, "确定")
        SignIn.await { day in texts(personal.requireView()) }
        assertEquals(day, me()["birthday"])
        assertEquals(day, CacheUtil.getUser()!!.birthday)
    }

    @Test
    fun avatarPickedOnTheMineTabIsStored() {
        // The permissions are granted up front so that tapping the avatar leads straight to
        // picking an image.
        shadowOf(mine.requireActivity().application).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA)
        mine.binding!!.userAvatar.performClick()
        SignIn.idle()
        val activity = shadowOf(mine.requireActivity())
        // A 64-byte temporary file is returned as the picked image.
        val image = File.createTempFile("avatar", ".jpg").apply { writeBytes(ByteArray(64) { it.toByte() }) }
        val pick = generateSequence { activity.nextStartedActivityForResult }.first { it.requestCode == 105 } // not the update screen
        activity.receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(image)))
        // The stored src of the upload, which is the expected portrait; null until the files table
        // holds exactly one row.
        val src = { server.table("files").singleOrNull()?.get("src") }
        // The server row, the cached user and the fragment's own entity must all carry the
        // uploaded src.
        SignIn.await { src() != null && me()["portrait"] == src() && CacheUtil.getUser()!!.portrait == src() && mine.mUserEntity?.portrait == src() }
    }

    @Test
    fun anEmptyIntroIsRefusedWithTheAppsMessage() {
        mine.binding!!.addIntroductionTag.performClick()
        SignIn.idle()
        val edit = top as UserEditFragment
        edit.binding!!.userEditText.setText("爱音乐")
        // Setting and then clearing the text leaves the field empty after a change, and the OK
        // button must then be disabled.
        edit.binding!!.userEditText.setText("")
        assertFalse(edit.binding!!.editOk.isEnabled)

        // performClick runs the listener even on a disabled view, so this reaches the app's own
        // empty-text guard.
        edit.binding!!.editOk.performClick()
        SignIn.idle()
        assertEquals(mine.getString(R.string.edittext_null_or_empty), ShadowToast.getTextOfLatestToast())
        // No modify request may reach the server, and the stored introduction stays empty.
        assertFalse(server.log.any { it.first == "/api/user/modify" })
        assertEquals("", me()["one_sentence_introduction"])
    }
}
