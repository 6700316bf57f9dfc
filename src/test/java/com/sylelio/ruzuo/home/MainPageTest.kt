/*
 * Drives the main screen in Robolectric against a fresh ServerStandIn per test, set up with
 * start().pointAppHere() and shut down afterwards. It covers tab switching, the explore tab's
 * group heading, a browsable type-4 link, and the update check the app runs on start. Each test
 * seeds accounts or groups through the server first and only then launches MainActivity, so the
 * first loads already see that data. Every check polls visible texts with await, since the screens
 * fill in asynchronously.
 */
package com.sylelio.ruzuo.home

import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.TextView
import com.sylelio.ruzuo.MainActivity
import com.sylelio.ruzuo.R
import com.sylelio.ruzuo.download.UpdateDownloadActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import standin.ServerStandIn

/** The main screen: its tabs, and the update check it runs on start. */
@RunWith(RobolectricTestRunner::class)
class MainPageTest {
    /**
     * A new instance is built for every test in start(), and stop() shuts it down, so no server
     * state carries over between tests.
     */
    private lateinit var server: ServerStandIn

    @Before
    fun start() {
        server = ServerStandIn().start().pointAppHere()
        server.account("13800000001", "主持人")
        // Only the second account is signed into the app; the first exists so the explore tab has
        // someone to recommend, which the tab check below expects.
        server.account("13800000002", "小明").signInApp()
    }

    @After
    fun stop() = server.shutdown()

    @Test
    fun mainTabsSwitchAndShowTheirScreens() {
        val main = launchMain()
        val screen = main.window.decorView
        // Local helper: taps tab i, then waits until every expected text appears under the decor
        // view; it only checks what is present, not what disappeared.
        fun tab(i: Int, vararg shows: String) {
            main.tab(i)
            await { texts(screen).containsAll(shows.toList()) }
        }
        tab(1, "搜索用户、吧、房间", "推荐的人", "主持人") // explore, with the people the server recommends
        tab(3, "全部已读", "系统消息", "小助手")
        tab(4, "小明", "编辑资料")
        tab(2, "小明") // the middle slot is no tab
        tab(0, "推荐", "预约")
        // After returning to tab 0, the message and profile screens' texts must be gone from the
        // view tree.
        assertFalse("系统消息" in texts(screen) || "编辑资料" in texts(screen))
    }

    @Test
    fun exploreRecommendedGroupsHeadingOpensAllGroups() {
        // A third account creates the group before the screen launches, so the explore tab's first
        // load already lists it.
        server.account("13800000003", "吧主").post("/api/group/save", "group_id" to "0", "name" to "读书会", "portrait" to "${server.baseUrl}p.png", "introduce" to "一起读书", "label_id" to "")
        val main = launchMain()
        val screen = main.window.decorView
        main.tab(1)
        await { "推荐的吧" in texts(screen) }
        // The heading text itself is tapped, and the full list must show its title together with
        // the seeded group.
        click(screen, "推荐的吧")
        await { texts(screen).containsAll(listOf("全部吧", "读书会")) }
    }

    @Test
    fun aLinkOfType4OpensTheAppOnThatGroup() {
        server.account("13800000003", "吧主").post("/api/group/save", "group_id" to "0", "name" to "读书会", "portrait" to "${server.baseUrl}p.png", "introduce" to "一起读书")
        // single() fails unless the save produced exactly one group, so the link carries that
        // group's id.
        val groupId = server.table("groups").single()["group_id"]
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("ruzuo://link?type=4&group_id=$groupId")).addCategory(Intent.CATEGORY_BROWSABLE)
        // a browser's tap: the link resolves to the app's main screen, which hands it to the link SDK
        val opens = RuntimeEnvironment.getApplication().packageManager.resolveActivity(link, 0)?.activityInfo?.name
        // Resolution goes through the manifest's intent filters, so this fails if the ruzuo scheme
        // stops mapping to MainActivity.
        assertEquals(MainActivity::class.java.name, opens)
        // The same link intent is then handed to MainActivity directly, and the group page must
        // show the name with 吧 appended, the introduction and the join button.
        val main = Robolectric.buildActivity(MainActivity::class.java, link).setup().get()
        await { texts(main.window.decorView).containsAll(listOf("读书会吧", "一起读书", "加入吧")) }
    }

    @Test
    fun aNewerVersionOpensTheDownloadScreenAndTheDownloadPassesTheMd5Check() {
        launchMain() // checks for updates on start; the app is 2.0.0, the server offers 2.0.1
        val app = shadowOf(RuntimeEnvironment.getApplication())
        // nextStartedActivity removes each intent as it returns it, so every drained intent is
        // kept here and later searches still see earlier starts.
        val started = mutableListOf<Intent>()
        fun startedOne(match: (Intent) -> Boolean): Intent? {
            // generateSequence stops at the first null, when no further started activity is
            // queued.
            generateSequence { app.nextStartedActivity }.forEach { started += it }
            return started.firstOrNull(match)
        }
        val update = { i: Intent -> i.component?.className == UpdateDownloadActivity::class.java.name }
        await { startedOne(update) != null }
        // The captured intent is used to build UpdateDownloadActivity by hand, because Robolectric
        // records started activities without launching them.
        val screen = Robolectric.buildActivity(UpdateDownloadActivity::class.java, startedOne(update)).setup().get()
        assertEquals("v2.0.1", screen.findViewById<TextView>(R.id.dialogVersion).text.toString())
        assertEquals("修复了一些问题，体验更流畅", screen.findViewById<TextView>(R.id.dialogContent).text.toString())

        screen.findViewById<View>(R.id.buttonUpdate).performClick()
        // downloaded in the background, checked against the server's MD5 and handed to the installer
        await { startedOne { it.action == Intent.ACTION_VIEW } != null }
        // The await above has already found a match, so the !! does not throw here.
        val install = startedOne { it.action == Intent.ACTION_VIEW }!!
        // The installer intent's MIME type is the APK type.
        assertEquals("application/vnd.android.package-archive", install.type)
        assertTrue(screen.downloadFinish)
    }
}
