/*
 * Covers a voice room with two or three Persons: one drives the app through Device while the
 * others act through the API, as from other phones. The first test covers a listener raising a
 * hand, being moved to the speakers, switching the mic, sending an emoji and leaving. The second
 * covers the owner creating and editing the notice, editing the room and dissolving it. The third
 * covers a listener being kicked, and then having another room dissolved under them. UI state is
 * read from the room fragment's binding, and server state from the room_members, rooms and log
 * tables.
 */
package com.sylelio.ruzuo.chat

import android.view.View
import android.widget.TextView
import com.base.library.base.CoreActivity
import com.base.library.util.ChatingManager
import com.sylelio.ruzuo.R
import com.sylelio.ruzuo.chat.view.WaveView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import standin.ServerStandIn

/** The voice room: entering, the mic queue, mic switch, emoji, notice, leaving, dissolving, kicking. */
@RunWith(RobolectricTestRunner::class)
class VoiceRoomTest {
    private lateinit var server: ServerStandIn
    private lateinit var dev: Device
    private lateinit var owner: Person
    private lateinit var guest: Person

    @Before
    fun start() {
        server = ServerStandIn().start().pointAppHere()
        dev = Device()
        owner = server.person("13900000001", "主持人")
        guest = server.person("13900000002", "小明")
    }

    @After
    fun stop() {
        dev.stop()
        server.shutdown()
    }

    /**
     * A member row, or null once the user has left or been removed.
     */
    private fun member(roomId: Int, user: Person) = server.table("room_members").firstOrNull { it["room_id"] == roomId && it["user_id"] == user.id }

    /**
     * Finds the name text, then walks up through its parents to the one whose parent is the list
     * itself, which is the row item; it throws if the name is not shown.
     */
    private fun rowOf(list: View, name: String): View =
        generateSequence(dev.find(list) { it.id == R.id.name_tv && (it as TextView).text == name }) { it.parent as? View }
            .first { it.parent === list }

    @Test
    fun aListenerIsAllowedToSpeakSwitchesTheMicSendsAnEmojiAndLeaves() {
        // The owner creates and joins the room through the API; the app then runs as the guest.
        val roomId = owner.liveRoom("深夜电台")
        guest.useApp()
        val room = dev.enterFromHome(dev.main(), "深夜电台")
        val b = room.chatRoomFragment.binding!!
        // The guest enters as a listener, and the owner is already speaking.
        dev.await { "小明" in dev.texts(b.audienceListRv) }
        assertTrue("主持人" in dev.texts(b.speakListRv))

        dev.tap(b.requestSpeakTv)
        dev.await { b.requestSpeakTv.text == "取消举手" }
        // Re-joining as the owner returns voice_apply, the list of raised hands, which should hold
        // only the guest.
        val ownersList = owner.post("/api/room/join", "room_id" to roomId)["voice_apply"].asJsonArray
        assertEquals(guest.id, ownersList.single().asJsonObject["user_id"].asInt)

        // The owner approves the request from outside the app.
        owner.post("/api/room/manage", "room_id" to roomId, "target_id" to guest.id, "manage" to "voice", "action" to "join")
        dev.await { "小明" in dev.texts(b.speakListRv) }
        assertFalse("小明" in dev.texts(b.audienceListRv))
        assertEquals(View.VISIBLE, b.closedMicrophone.visibility)
        assertEquals(View.GONE, b.requestSpeakTv.visibility)

        dev.tap(b.closedMicrophone)
        // An open mic sets voice_switch_at above 0 on the member row; closing it sets it back to
        // 0.
        dev.await { b.closedMicrophone.isSelected && (member(roomId, guest)!!["voice_switch_at"] as Int) > 0 }
        // the engine hears the open mic: the speaker's wave moves
        dev.await { rowOf(b.speakListRv, "小明").findViewById<WaveView>(R.id.wave)!!.running }
        dev.tap(b.closedMicrophone)
        dev.await { !b.closedMicrophone.isSelected && member(roomId, guest)!!["voice_switch_at"] == 0 }
        assertEquals(View.GONE, rowOf(b.speakListRv, "小明").findViewById<WaveView>(R.id.wave)!!.visibility)

        dev.tap(b.chatSay)
        dev.await { b.chatRv.childCount > 0 }
        dev.tap(b.chatRv.getChildAt(0))
        // The log is copied first because requests are recorded from other threads; each entry
        // pairs a path with its fields.
        dev.await { server.log.toList().any { it.first == "/api/room/interactive" } }
        val sent = server.log.toList().last { it.first == "/api/room/interactive" }.second
        // The first emoji is sent with interactive_id "1".
        assertEquals("$roomId" to "1", sent["room_id"] to sent["interactive_id"])

        dev.tap(b.bottomBackIv)
        dev.tap(dev.top(room).findViewById<View>(R.id.away_room_tv))
        // Leaving finishes the screen and stops ChatingService, and the server drops the member
        // row.
        dev.await { room.isFinishing && dev.services.get(ChatingService::class.java) == null }
        assertNull(member(roomId, guest))
    }

    @Test
    fun theOwnerCreatesAndEditsTheNoticeEditsThePrivateRoomAndDissolvesItForEveryone() {
        val roomId = owner.liveRoom("读书角")
        // The guest joins through the API, so the guest's removal can be checked after the
        // dissolve.
        guest.post("/api/room/join", "room_id" to roomId)
        owner.post("/api/room/change/public", "room_id" to roomId, "auth" to 1)
        owner.useApp()
        val room = dev.enterFromHome(dev.main(), "读书角")
        val b = room.chatRoomFragment.binding!!

        // created, closed with its banner's close, reopened and edited
        for ((button, notice) in listOf(R.id.dialog_roomnotice_cre to "今晚聊村上春树", R.id.dialog_roomnotice_edit to "今晚聊卡夫卡")) {
            assertTrue(b.roomNoticeIv.isShown)
            dev.tap(b.roomNoticeIv)
            dev.tap(dev.find(dev.top(room)) { it.id == button }!!)
            // The notice editor opens in its own CoreActivity, which the test brings up and then
            // expects to finish after saving.
            val edit = dev.started(CoreActivity::class.java).topFragment as NoticeEditFragment
            edit.binding!!.saveEt.setText(notice)
            dev.tap(edit.binding!!.saveTv)
            dev.await { b.roomNoticeTv.text == notice && edit.requireActivity().isFinishing }
            assertEquals(notice, server.table("rooms").single { it["room_id"] == roomId }["notice"])
            dev.tap(b.roomNoticerIv)
        }

        dev.tap(b.roomMenuIv)
        dev.tap(dev.top(room), "编辑房间")
        val form = (room.topFragment as CreateChatFragment).binding!!
        dev.await { form.conversationEt.text.toString() == "读书角" }
        dev.tap(form.releaseTv)
        dev.await { room.topFragment !is CreateChatFragment }
        // The auth value is checked after the edit form is saved; change/public had set it to 1.
        assertEquals(2, server.table("rooms").single { it["room_id"] == roomId }["auth"])

        dev.tap(b.roomMenuIv)
        dev.tap(dev.top(room), "关闭房间")
        // joinNewRoom confirms the close, which leaves the channel and removes the room and its
        // members on the server.
        dev.tap(dev.top(room).findViewById<View>(R.id.joinNewRoom))
        dev.await { room.isFinishing && !ChatingManager.INSTANCE.isJoinChannel }
        assertTrue(server.table("rooms").none { it["room_id"] == roomId })
        assertNull(member(roomId, guest))
    }

    @Test
    fun aKickedOrDissolvedListenerIsTakenOutOfTheRoom() {
        val first = owner.liveRoom("夜谈")
        val other = server.person("13900000003", "老王")
        // A second room, owned by another user, for the dissolve case.
        val second = other.liveRoom("早餐会")
        guest.useApp()
        val main = dev.main()
        val room = dev.enterFromHome(main, "夜谈")
        // Blacklisting the guest from outside the app must take them out of the room screen and
        // stop the service.
        owner.post("/api/room/manage", "room_id" to first, "target_id" to guest.id, "manage" to "black", "action" to "join")
        dev.await { room.isFinishing && dev.services.get(ChatingService::class.java) == null }
        assertFalse(ChatingManager.INSTANCE.isJoinChannel)

        val next = dev.enterFromHome(main, "早餐会")
        // The owner dissolving the room takes the listener out as well.
        other.post("/api/room/dissolve", "room_id" to second)
        dev.await { next.isFinishing && !ChatingManager.INSTANCE.isJoinChannel }
    }
}
