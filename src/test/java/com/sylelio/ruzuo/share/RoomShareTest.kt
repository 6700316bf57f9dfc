/*
 * Exercises the room share menu under Robolectric against a local ServerStandIn. start() has a
 * host create a room and a second user join it, then opens ShareManager2's menu on a bare
 * activity, passing the join reply as the room info. Each test taps menu entries and checks what
 * came out: the share ShareAction recorded, the clipboard, the media store, a toast and the
 * requests in server.log. ShareAction.lastShared is static, so start() clears it first; otherwise
 * a share left from an earlier test would satisfy the waits.
 */
package com.sylelio.ruzuo.share

import android.app.Dialog
import android.content.ClipboardManager
import android.content.ContentUris
import android.content.Context
import android.provider.MediaStore
import androidx.appcompat.app.AppCompatActivity
import com.base.library.base.entity.RommInf
import com.base.library.util.ShareManager2
import com.google.gson.Gson
import com.sylelio.ruzuo.mine.SignIn
import com.sylelio.ruzuo.mine.SignIn.texts
import com.umeng.socialize.ShareAction
import com.umeng.socialize.bean.SHARE_MEDIA
import com.umeng.socialize.media.UMWeb
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import standin.ServerStandIn
import java.io.ByteArrayOutputStream

/** Sharing a room from its menu (as the chat room calls ShareManager2): the share card comes from the server. */
@RunWith(RobolectricTestRunner::class)
class RoomShareTest {
    private lateinit var server: ServerStandIn
    private lateinit var activity: AppCompatActivity
    private var roomId = 0
    private lateinit var link: String
    private lateinit var hostToken: String

    @Before
    fun start() {
        ShareAction.lastShared = null
        server = ServerStandIn().start().pointAppHere()
        // The host's token is kept for the closed-room test. The host's name "主持人" is also what
        // the expected description "主持人的房间正在热聊" begins with.
        hostToken = SignIn.login(server, "13800000002", "主持人").access_token
        roomId = SignIn.post(server, "/api/room/save", hostToken, "mode" to "1", "name" to "周末读书会")
            .getAsJsonObject("data")["room_id"].asInt
        val me = SignIn.signIn(server, "13800000001", "小明")
        // The sharer is the second user, not the host.
        val info = Gson().fromJson(SignIn.post(server, "/api/room/join", me.access_token, "room_id" to "$roomId"), RommInf::class.java)
        // The tests compare the shared URL against this with startsWith, because it gets
        // "&um_rtc=" and a value they do not pin. For room 7, the URL starts with baseUrl +
        // "share/room.html?room_id=7&um_rtc=".
        link = "${server.baseUrl}share/room.html?room_id=$roomId"

        activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        ShareManager2.instance.showShare(activity, ShareManager2.ROOM_MODULE, "$roomId", roomInfo = info, entrance = "房间")
    }

    @After
    fun stop() = server.shutdown()

    /**
     * Only dialogs still showing whose views hold the text count. When several match, lastOrNull
     * picks the newest.
     */
    private fun dialogWith(text: String): Dialog? =
        ShadowDialog.getShownDialogs().lastOrNull { it.isShowing && text in texts(it.window!!.decorView) }

    private fun tap(text: String) {
        // A dialog may appear after the call that asks for it, so the tap first waits until one
        // with the text exists.
        SignIn.await { dialogWith(text) != null }
        SignIn.click(dialogWith(text)!!.window!!.decorView, text)
    }

    @Test
    fun weChatGetsTheRoomsTitleAndLinkFromTheShareConfig() {
        tap("微信好友")
        SignIn.await { ShareAction.lastShared != null }
        val shared = ShareAction.lastShared
        assertEquals(SHARE_MEDIA.WEIXIN, shared.platform)
        val web = shared.media as UMWeb
        assertEquals("周末读书会", web.title)
        assertEquals("主持人的房间正在热聊", web.description)
        assertTrue(web.toUrl(), web.toUrl().startsWith("$link&um_rtc="))
        // server.log holds (path, params) pairs, so the last config request is the one this tap
        // caused.
        val request = server.log.last { it.first == "/api/config/share" }.second
        assertEquals(listOf("room", "$roomId", "1"), listOf(request["module"], request["room_id"], request["platform"]))
    }

    @Test
    fun copyLinkPutsTitleAndLinkOnTheClipboard() {
        tap("复制链接")
        SignIn.await { ShadowToast.getTextOfLatestToast() == "已复制到剪切板" }
        val clip = (activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).primaryClip!!
        val text = clip.getItemAt(0).text.toString()
        assertTrue(text, text.startsWith("周末读书会\n$link&um_rtc="))
    }

    @Test
    fun thePosterIsSavedToTheAlbum() {
        val resolver = shadowOf(activity.application.contentResolver)
        // the album's first image (Robolectric's media store numbers them from 1) is kept here
        val written = ByteArrayOutputStream()
        // This is registered before any tap, so that the poster written to the first album image
        // lands in written.
        resolver.registerOutputStream(ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, 1), written)

        tap("生成海报")
        tap("保存到相册")
        SignIn.await { ShadowToast.getTextOfLatestToast() == "保存成功" }
        val saved = resolver.insertStatements.last().contentValues
        assertTrue(saved.getAsString(MediaStore.MediaColumns.DISPLAY_NAME).matches(Regex("CydaLor_share_\\d+\\.png")))
        assertEquals("image/png", saved.getAsString(MediaStore.MediaColumns.MIME_TYPE))
        // A PNG file starts with one byte followed by the ASCII letters PNG, so bytes 1 to 3 read
        // as "PNG".
        assertEquals("PNG", String(written.toByteArray(), 1, 3, Charsets.US_ASCII))
        assertTrue(server.log.any { it.first == "/qr.png" })
    }

    @Test
    fun aRoomClosedMeanwhileIsRefusedWithTheServersMessage() {
        // The room is closed on the server after the menu is already open, so only the requests
        // made by the tap can see it.
        SignIn.post(server, "/api/room/join", hostToken, "room_id" to "$roomId")
        SignIn.post(server, "/api/room/dissolve", hostToken, "room_id" to "$roomId")
        tap("微信好友")
        SignIn.await { ShadowToast.getTextOfLatestToast() == "分享失败-3:房间不存在或已关闭" }
        assertEquals(null, ShareAction.lastShared)
    }
}
