/*
 * Tests what a group's creator does from the group detail page against ServerStandIn. One test
 * promotes a member to manager through the member card. The others dissolve the group, either at
 * once after a countdown or, for a group with many followers, by sending a reason for review.
 * Setup signs up the owner and creates the group on the server but signs nobody into the app;
 * openDetail signs the owner in and waits for the detail data. The countdown runs on RxJava's
 * computation scheduler, which one test swaps for a TestScheduler, so stop resets that hook.
 */
package com.sylelio.ruzuo.group

import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.sylelio.ruzuo.R
import com.sylelio.ruzuo.chat.view.UserCardDialog
import com.sylelio.ruzuo.group.adapter.GroupMemberAdapter
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.TestScheduler
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import standin.ServerStandIn
import java.util.concurrent.TimeUnit

/** What the creator does from the group's page: make a member a manager, dissolve the group. */
@RunWith(RobolectricTestRunner::class)
class GroupAdminTest {
    private lateinit var server: ServerStandIn
    private lateinit var owner: Member
    private var groupId = 0

    @Before
    fun start() {
        server = ServerStandIn().start().pointAppHere()
        owner = server.signUp("13800000001", "吧主")
        groupId = server.newGroup(owner)
    }

    @After
    fun stop() {
        closeScreens()
        // Clears the TestScheduler hook, which RxJavaPlugins keeps globally; without this, later
        // tests' timers would run on a clock nobody advances.
        RxJavaPlugins.setComputationSchedulerHandler(null)
        server.shutdown()
    }

    private fun openDetail(): GroupDetailFragment {
        // The owner is signed in just before the screen opens, after whatever server setup the
        // test has done.
        signIn(owner)
        val page = open(GroupDetailFragment::class.java, Bundle().apply { putString(GroupDetailFragment.GROUP_ID_KEY, "$groupId") })
        // The menu and the member lists depend on the detail answer, so the page is returned only
        // once groupDataDetail holds it.
        waitFor { page.viewModel.groupDataDetail.value != null }
        return page
    }

    /** Opens the page's menu and taps the item of that text; the menu's texts. */
    private fun pickFromMenu(page: GroupDetailFragment, text: String): List<String> {
        tap(page.binding!!.groupMenuIv)
        // The menu is the app's most recent popup window, and its items are rows of the
        // recyclerView inside it.
        val menu = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.contentView.findViewById<RecyclerView>(R.id.recyclerView)
        // Rows are read through row(), which lays the list out first so that each position has a
        // view.
        val items = (0 until menu.adapter!!.getItemCount()).map { row(menu, it).findViewById<TextView>(R.id.popup_tv).text.toString() }
        // indexOf gives -1 for a text not in the menu, and row() then fails on the null holder, so
        // a wrong text fails here.
        tap(row(menu, items.indexOf(text)))
        return items
    }

    /**
     * Names are read from the adapter's data rather than from drawn rows, so a hidden list can
     * still be checked.
     */
    private fun names(list: RecyclerView) = (list.adapter as GroupMemberAdapter).data.map { it.name }

    @Test
    fun creatorMakesAMemberAManagerFromTheMemberCard() {
        val reader = server.signUp("13800000002", "读者")
        // An invitation followed by a join that names the owner as source makes the reader a
        // member before the page opens.
        server.call(owner.token, "/api/group/invite", "group_id" to groupId, "target_id" to reader.id)
        server.call(reader.token, "/api/group/join", "group_id" to groupId, "source_id" to owner.id)
        val page = openDetail()
        val b = page.binding!!
        assertEquals(listOf("读者"), names(b.commonRv))
        // With no managers yet, the manager list is hidden.
        assertEquals(View.GONE, b.manageRv.visibility)

        tap(row(b.commonRv, 0))
        waitFor { shownDialog(page) is UserCardDialog }
        val card = topDialog(page)
        assertEquals("读者", card.findViewById<TextView>(R.id.name_tv).text.toString())
        // The card's group_set_transform_audience_bu button asks to promote, and a confirm dialog
        // titled 确认设为管理者吗 follows.
        tap(card.findViewById(R.id.group_set_transform_audience_bu))
        assertEquals("确认设为管理者吗", topDialog(page).findViewById<TextView>(R.id.title).text.toString())
        tapDialog(page, R.id.joinNewRoom)

        // After promotion the reader moves from commonRv into manageRv, and commonRv hides once it
        // is empty.
        waitFor { names(b.manageRv) == listOf("读者") && b.commonRv.visibility == View.GONE }
        assertEquals(View.VISIBLE, b.manageRv.visibility)
        // role 2 is what the server stores for the promoted member; joiners in GroupJoinTest are
        // stored with 3.
        assertEquals(2, server.table("group_members").first { it["user_id"] == reader.id }["role"])
    }

    @Test
    fun creatorDissolvesASmallGroupOnceTheCountdownEnds() {
        val clock = TestScheduler()
        // Every computation-scheduler timer now runs on clock, which advances only when the test
        // moves it.
        RxJavaPlugins.setComputationSchedulerHandler { clock }
        val page = openDetail()
        // The creator's menu lists these five items in this order, and 解散 is tapped.
        assertEquals(listOf("分享", "举报", "编辑", "退吧", "解散"), pickFromMenu(page, "解散"))

        val confirm = topDialog(page).findViewById<TextView>(R.id.joinNewRoom)
        assertEquals("解散后，无法恢复，请谨慎操作", topDialog(page).findViewById<TextView>(R.id.content).text.toString())
        // The confirm button starts disabled while the countdown runs.
        assertFalse(confirm.isEnabled)
        // Each pass moves the clock one second and runs the posted work until the button turns on,
        // so the loop does not depend on the countdown's length.
        waitFor { clock.advanceTimeBy(1, TimeUnit.SECONDS); idle(); confirm.isEnabled }
        assertEquals("确认", confirm.text.toString())
        tap(confirm)

        waitFor { page.requireActivity().isFinishing }
        // A small group dissolved at once is stored with status 4, and the screen then finishes
        // with a toast.
        assertEquals(4, server.table("groups").first { it["group_id"] == groupId }["status"])
        assertEquals("已成功解散吧", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun creatorOfABigGroupGivesAReasonAndTheGroupWaitsForReview() {
        // Setting follow to 19 on the server row makes the page take the big-group path, asking
        // for a reason instead of running a countdown.
        server.table("groups").first { it["group_id"] == groupId }["follow"] = 19
        val page = openDetail()
        pickFromMenu(page, "解散")
        val dialog = topDialog(page)
        assertEquals("当前成员人数较多，需要填写解散原因。提交后由平台进行审核", dialog.findViewById<TextView>(R.id.content).text.toString())
        dialog.findViewById<EditText>(R.id.opinion_et).setText("不再活跃")
        tapDialog(page, R.id.joinNewRoom)

        waitFor { ShadowToast.getTextOfLatestToast() == "已提交申请，等待审核" }
        val group = server.table("groups").first { it["group_id"] == groupId }
        // Under review the group is left at status 2 with the reason stored, and the page stays
        // open.
        assertEquals(2, group["status"])
        assertEquals("不再活跃", group["dissolve_reason"])
        assertFalse(page.requireActivity().isFinishing)
    }
}
