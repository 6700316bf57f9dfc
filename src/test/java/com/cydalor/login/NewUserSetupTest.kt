/*
 * Drives a first-time phone login end to end under Robolectric against an in-process
 * ServerStandIn, then checks what the server tables and the local session cache hold afterwards.
 * The setup seeds two other users and one group, so the people and group steps have something to
 * recommend. The single test walks the fragment stack from profile to introduction, labels,
 * contacts, people and groups. Each step waits with screens.await for the next fragment to be on
 * top, because the server replies arrive asynchronously. Values captured along the way, such as
 * the new user's row and the chosen label ids, are compared at the end with what was persisted.
 */
package com.cydalor.login

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.base.library.net.utils.CacheUtil
import com.cydalor.login.fragment.ContactsFriends2Fragment
import com.cydalor.login.fragment.ContactsFriendsFragment
import com.cydalor.login.fragment.LabelsFragment
import com.cydalor.login.fragment.RecommendGroupsFragment
import com.cydalor.login.fragment.UserInitFragment
import com.cydalor.login.fragment.UserIntroductionFragment
import com.sylelio.ruzuo.MainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import standin.ServerStandIn
import java.io.File

/** A new user's first login goes through profile, introduction, labels, contacts and groups to main. */
@RunWith(RobolectricTestRunner::class)
class NewUserSetupTest {
    private lateinit var server: ServerStandIn
    private lateinit var screens: LoginScreens
    private val phone = "13700137000"

    @Before
    fun start() {
        // The server is started and the app pointed at it before any screen is built, so every
        // request made by the login flow reads and writes the tables seeded below.
        server = ServerStandIn().start().pointAppHere()
        screens = LoginScreens(server)
        // ARouter is initialised with the test application before any screen opens, so routed
        // navigation works in this process.
        ARouter.init(screens.app)
        // Seeds users 601 and 602, which are the two candidates the people step is expected to
        // list; their sex "2" differs from the "1" the new user picks.
        for (id in listOf(601, 602)) server.table("users").add(server.row("user_id" to id, "phone" to "1360000$id", "name" to "用户$id", "sex" to "2"))
        // Group 77 has follow 0, so it should be the single not-yet-followed row the groups step
        // waits for, and the group the final follow check looks up.
        server.table("groups").add(
            server.row("group_id" to 77, "id" to 77, "user_id" to 601, "name" to "播客吧", "portrait" to "", "status" to 2, "total_member" to 3, "follow" to 0)
        )
    }

    @After
    fun stop() = server.shutdown()

    @Test
    fun newUserSetsUpProfileLabelsFollowsAndLandsOnMain() {
        // This phone has no user row, so after the code is accepted the app goes to profile setup
        // instead of main.
        val (activity, tel) = screens.openPhoneInput()
        screens.requestCode(tel, phone)
        screens.typeCode(tel, screens.issuedCode(phone))
        screens.await { activity.topFragment is UserInitFragment }
        // The row the server created at login; its fields are read again at the end, after the
        // setup requests have run.
        val me = server.table("users").single { it["phone"] == phone }

        // profile: avatar picked and uploaded, nickname, gender
        val profileScreen = activity.topFragment as UserInitFragment
        val profile = profileScreen.binding!!
        // Storage and camera are granted first, so tapping the avatar starts the picker rather
        // than a permission request.
        shadowOf(screens.app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA)
        profile.loginProfile.performClick()
        screens.idle()
        // The picker was started for a result; its intent is answered below with a file Uri, as
        // the system would.
        val pick = shadowOf(activity).nextStartedActivityForResult
        // A 64-byte file holding 0 to 63; only its existence matters, so that there is something
        // to upload.
        val image = File.createTempFile("avatar", ".jpg").apply { writeBytes(ByteArray(64) { it.toByte() }) }
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(image)))
        screens.await { profileScreen.mAvatar != null } // the uploaded address came back
        profile.loginNickname.setText("小新")
        // The man option is what makes the stored sex "1" in the final check.
        profile.loginMan.performClick()
        // Checked once avatar, nickname and gender are all filled in.
        assertTrue(profile.loginTelBtn.isEnabled)
        profile.loginTelBtn.performClick()
        screens.await { activity.topFragment is UserIntroductionFragment }

        val intro = (activity.topFragment as UserIntroductionFragment).binding!!
        intro.loginIntroduction.setText("爱听播客")
        intro.loginTelBtn.performClick()
        screens.await { activity.topFragment is LabelsFragment }

        // labels: the first two of the first group
        screens.settle()
        val labels = (activity.topFragment as LabelsFragment).binding!!
        // The label list is nested: each row of loginLabelList holds an inner itemListView with
        // that parent's child labels. The wait is for at least two child views in the first row's
        // inner list.
        screens.await { (labels.loginLabelList.getChildAt(0)?.findViewById<RecyclerView>(R.id.itemListView)?.childCount ?: 0) >= 2 }
        val sons = labels.loginLabelList.getChildAt(0).findViewById<RecyclerView>(R.id.itemListView)
        sons.getChildAt(0).performClick()
        sons.getChildAt(1).performClick()
        // Expected label_id, built from the first two labels whose parent_id is not 0, each id
        // followed by a comma; ids 11 and 12 give "11,12,". This relies on the server's order
        // matching the order the first group shows.
        val chosen = server.table("labels").filter { it["parent_id"] != 0 }.take(2).joinToString("") { "${it["id"]}," }
        labels.loginLabelFinish.performClick()
        screens.await { activity.topFragment is ContactsFriendsFragment }

        // Contacts permission is granted before settling, so the contacts screen can finish
        // loading before its done button is tapped.
        shadowOf(screens.app).grantPermissions(Manifest.permission.READ_CONTACTS)
        screens.settle()
        (activity.topFragment as ContactsFriendsFragment).binding!!.doneFollowFriend.performClick()
        screens.await { activity.topFragment is ContactsFriends2Fragment }

        // people to follow: everyone suggested comes preselected; one is unselected by its box
        screens.settle()
        val people = (activity.topFragment as ContactsFriends2Fragment).binding!!
        // Two items, the two seeded users.
        screens.await { people.interestingList.adapter!!.itemCount == 2 }
        // All suggestions start ticked, so unticking the second row leaves only the first row's
        // user to follow; the final check expects that user to be 601.
        val box = people.interestingList.getChildAt(1).findViewById<View>(R.id.itemFollowSelect)
        assertEquals(View.VISIBLE, box.visibility)
        box.performClick()
        people.doneFollowFriend.performClick()
        screens.await { activity.topFragment is RecommendGroupsFragment }

        screens.settle()
        val groups = (activity.topFragment as RecommendGroupsFragment).binding!!
        screens.await { groups.friendList.childCount == 1 }
        val follow = groups.friendList.getChildAt(0).findViewById<TextView>(R.id.itemFollowButton)
        assertTrue(follow.isSelected) // a recommended group not yet followed shows the selected (follow) look
        follow.performClick()
        // Both the server's group_follows row and the button's followed label are awaited, so the
        // assertion that follows sees the reply already applied.
        screens.await { server.table("group_follows").isNotEmpty() && follow.text.toString() == "已关注" }
        assertFalse(follow.isSelected)
        groups.doneFollowFriend.performClick()
        // screens.started() is non-null once the flow has launched any activity.
        screens.await { screens.started() != null }

        assertEquals(MainActivity::class.java.name, screens.started())
        assertTrue(activity.isFinishing)
        // In order: nickname, sex from the man option, portrait equal to the src of the one
        // uploaded file, introduction, and the chosen label ids.
        assertEquals(listOf("小新", "1", server.table("files").single()["src"], "爱听播客", chosen),
            listOf(me["name"], me["sex"], me["portrait"], me["one_sentence_introduction"], me["label_id"]))
        assertEquals(chosen, CacheUtil.getUser()?.label_id)
        // Only 601 is followed, because 602 was unticked.
        assertEquals(setOf(601), server.table("follows").filter { it["user_id"] == me["user_id"] }.map { it["target_id"] }.toSet())
        assertEquals(me["user_id"], server.table("group_follows").single { it["group_id"] == 77 }["user_id"])
    }
}
