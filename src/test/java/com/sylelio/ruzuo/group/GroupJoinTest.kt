/*
 * Covers the two ways a reader joins a group from its detail page against ServerStandIn. With an
 * invitation from the owner, the page offers direct entry, and one confirm makes the reader a
 * member with role 3. Without an invitation, the confirm files an application that stays pending
 * until the owner agrees. The owner, signed in on the same device, does this from the join-request
 * list opened from the page. Setup creates both users and the group, and each test decides who is
 * signed in before opening the page.
 */
package com.sylelio.ruzuo.group

import android.os.Bundle
import android.view.View
import android.widget.TextView
import com.base.library.base.CoreActivity
import com.sylelio.ruzuo.R
import com.sylelio.ruzuo.group.adapter.GroupApplyAdapter
import com.sylelio.ruzuo.group.adapter.GroupMemberAdapter
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import standin.ServerStandIn

/** Joining a group from its page: straight in on an admin's invitation, else an application an admin approves. */
@RunWith(RobolectricTestRunner::class)
class GroupJoinTest {
    private lateinit var server: ServerStandIn
    private lateinit var owner: Member
    private lateinit var reader: Member
    private var groupId = 0

    @Before
    fun start() {
        server = ServerStandIn().start().pointAppHere()
        owner = server.signUp("13800000001", "吧主")
        reader = server.signUp("13800000002", "读者")
        groupId = server.newGroup(owner)
    }

    @After
    fun stop() {
        closeScreens()
        server.shutdown()
    }

    private fun openDetail(): GroupDetailFragment {
        val page = open(GroupDetailFragment::class.java, Bundle().apply { putString(GroupDetailFragment.GROUP_ID_KEY, "$groupId") })
        // Waiting for the detail data means the buttons and counts read next already reflect the
        // server.
        waitFor { page.viewModel.groupDataDetail.value != null }
        return page
    }

    /**
     * Names come from the adapter data of commonRv, the ordinary members, which does not hold the
     * creator.
     */
    private fun commonNames(page: GroupDetailFragment) =
        (page.binding!!.commonRv.adapter as GroupMemberAdapter).data.map { it.name }

    @Test
    fun invitedUserJoinsAtOnceAndAppearsAmongMembers() {
        server.call(owner.token, "/api/group/invite", "group_id" to groupId, "target_id" to reader.id)
        signIn(reader)
        val page = openDetail()
        val b = page.binding!!
        assertEquals("你的好友邀请你", b.inviteInfoTv.text.toString())
        // Before joining only the creator counts, so the total is 1.
        assertEquals("1", b.memberSumTv.text.toString())

        tap(b.operatingApplyTv)
        assertEquals("你已经被管理员邀请，确认后可以直接加入吧",
            topDialog(page).findViewById<TextView>(R.id.content).text.toString())
        tapDialog(page, R.id.joinNewRoom)
        waitFor { commonNames(page) == listOf("读者") }
        assertEquals("2", b.memberSumTv.text.toString())
        // Once a member, the reader is shown the invite button.
        assertEquals(View.VISIBLE, b.operatingInvitationTv.visibility)
        assertTrue(server.table("group_members").any { it["group_id"] == groupId && it["user_id"] == reader.id && it["role"] == 3 })
    }

    @Test
    fun applicationWaitsUntilTheManagerApprovesIt() {
        signIn(reader)
        var page = openDetail()
        // The join-request entry is hidden from a non-member.
        assertEquals(View.GONE, page.binding!!.messageLayout.visibility)
        tap(page.binding!!.operatingApplyTv)
        tapDialog(page, R.id.joinNewRoom)
        waitFor { page.binding!!.operatingApplyTv.text.toString() == "已申请，等待管理员同意" }
        // The apply button stays disabled while the request waits.
        assertFalse(page.binding!!.operatingApplyTv.isEnabled)
        // A pending application is stored with status 2, and no member row exists yet.
        assertTrue(server.table("group_applies").any { it["target_id"] == reader.id && it["status"] == 2 })
        assertTrue(server.table("group_members").none { it["user_id"] == reader.id })

        // the creator opens the join requests from the group's page and agrees
        signIn(owner)
        page = openDetail()
        tap(page.binding!!.messageLayout)
        val requests = (page.requireActivity() as CoreActivity).topFragment as GroupApplyFragment
        val list = requests.binding!!.groupList
        val adapter = list.recyclerView.adapter as GroupApplyAdapter
        waitFor { adapter.data.size == 1 }
        assertEquals("读者", adapter.data[0].target_info?.name)
        val button = row(list.recyclerView, 0).findViewById<TextView>(R.id.group_btn)
        assertEquals("同意", button.text.toString())
        tap(button)
        // Status 1 marks the application as agreed, and the button text follows it to 已同意.
        waitFor { adapter.data[0].status == 1 }
        assertEquals("已同意", row(list.recyclerView, 0).findViewById<TextView>(R.id.group_btn).text.toString())
        assertTrue(server.table("group_members").any { it["group_id"] == groupId && it["user_id"] == reader.id && it["role"] == 3 })
    }
}
