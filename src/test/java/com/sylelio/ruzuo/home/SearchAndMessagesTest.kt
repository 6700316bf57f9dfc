/*
 * Exercises search from the explore tab and the system-message list on the message tab. Each test
 * runs against a fresh ServerStandIn with a host account and a second, signed-in account. Data is
 * created through the server before launchMain, so the first loads see it. Each step then waits on
 * visible texts or on main.topFragment, because screens open asynchronously and are pushed above
 * the main page.
 */
package com.sylelio.ruzuo.home

import android.widget.EditText
import android.widget.TextView
import com.sylelio.ruzuo.R
import com.sylelio.ruzuo.group.GroupDetailFragment
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import standin.ServerStandIn

/** The explore tab's search and the message tab's system messages. */
@RunWith(RobolectricTestRunner::class)
class SearchAndMessagesTest {
    private lateinit var server: ServerStandIn
    /**
     * Kept as fields because the tests act as either account after setup: the host reserves a room
     * or follows, and me creates a group.
     */
    private lateinit var host: Account
    private lateinit var me: Account

    @Before
    fun start() {
        server = ServerStandIn().start().pointAppHere()
        host = server.account("13800000001", "主持人")
        me = server.account("13800000002", "小明")
        // Only me is signed into the app, so the host's actions reach the screens as another
        // user's data.
        me.signInApp()
    }

    @After
    fun stop() = server.shutdown()

    @Test
    fun aSearchListsTheReservationUnderItsTabAndOpensIt() {
        // The reservation and the group both contain the search word typed below, so both the 预约
        // and 吧 result tabs fill.
        host.reserve("周末读书会")
        me.post("/api/group/save", "name" to "读书吧", "portrait" to server.baseUrl + "g.png", "introduce" to "一起读书")
        val main = launchMain()
        main.tab(1)
        // The explore fragment's view exists only once the tab switch settles, so the wait has to
        // come before the click.
        await { main.fragment<unnamed.ExploreFragment>()?.view != null }
        click(main.fragment<unnamed.ExploreFragment>()!!.requireView(), "搜索用户、吧、房间")
        await { main.topFragment is SearchFragment }
        val search = main.topFragment!!.requireView()
        search.findViewById<EditText>(R.id.inputContent).setText("读书")
        await { "预约" in texts(search) }
        // Each result tab is its own SearchItemFragment, picked here by its type; first() throws
        // if no page of that type exists yet.
        val page = { type: String -> fragments(main.supportFragmentManager).filterIsInstance<SearchItemFragment>().first { it.type == type }.requireView() }
        // one's own group shows as joined
        click(search.findViewById(R.id.mainHomeTable), "吧")
        await { texts(page("group")).containsAll(listOf("读书吧", "已加入")) }
        click(search.findViewById(R.id.mainHomeTable), "预约")
        await { "周末读书会" in texts(page("roomsub")) }

        click(page("roomsub"), "周末读书会")
        // the room's card: a progress tip first, then the room-info dialog
        await { ShadowDialog.getLatestDialog()?.window?.decorView?.let { "发起人" in texts(it) } == true }
        assertTrue(texts(ShadowDialog.getLatestDialog().window!!.decorView).containsAll(listOf("周末读书会", "主持人", "想来")))
    }

    @Test
    fun aSystemMessageIsListedAndOpensItsTarget() {
        // a group created is reviewed and its creator told; a follow leaves a fans message
        me.post("/api/group/save", "name" to "读书吧", "portrait" to server.baseUrl + "g.png", "introduce" to "一起读书")
        host.post("/api/user/follow", "act" to "1", "target_id" to "${me.id}")
        val main = launchMain()
        main.tab(3)
        await { main.fragment<MessageFragment>()?.view?.let { "系统消息" in texts(it) } == true }
        val head = main.fragment<MessageFragment>()!!.requireView()
        // The unread badge must be shown and read 1 before the system entry is opened.
        await { head.findViewById<TextView>(R.id.head_msgnumber_tv).let { it.isShown && it.text == "1" } }
        tap(head.findViewById(R.id.head_system_cl))
        await { main.topFragment is MessageSystemFragment }
        val list = main.topFragment!!.requireView()
        await { "你创建的吧「读书吧」已通过审核 点击查看" in texts(list) }
        assertTrue("系统通知" in texts(list))

        // Tapping the notice's title opens the group it is about.
        click(list, "系统通知")
        // the group's page, as its creator sees it
        await { (main.topFragment as? GroupDetailFragment)?.view?.let { texts(it).containsAll(listOf("一起读书", "邀请好友加入")) } == true }
    }
}
