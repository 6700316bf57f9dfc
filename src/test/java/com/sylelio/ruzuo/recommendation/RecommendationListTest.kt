/*
 * Checks the related-recommendations list reached from another user's profile. Three accounts
 * exist, the last one signed in, and the host's profile is pushed onto the main screen with
 * present. The test opens the recommendations, then the full list, and asserts that the list
 * leaves out both the profile's owner and the viewer. Finally it taps an entry to open that user's
 * profile.
 */
package com.sylelio.ruzuo.recommendation

import com.sylelio.ruzuo.home.account
import com.sylelio.ruzuo.home.await
import com.sylelio.ruzuo.home.click
import com.sylelio.ruzuo.home.launchMain
import com.sylelio.ruzuo.home.tap
import com.sylelio.ruzuo.R
import com.sylelio.ruzuo.home.texts
import com.sylelio.ruzuo.mine.MineFragment
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import standin.ServerStandIn

@RunWith(RobolectricTestRunner::class)
class RecommendationListTest {
    private lateinit var server: ServerStandIn

    @Before
    fun start() {
        server = ServerStandIn().start().pointAppHere()
    }

    @After
    fun stop() = server.shutdown()

    @Test
    fun theListShowsTheRecommendedUsersAndOpensAProfile() {
        val host = server.account("13800000001", "主持人")
        server.account("13800000003", "小红")
        // The viewer is created and signed in last; the other two exist only as server accounts.
        server.account("13800000002", "小明").signInApp()
        val main = launchMain()
        // on the host's profile: show the related recommendations, then all of them
        main.present(MineFragment.newInstance(host.id.toString()))
        await { (main.topFragment as? MineFragment)?.view?.let { "主持人" in texts(it) } == true }
        val profile = main.topFragment!!.requireView()
        // The recommended account must appear after this tap, before more_tv leads on to the full
        // list.
        tap(profile.findViewById(R.id.attention_rb))
        await { "小红" in texts(profile) }
        tap(profile.findViewById(R.id.more_tv))
        // "相关推荐" about the host: the others the server recommends, not the host and not me
        await { main.topFragment is RecommendationListFragment && "小红" in texts(main.topFragment!!.requireView()) }
        val list = texts(main.topFragment!!.requireView())
        assertTrue("相关推荐" in list)
        assertFalse("主持人" in list || "小明" in list)

        click(main.topFragment!!.requireView(), "小红")
        // Tapping a row opens that user's profile as the new top fragment.
        await { (main.topFragment as? MineFragment)?.view?.let { "小红" in texts(it) } == true }
    }
}
