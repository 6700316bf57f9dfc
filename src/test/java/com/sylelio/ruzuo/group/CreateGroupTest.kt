/*
 * Drives the group-creation screen end to end against a ServerStandIn started for each test, with
 * one creator signed in. The first test fills the form and returns an image through the system
 * picker. It then picks labels in the dialog, submits, and reads the rows the server stored. The
 * second test checks the name field's length limit and its counter. Each test relies on start
 * pointing the app at the server and storing a session, and on stop closing the opened screens
 * before the server shuts down.
 */
package com.sylelio.ruzuo.group

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.widget.TextView
import com.base.library.base.CoreActivity
import com.sylelio.ruzuo.R
import com.sylelio.ruzuo.chat.LabelFragment
import com.sylelio.ruzuo.chat.view.CreateChatDialogFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import standin.ServerStandIn
import java.io.File

/** Creating a group: name, avatar, intro and labels go to the server and the page says it is under review. */
@RunWith(RobolectricTestRunner::class)
class CreateGroupTest {
    private lateinit var server: ServerStandIn

    @Before
    fun start() {
        // pointAppHere is chained onto start so that the app's requests reach this server before
        // any screen opens.
        server = ServerStandIn().start().pointAppHere()
        signIn(server.signUp("13800000001", "吧主"))
    }

    @After
    fun stop() {
        // Screens close first, so that none of the activities opened here stays alive into the
        // next test while the server goes down.
        closeScreens()
        server.shutdown()
    }

    /**
     * Group id "0" under GROUP_ID_KEY opens the screen in create mode, which the 创建吧 title check
     * confirms; newGroup sends the same "0" to the save path.
     */
    private fun openCreate() = open(CreateGroupFragment::class.java, Bundle().apply { putString(CreateGroupFragment.GROUP_ID_KEY, "0") })

    @Test
    fun createStoresNameIntroAndLabelsAndShowsTheReviewDialog() {
        val page = openCreate()
        val b = page.binding!!
        assertEquals("创建吧", b.layoutSettingBar.title.text.toString())
        b.groupNameEt.setText("读书会")
        b.groupIntroductionEt.setText("每周读一本书")

        // the avatar: picked from the system's images, then uploaded
        val app = RuntimeEnvironment.getApplication()
        // Storage and camera are granted before the avatar tap, so the picker launch read next
        // does not wait on a permission prompt.
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA)
        tap(b.groupHeadLayout)
        val activity = page.requireActivity() as CoreActivity
        val pick = shadowOf(activity).nextStartedActivityForResult
        // A 64-byte file holding bytes 0 to 63 is the picked image; its file Uri comes back
        // through receiveResult as RESULT_OK.
        val image = File(app.cacheDir, "head.png").apply { writeBytes(ByteArray(64) { it.toByte() }) }
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(image)))
        // submit turns active once name, intro and the uploaded avatar are all there
        waitFor { b.layoutSettingBar.tvAdditionalFunction.isClickable }
        // The upload is stored under the group_portrait category, and single() also fails if the
        // avatar was uploaded more than once.
        assertEquals("group_portrait", server.table("files").single()["cate"])

        // two labels from the first page of the label dialog
        waitFor { page.viewModel.mLabelList.value != null }
        tap(b.addConversationLabelIv)
        // The label dialog is found by the tag "1" it is shown under.
        val dialog = page.childFragmentManager.findFragmentByTag("1") as CreateChatDialogFragment
        // No frame draws the dialog here, so it is measured and laid out by hand at 1080x1920
        // before its label page is awaited.
        dialog.requireView().apply { measure(0, 0); layout(0, 0, 1080, 1920) }
        waitFor { page.childFragmentManager.fragments.any { it is LabelFragment && it.view != null } }
        val labels = page.childFragmentManager.fragments.filterIsInstance<LabelFragment>().first().binding!!.labelList
        // The first two labels are tapped in order; the stored row later lists them as 音乐 then 电影,
        // in that same order.
        tap(labels.getView(0))
        tap(labels.getView(1))
        tap(dialog.requireView().findViewById(R.id.confirm_tv))
        // Each chosen label adds one child to conversationList, so two picks give 2.
        assertEquals(2, b.conversationList.childCount)

        tap(b.layoutSettingBar.tvAdditionalFunction)
        // the row is read once the save has been answered: the stand-in fills it before it replies
        waitFor { shownDialog(page)?.findViewById<TextView>(R.id.title)?.text?.toString() == "已提交审核" }
        val group = server.table("groups").single()
        assertEquals("读书会", group["name"])
        assertEquals("每周读一本书", group["introduce"])
        // label is stored as a list of maps; only their label texts are compared, and in order.
        assertEquals(listOf("音乐", "电影"), (group["label"] as List<*>).map { (it as Map<*, *>)["label"] })
        // The stored portrait keeps the .png ending of the picked head.png.
        assertTrue((group["portrait"] as String).endsWith(".png"))

        tapDialog(page, R.id.joinNewRoom)
        // Confirming the review dialog with joinNewRoom finishes the whole screen.
        assertTrue(activity.isFinishing)
    }

    @Test
    fun aNameOverFifteenCharactersIsRefused() {
        val b = openCreate().binding!!
        val name = b.groupNameEt
        val count = b.nameSumTv
        // pasted: cut at 15; typed: the 16th is not taken
        name.setText("一二三四五六七八九十一二三四五六")
        assertEquals("一二三四五六七八九十一二三四五", name.text.toString())
        name.text.append("六")
        assertEquals("一二三四五六七八九十一二三四五", name.text.toString())
        // The counter reads used over limit, so a full 15 characters shows 15/15.
        assertEquals("15/15", count.text.toString())
        // Latin letters count half: 30 of them fill the 15
        name.setText("a".repeat(30))
        name.text.append("a")
        // The 31st letter is refused because 30 half-width letters already count as 15.
        assertEquals("a".repeat(30), name.text.toString())
        assertEquals("15/15", count.text.toString())
    }
}
