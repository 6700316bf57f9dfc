/*
 * Exercises the home tab of MainActivity against ServerStandIn with two accounts: a host who
 * creates rooms and the signed-in user. Rooms and reservations are created on the server before
 * the main screen is launched. The test then waits for their names on the start and 预约 pages and
 * taps want and unwant. It also works the room-info dialog's menu to delete a reservation or
 * report it. Each test launches its own MainActivity, and reservations() both launches it and
 * switches to the 预约 page.
 */
package com.sylelio.ruzuo.home

import android.view.View
import android.webkit.WebView
import com.base.library.EventConstants
import com.sylelio.ruzuo.MainActivity
import com.sylelio.ruzuo.R
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import standin.ServerStandIn

/** The home tab: rooms and reservations the server holds, want/unwant, the room-info dialog and its menu. */
@RunWith(RobolectricTestRunner::class)
class HomeListTest {
    private lateinit var server: ServerStandIn
    private lateinit var host: Account
    private lateinit var me: Account
    private lateinit var main: MainActivity

    @Before
    fun start() {
        server = ServerStandIn().start().pointAppHere()
        host = server.account("13800000001", "主持人")
        me = server.account("13800000002", "小明")
        me.signInApp()
    }

    @After
    fun stop() = server.shutdown()

    /**
     * Gives null once the room is gone from the server, which the delete test waits for.
     */
    private fun room(name: String) = server.table("rooms").firstOrNull { it["name"] == name }

    /** The home tab's 预约 page, after the server's list has arrived. */
    private fun reservations(): View {
        main = launchMain()
        val home = main.fragment<MainHomeFragment>()!!
        // The 预约 tab is found by its text inside mainHomeTable and tapped.
        click(home.requireView().findViewById(R.id.mainHomeTable), "预约")
        val page = main.fragment<HomeBeginFragment>()!!.requireView()
        // Waits on 周末读书会 because every caller reserves a room by that name.
        await { "周末读书会" in texts(page) }
        return page
    }

    @Test
    fun roomsAndReservationsCreatedOnTheServerAppearOnHome() {
        host.live("深夜电台")
        host.reserve("周末读书会")
        main = launchMain()
        val start = main.fragment<HomeStartFragment>()!!.requireView()
        await { "深夜电台" in texts(start) }
        // The host's name shows alongside the live room.
        assertTrue("主持人" in texts(start))
        assertTrue("周末读书会" in texts(reservations()))
    }

    @Test
    fun wantAndUnwantChangeTheCount() {
        host.reserve("周末读书会")
        val page = reservations()
        click(page, "想来")
        await { "1人想来" in texts(page) }
        // want_num on the server row follows each tap: 1 after 想来, and 0 after 已想来.
        assertEquals(1, room("周末读书会")!!["want_num"])
        assertTrue("已想来" in texts(page))

        click(page, "已想来")
        await { "1人想来" !in texts(page) }
        assertEquals(0, room("周末读书会")!!["want_num"])
        assertTrue("想来" in texts(page))
    }

    @Test
    fun roomInfoDialogOpensAndItsDeleteRemovesTheReservation() {
        // Reserved by the signed-in user, so the dialog shows 小明 with 开启.
        me.reserve("周末读书会")
        val page = reservations()
        click(page, "周末读书会")
        val dialog = ShadowDialog.getLatestDialog().window!!.decorView
        assertTrue(texts(dialog).containsAll(listOf("周末读书会", "小明", "开启")))

        // performClick is called directly, without tap's wait, and the menu it opens is the app's
        // latest popup window.
        dialog.findViewById<View>(R.id.homelist_more_iv).performClick()
        click(shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.contentView, "删除")
        // The confirm dialog opened by 删除 is now the latest dialog.
        click(ShadowDialog.getLatestDialog().window!!.decorView, "确认")
        // The server row goes first, and then the list drops the name.
        await { room("周末读书会") == null }
        await { "周末读书会" !in texts(page) }
    }

    @Test
    fun reportFromTheRoomInfoMenuOpensTheH5Page() {
        host.reserve("周末读书会")
        val page = reservations()
        click(page, "周末读书会")
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.homelist_more_iv).performClick()
        click(shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.contentView, "举报")
        // The URL last loaded into the WebFragment's webView, or null until that fragment is on
        // top with its view.
        fun loaded() = (main.topFragment as? WebFragment)?.view?.findViewById<WebView>(R.id.webView)?.let { shadowOf(it).lastLoadedUrl }
        await { loaded() != null }
        val url = loaded()!!
        // The URL itself is the failure message.
        assertTrue(url, url.startsWith(EventConstants.h5_URL + "/ybReport.html?"))
        // the address the app built is the stand-in's report page
        val html = OkHttpClient().newCall(Request.Builder().url(url).build()).execute().use { it.body!!.string() }
        assertTrue(html, "<title>举报</title>" in html)
    }
}
