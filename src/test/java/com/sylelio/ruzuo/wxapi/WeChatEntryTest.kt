/*
 * Builds the intents WeChat would send to WXEntryActivity using the Open SDK's request and
 * response classes, sends them with toWeChatEntry, and takes back the intent the app was asked to
 * start. Each test then runs WXEntryActivity on that intent under Robolectric. Every case checks
 * that the entry screen finishes, plus what it does with the payload: a cancelled share's toast,
 * nothing for text media, and, for an app message of type 3, a jump from MainActivity into that
 * chat room with the user joined on ServerStandIn.
 */
package com.sylelio.ruzuo.wxapi

import android.Manifest
import android.content.Intent
import android.os.Bundle
import com.sylelio.ruzuo.MainActivity
import com.sylelio.ruzuo.chat.ChatRoomActivity
import com.sylelio.ruzuo.mine.SignIn
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.modelmsg.ShowMessageFromWX
import com.tencent.mm.opensdk.modelmsg.WXAppExtendObject
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage
import com.tencent.mm.opensdk.modelmsg.WXTextObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import standin.ServerStandIn
import standin.toWeChatEntry

/** An app message tapped in WeChat, and WeChat's answer to a share, come back through the WeChat entry screen. */
@RunWith(RobolectricTestRunner::class)
class WeChatEntryTest {
    private lateinit var server: ServerStandIn

    @Before
    fun start() {
        server = ServerStandIn().start().pointAppHere()
    }

    @After
    fun stop() = server.shutdown()

    /** The intent WeChat starts the app's entry screen with for a tapped app message (the SDK's own channel). */
    private fun fromWeChat(extInfo: String): Intent {
        // Wraps extInfo in a WXAppExtendObject, and toBundle writes the request into the bundle
        // the entry screen reads.
        val req = ShowMessageFromWX.Req().apply { message = WXMediaMessage(WXAppExtendObject().apply { this.extInfo = extInfo }) }
        return toEntry("weixin://sendreq?appid=wx", Bundle().also { req.toBundle(it) })
    }

    private fun toEntry(content: String, bundle: Bundle): Intent {
        val app = RuntimeEnvironment.getApplication()
        toWeChatEntry(app, content, bundle)
        // toWeChatEntry asks the application to start an activity; Robolectric records it, and
        // nextStartedActivity pops that intent so the test can build WXEntryActivity from it.
        return shadowOf(app).nextStartedActivity
    }

    @Test
    fun aShareCancelledInWeChatIsToldOnComingBack() {
        // ERR_USER_CANCEL is the share answer for a user who backed out in WeChat.
        val resp = SendMessageToWX.Resp().apply { errCode = BaseResp.ErrCode.ERR_USER_CANCEL }
        val entry = Robolectric.buildActivity(WXEntryActivity::class.java, toEntry("weixin://sendresp?appid=wx", Bundle().also { resp.toBundle(it) })).setup().get()
        assertEquals("已取消", ShadowToast.getTextOfLatestToast())
        assertTrue(entry.isFinishing)
    }

    @Test
    fun aMessageOfAnotherMediaTypeOnlyCloses() {
        // A WXTextObject rather than a WXAppExtendObject, so only finishing is asserted, with no
        // toast or jump.
        val req = ShowMessageFromWX.Req().apply { message = WXMediaMessage(WXTextObject("你好")) }
        val entry = Robolectric.buildActivity(WXEntryActivity::class.java, toEntry("weixin://sendreq?appid=wx", Bundle().also { req.toBundle(it) })).setup().get()
        assertTrue(entry.isFinishing)
    }

    @Test
    fun anExtInfoOfType3OpensTheRoom() {
        // A host account creates a room through the API, and the room_id from its JSON reply
        // becomes the extInfo target.
        val host = SignIn.login(server, "13800000002", "主持人")
        val roomId = SignIn.post(server, "/api/room/save", host.access_token, "mode" to "1", "name" to "周末读书会")
            .getAsJsonObject("data")["room_id"].asInt
        // A second user signs in, and this is the user expected among the room's members at the
        // end.
        val me = SignIn.signIn(server, "13800000001", "小明").user!!
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO)
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()

        // roomId is an Int, so it goes into the JSON unquoted, and type 3 marks the message as a
        // room to open.
        val intent = fromWeChat("{\"type\":3,\"room_id\":$roomId}")
        // Confirms the SDK channel routes the request to WXEntryActivity.
        assertEquals(WXEntryActivity::class.java.name, intent.component!!.className)
        val entry = Robolectric.buildActivity(WXEntryActivity::class.java, intent).setup().get()
        assertTrue(entry.isFinishing)

        // The jump is started from MainActivity, not from the finished entry screen, after
        // asynchronous work; peek leaves the intent in place for the next line to pop and read.
        SignIn.await { shadowOf(main).peekNextStartedActivity()?.component?.className == ChatRoomActivity::class.java.name }
        assertEquals(roomId, shadowOf(main).nextStartedActivity.getIntExtra(ChatRoomActivity.ROOM_ID_KEY, -1))
        // Opening the room also added the signed-in user as a member on the server.
        assertTrue(server.table("room_members").any { it["room_id"] == roomId && it["user_id"] == me.user_id })
    }
}
