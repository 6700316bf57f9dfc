/*
 * Covers creating rooms from the home screen's create button with the app signed in as the owner.
 * In the first test, a voice room is filled in with a group, labels and a name, and then opens the
 * room screen. The second test covers a scheduled room with a group, a time, an invitee and a
 * vote, which is also written to the calendar and is later renamed. Server state is read from
 * ServerStandIn's tables, calendar state from the Device's calendar provider. Taps go through
 * Device, which idles after each one, and replies are waited for with dev.await.
 */
package com.sylelio.ruzuo.chat

import android.provider.CalendarContract
import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.sylelio.ruzuo.MainActivity
import com.sylelio.ruzuo.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import standin.ServerStandIn
import java.text.SimpleDateFormat
import java.util.Date

/** Creating and scheduling voice rooms, from the home screen's create button. */
@RunWith(RobolectricTestRunner::class)
class CreateRoomTest {
    private lateinit var server: ServerStandIn
    private lateinit var dev: Device
    private lateinit var owner: Person
    private var groupId = 0

    @Before
    fun start() {
        // The server starts before the Device, so the app's services point at it from the start.
        server = ServerStandIn().start().pointAppHere()
        dev = Device()
        owner = server.person("13700000001", "主持人")
        // The owner's one group, created through the API; its id is kept to check the group_id of
        // saved rooms.
        groupId = owner.post("/api/group/save", "group_id" to 0, "name" to "读书会", "portrait" to "${server.baseUrl}p.png", "introduce" to "一起读书")["group_id"].asInt
        // The owner becomes the app session only after the group exists, so the group picker lists
        // it.
        owner.useApp()
    }

    @After
    fun stop() {
        dev.stop()
        server.shutdown()
    }

    /** The main screen with the create dialog open. */
    private fun createDialog(): MainActivity {
        val main = dev.main()
        // Opens the create dialog from the home screen's create icon; callers find its parts
        // through dev.top.
        dev.tap(main.findViewById<View>(R.id.mainCreateIv))
        return main
    }

    private fun room(name: String) = synchronized(server) { server.table("rooms").firstOrNull { it["name"] == name } } // not while the stand-in answers

    @Test
    fun aVoiceRoomIsSavedWithItsNameLabelsAndGroupAndOpens() {
        val main = createDialog()
        val groups = dev.top(main).findViewById<RecyclerView>(R.id.recyclerView)
        // The owner has exactly one group, so the picker should show one row.
        dev.await { groups.childCount == 1 }
        dev.tap(groups.getChildAt(0))
        val create = main.topFragment as CreateChatFragment
        val b = create.binding!!
        dev.await { "读书会" == b.groupTv.text.toString() && b.addConversationLabelIv.isShown }

        // Before any input, release is not clickable, yet tapping it still shows the input error
        // and saves no room.
        assertFalse(b.releaseTv.isClickable)
        dev.tap(b.releaseTv)
        dev.await { ShadowToast.getTextOfLatestToast() == "您的输入有误" }
        assertTrue(server.table("rooms").isEmpty())

        dev.tap(b.addConversationLabelIv)
        dev.await { "音乐" in dev.texts(dev.top(main)) }
        dev.tap(dev.top(main), "音乐")
        dev.tap(dev.top(main), "电影")
        // Confirms the two picked labels; they are expected on the saved room in the order they
        // were tapped.
        dev.tap(dev.top(main).findViewById<View>(R.id.confirm_tv))
        b.conversationEt.setText("深夜电台")
        // Moves both the wall clock and the shadow clock 1100 ms ahead, so the release tap is not
        // taken for a double tap.
        dev.later()
        dev.tap(b.releaseTv)

        // peek waits for the room screen without consuming its intent, which is then read for the
        // room id.
        dev.await { shadowOf(dev.app).peekNextStartedActivity()?.component?.className == ChatRoomActivity::class.java.name }
        val saved = room("深夜电台")!!
        assertEquals(saved["room_id"], shadowOf(dev.app).nextStartedActivity.getIntExtra(ChatRoomActivity.ROOM_ID_KEY, -1))
        assertEquals(listOf("音乐", "电影"), (saved["label"] as List<*>).map { (it as Map<*, *>)["label"] })
        assertEquals(groupId, saved["group_id"])
        // The creator is also a member of the new room.
        assertTrue(server.table("room_members").any { it["room_id"] == saved["room_id"] && it["user_id"] == owner.id })
    }

    @Test
    fun aScheduledRoomKeepsItsTimeInviteeAndVoteGoesToTheCalendarAndCanBeRenamed() {
        val guest = server.person("13700000002", "小红")
        // The owner follows the guest, so the guest is offered as an invitee.
        owner.post("/api/user/follow", "act" to 1, "target_id" to guest.id)
        val main = createDialog()
        // The subscribe option opens the scheduling form instead of the voice room form.
        dev.tap(dev.top(main).findViewById<View>(R.id.dialog_type_subscribe_cl))
        val schedule = main.topFragment as ChatRoomReservationFragment
        val b = schedule.binding!!
        dev.await { b.addConversationLabelIv.isShown }

        dev.tap(b.addConversationGroupLl)
        dev.await { "选择" in dev.texts(main.window.decorView) }
        dev.tap(main.window.decorView, "选择")
        dev.await { b.groupTv.text.toString() == "读书会" }
        b.conversationEt.setText("周末读书会")
        dev.tap(b.timeLayout)
        // Confirming the time picker unchanged keeps its default time.
        dev.tap(dev.top(main), "确定")
        dev.tap(b.addPersonnelIv)
        dev.await { "小红" in dev.texts(dev.top(main)) }
        dev.tap(dev.top(main), "添加")
        dev.tap(dev.top(main).findViewById<View>(R.id.dialogConfirm))
        dev.tap(b.addConversationVoteIv)
        dev.top(main).findViewById<EditText>(R.id.vote_et1).setText("去")
        dev.top(main).findViewById<EditText>(R.id.vote_et2).setText("不去")
        dev.tap(dev.top(main).findViewById<View>(R.id.vote_save))
        dev.tap(b.releaseTv)

        // The wait is for the row to exist and for the form to close, so the calendar writes that
        // follow saving are done.
        dev.await { room("周末读书会") != null && main.topFragment !is ChatRoomReservationFragment }
        val saved = room("周末读书会")!!
        // mode 2 marks a scheduled room; liveRoom saves mode 1.
        assertEquals(2, saved["mode"])
        assertEquals(groupId, saved["group_id"])
        assertEquals(listOf(guest.id), (saved["invite_user"] as List<*>).map { (it as Map<*, *>)["user_id"] })
        assertEquals(listOf("去", "不去"), (saved["vote_options"] as List<*>).map { (it as Map<*, *>)["option"] })
        val event = dev.calendar.table("events").single()
        assertEquals("周末读书会", event[CalendarContract.Events.DESCRIPTION])
        // The event's start, formatted in the device's time zone, should equal the room's start_at
        // text.
        assertEquals(saved["start_at"], SimpleDateFormat("yyyy-MM-dd HH:mm").format(Date(event[CalendarContract.Events.DTSTART] as Long)))
        val reminder = dev.calendar.table("reminders").single()
        // A single reminder, 10 minutes before, attached to the event just checked.
        assertEquals(event["_id"] to 10, reminder[CalendarContract.Reminders.EVENT_ID] to reminder[CalendarContract.Reminders.MINUTES])

        // Reopened for editing by room id, passed as a string.
        main.present(ChatRoomReservationFragment.newInstance("${saved["room_id"]}"))
        dev.idle()
        val edit = (main.topFragment as ChatRoomReservationFragment).binding!!
        dev.await { edit.conversationEt.text.toString() == "周末读书会" }
        edit.conversationEt.setText("周末读书会·二")
        dev.tap(edit.releaseTv)
        // Waits on the row fetched earlier, until its name shows the new value.
        dev.await { saved["name"] == "周末读书会·二" }
        // Renaming keeps the invitee list.
        assertEquals(listOf(guest.id), (saved["invite_user"] as List<*>).map { (it as Map<*, *>)["user_id"] })
    }
}
