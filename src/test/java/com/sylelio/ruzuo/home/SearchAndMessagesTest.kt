package com.sylelio.ruzuo.home

import android.widget.EditText
import com.google.gson.JsonParser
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
    private lateinit var host: Account
    private lateinit var me: Account

    @Before
    fun start() {
        server = ServerStandIn().start().pointAppHere()
        host = server.account("13800000001", "主持人")
        me = server.account("13800000002", "小明")
        me.signInApp()
    }

    @After
    fun stop() = server.shutdown()

    @Test
    fun aSearchListsTheReservationUnderItsTabAndOpensIt() {
        host.reserve("周末读书会")
        val main = launchMain()
        main.tab(1)
        await { main.fragment<unnamed.ExploreFragment>()?.view != null }
        click(main.fragment<unnamed.ExploreFragment>()!!.requireView(), "搜索用户、吧、房间")
        await { main.topFragment is SearchFragment }
        val search = main.topFragment!!.requireView()
        search.findViewById<EditText>(R.id.inputContent).setText("读书")
        await { "预约" in texts(search) }
        click(search.findViewById(R.id.mainHomeTable), "预约")
        val page = { fragments(main.supportFragmentManager).filterIsInstance<SearchItemFragment>().first { it.type == "roomsub" }.requireView() }
        await { "周末读书会" in texts(page()) }

        click(page(), "周末读书会")
        // the room's card: a progress tip first, then the room-info dialog
        await { ShadowDialog.getLatestDialog()?.window?.decorView?.let { "发起人" in texts(it) } == true }
        assertTrue(texts(ShadowDialog.getLatestDialog().window!!.decorView).containsAll(listOf("周末读书会", "主持人", "想来")))
    }

    @Test
    fun aSystemMessageIsListedAndOpensItsTarget() {
        val groupId = JsonParser.parseString(
            host.post("/api/group/save", "name" to "读书吧", "portrait" to server.baseUrl + "g.png", "introduce" to "一起读书")
        ).asJsonObject["group_id"].asInt
        server.table("messages").add(
            server.row(
                "to_user" to me.id, "parent_type" to 3, "type" to 3, "title" to "系统通知", "content" to "你关注的吧有新活动",
                "content_type" to 1, "is_read" to 2, "status" to 1, "send_user" to "", "created_at" to "2024-05-20 19:30:00",
                "created_at2" to "05-20 19:30", "updated_at" to "2024-05-20 19:30:00", "special_params" to "",
                "ext" to mapOf("jump_type" to 3, "private_id" to groupId.toString(), "jump_address" to "", "image" to "", "type" to 3)
            )
        )
        val main = launchMain()
        main.tab(3)
        await { main.fragment<MessageFragment>()?.view?.let { "系统消息" in texts(it) } == true }
        tap(main.fragment<MessageFragment>()!!.requireView().findViewById(R.id.head_system_cl))
        await { main.topFragment is MessageSystemFragment }
        val list = main.topFragment!!.requireView()
        await { "你关注的吧有新活动 点击查看" in texts(list) }
        assertTrue("系统通知" in texts(list))

        click(list, "系统通知")
        // the group's page, with what the server holds of it
        await { (main.topFragment as? GroupDetailFragment)?.view?.let { texts(it).containsAll(listOf("一起读书", "加入吧")) } == true }
    }
}
