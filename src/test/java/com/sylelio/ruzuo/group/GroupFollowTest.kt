/*
 * Checks following a group from its detail page against ServerStandIn, with one user creating the
 * group and a second, signed into the app, following it. Following changes the count and the
 * button text and adds a group_follows row. Tapping the count opens the followers list showing the
 * reader, and back returns to the same page. Unfollowing goes through a confirm dialog before the
 * row is removed.
 */
package com.sylelio.ruzuo.group

import android.os.Bundle
import com.base.library.base.CoreActivity
import com.sylelio.ruzuo.R
import com.sylelio.ruzuo.home.adapter.CommonMemberAdapter
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import standin.ServerStandIn

/** Following a group from its page changes its follower count and its followers list; unfollowing asks first. */
@RunWith(RobolectricTestRunner::class)
class GroupFollowTest {
    private lateinit var server: ServerStandIn

    @Before
    fun start() {
        // Nobody is signed in here, because the test signs up its own users.
        server = ServerStandIn().start().pointAppHere()
    }

    @After
    fun stop() {
        closeScreens()
        server.shutdown()
    }

    @Test
    fun followCountsAndListsTheFollowerAndUnfollowTakesItBack() {
        val groupId = server.newGroup(server.signUp("13800000001", "吧主"))
        val reader = server.signUp("13800000002", "读者")
        signIn(reader)
        val page = open(GroupDetailFragment::class.java, Bundle().apply { putString(GroupDetailFragment.GROUP_ID_KEY, "$groupId") })
        val b = page.binding!!
        // The count reads 0 only once the detail has loaded, so this also waits for the page.
        waitFor { b.followSumTv.text.toString() == "0" }
        assertEquals("关注", b.isFollowTv.text.toString())

        tap(b.isFollowTv)
        waitFor { b.followSumTv.text.toString() == "1" }
        assertEquals("已关注", b.isFollowTv.text.toString())
        assertTrue(server.table("group_follows").any { it["group_id"] == groupId && it["user_id"] == reader.id })

        // the count opens the followers list
        tap(b.followSunLayout)
        val activity = page.requireActivity() as CoreActivity
        // Tapping the count pushes GroupFollowsListFragment on the same activity as its top
        // fragment.
        val followers = activity.topFragment as GroupFollowsListFragment
        val adapter = followers.binding!!.groupFollowsList.recyclerView.adapter as CommonMemberAdapter
        waitFor { adapter.data.map { it.name } == listOf("读者") }
        tap(followers.binding!!.layoutSettingBar.leftTitle)
        // leftTitle pops the list and leaves the very same detail page on top.
        assertSame(page, activity.topFragment)

        // unfollowing is confirmed first
        tap(b.isFollowTv)
        tapDialog(page, R.id.joinNewRoom)
        waitFor { b.followSumTv.text.toString() == "0" }
        assertEquals("关注", b.isFollowTv.text.toString())
        // The table is empty because the reader's follow was the only one.
        assertTrue(server.table("group_follows").isEmpty())
    }
}
