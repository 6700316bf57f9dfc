/*
 * Covers the own mine tab, another user's profile opened from the fans list, the follows list and
 * the tag list, all checked against counts and rows stored on the server. Each test first logs in
 * the accounts it needs through SignIn and seeds follows with SignIn.post using each account's
 * token. Only then does it open the mine tab, so the first load sees the seeded data. Navigation
 * is tracked through top(mine), and results are checked both on screen and through user(id).
 */
package com.sylelio.ruzuo.mine

import com.base.library.navigation.NavigationFragment
import com.base.library.net.utils.CacheUtil
import com.cydalor.login.fragment.LabelsFragment
import com.sylelio.ruzuo.mine.SignIn.click
import com.sylelio.ruzuo.mine.SignIn.texts
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import standin.ServerStandIn

/** The own profile tab, another user's profile, and the fans and follows lists it opens. */
@RunWith(RobolectricTestRunner::class)
class MineProfileTest {
    private lateinit var server: ServerStandIn

    @Before
    fun start() {
        // No account exists yet; each test creates the ones it needs.
        server = ServerStandIn().start().pointAppHere()
    }

    @After
    fun stop() = server.shutdown()

    /**
     * first() throws if no row has that id.
     */
    private fun user(id: Int?) = server.table("users").first { it["user_id"] == id }

    private fun top(mine: MineFragment) = NavigationFragment.getTopFragment(mine.requireActivity().supportFragmentManager)!!

    @Test
    fun ownTabShowsTheStoredNameAndCounts() {
        val me = SignIn.signIn(server, "13800000001", "小明").user!!
        // login without signIn: the fan gets a token for requests while the app's session stays
        // with the signed-in user.
        val fan = SignIn.login(server, "13800000002", "小红")
        SignIn.post(server, "/api/user/follow", fan.access_token, "act" to "1", "target_id" to "${me.user_id}")

        val mine = SignIn.mineTab()
        SignIn.await { mine.binding?.userName?.text == "小明" }
        // One follower and no followees, as seeded above.
        assertEquals("1 粉丝", mine.binding!!.fansButton.text.toString())
        assertEquals("0 关注", mine.binding!!.followButton.text.toString())
    }

    @Test
    fun followingAFanBackFromTheirProfileRaisesBothCounts() {
        val me = SignIn.signIn(server, "13800000001", "小明").user!!
        val fan = SignIn.login(server, "13800000002", "小红")
        SignIn.post(server, "/api/user/follow", fan.access_token, "act" to "1", "target_id" to "${me.user_id}")
        val mine = SignIn.mineTab()
        SignIn.await { mine.binding?.fansButton?.text.toString() == "1 粉丝" }

        mine.binding!!.fansButton.performClick()
        SignIn.idle()
        val fans = top(mine) as FansFragment
        SignIn.await { "小红" in texts(fans.requireView()) }
        click(fans.requireView(), "小红")
        // Another user's profile reuses MineFragment, pushed above the fans list.
        val profile = top(mine) as MineFragment
        // + 关注 shows that the signed-in user does not yet follow the fan back.
        SignIn.await { profile.binding?.editInfo?.text == "+ 关注" }

        profile.binding!!.editInfo.performClick()
        // Following back makes the relation mutual, shown as 互相关注.
        SignIn.await { profile.binding?.editInfo?.text == "互相关注" }
        assertEquals("1", user(me.user_id)["follows"])
        // The fan's fans count on the server rises to 1, matching the signed-in user's follows.
        assertEquals("1", user(fan.user!!.user_id)["fans"])
        // The profile shows the fan's own count: one fan, the signed-in user.
        assertEquals("1 粉丝", profile.binding!!.fansButton.text.toString())

        // unfollowing asks first
        profile.binding!!.editInfo.performClick()
        SignIn.idle()
        val confirm = ShadowDialog.getLatestDialog().window!!.decorView
        assertTrue("确定取消关注小红吗" in texts(confirm))
        click(confirm, "取消关注")
        SignIn.await { profile.binding?.editInfo?.text == "+ 关注" }
        // Confirming the unfollow drops the stored follow count back to 0.
        assertEquals("0", user(me.user_id)["follows"])
    }

    @Test
    fun followsListShowsWhomTheUserFollowsNotTheFans() {
        val me = SignIn.signIn(server, "13800000001", "小明")
        val fan = SignIn.login(server, "13800000002", "小红")
        val idol = SignIn.login(server, "13800000003", "小刚").user!!
        SignIn.post(server, "/api/user/follow", fan.access_token, "act" to "1", "target_id" to "${me.user!!.user_id}")
        // The signed-in user follows the third account and is followed by the second, so the two
        // lists differ.
        SignIn.post(server, "/api/user/follow", me.access_token, "act" to "1", "target_id" to "${idol.user_id}")
        val mine = SignIn.mineTab()
        SignIn.await { mine.binding?.followButton?.text.toString() == "1 关注" }

        mine.binding!!.followButton.performClick()
        SignIn.idle()
        val follows = top(mine) as FollowsFragment
        // The users tab header must count exactly one entry.
        SignIn.await { "小刚" in texts(follows.requireView()) && "用户 (1)" in texts(follows.requireView()) }
        // The fan must not appear, which shows the list holds followees only.
        assertFalse("小红" in texts(follows.requireView()))
    }

    @Test
    fun aLabelUnfollowedOnTheTagListStaysUnfollowedAfterAddingLabels() {
        val me = SignIn.signIn(server, "13800000001", "小明")
        // ids keeps the table's order; the final assertion expects ids[0] to be the label
        // unfollowed in the first row and ids[1] to remain.
        val ids = server.table("labels").filter { it["label"] == "音乐" || it["label"] == "美食" }.map { "${it["id"]}" }
        ids.forEach { SignIn.post(server, "/api/user/followlabel", me.access_token, "act" to "1", "label_id" to it) }
        // The cached user's label_id gets the same comma-joined ids, for example "3,7", so the
        // session matches the server before any screen reads it.
        CacheUtil.setUser(CacheUtil.getUser()!!.apply { label_id = ids.joinToString(",") }, false)
        val mine = SignIn.mineTab()
        SignIn.await { mine.binding?.userName?.text == "小明" }
        mine.binding!!.followButton.performClick()
        SignIn.idle()
        val follows = top(mine) as FollowsFragment
        click(follows.requireView(), "话题标签 (2)")
        // The tag page is the child fragment with type 2; single() throws unless there is exactly
        // one.
        val tags = follows.childFragmentManager.fragments.filterIsInstance<FollowsOrTagUserFragment>().single { it.type == 2 }
        SignIn.await { "音乐" in texts(tags.requireView()) }

        click(tags.requireView(), "已关注") // 音乐, the first row
        // The row's button turns to 关注 once the unfollow is done.
        SignIn.await { "关注" in texts(tags.requireView()) }
        tags.binding!!.addLabelButton.performClick()
        SignIn.idle()
        (top(mine) as LabelsFragment).binding!!.loginLabelFinish.performClick()
        SignIn.await { top(mine) !is LabelsFragment }
        // Splits the stored comma list and drops blanks, so an empty field yields an empty set;
        // only the second label may remain.
        assertEquals(setOf(ids[1]), "${user(me.user!!.user_id)["label_id"]}".split(',').filter { it.isNotBlank() }.toSet())
    }
}
