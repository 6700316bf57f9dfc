/*
 * Follows a tapped push notification from the NIM push client to the group page. The client starts
 * MixPushActivity, which must finish and start MainActivity, which then opens GroupDetailFragment.
 * Each started intent is taken from the shadow and used to build the next activity by hand. The
 * group is created with another account's token before the viewer signs in.
 */
package com.sylelio.ruzuo.mixpush

import com.netease.nimlib.sdk.NIMPushClient
import com.sylelio.ruzuo.MainActivity
import com.sylelio.ruzuo.group.GroupDetailFragment
import com.sylelio.ruzuo.mine.SignIn
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import standin.ServerStandIn

/** A tapped push notification: the push entry hands its jump to the main screen, which opens it. */
@RunWith(RobolectricTestRunner::class)
class PushClickTest {
    private lateinit var server: ServerStandIn

    @Before
    fun start() {
        server = ServerStandIn().start().pointAppHere()
    }

    @After
    fun stop() = server.shutdown()

    @Test
    fun aGroupJumpOpensTheGroupDetail() {
        val owner = SignIn.login(server, "13800000002", "吧主")
        // The new group's id is read from the save reply's data.
        val groupId = SignIn.post(
            server, "/api/group/save", owner.access_token,
            "name" to "读书", "portrait" to "${server.baseUrl}upload/1.jpg", "introduce" to "一起读书"
        )["group_id"].asInt
        SignIn.signIn(server, "13800000001", "小明")
        val app = RuntimeEnvironment.getApplication()

        // The data field carries a JSON object with jump_type 3 and the group id as private_id.
        val payload = mapOf("sessionID" to "s1", "sessionType" to "0", "data" to "{\"jump_type\":3,\"private_id\":\"$groupId\"}")
        // clickNotification must report that it handled the payload.
        assertTrue(NIMPushClient.clickNotification(app, payload))
        val entry = Robolectric.buildActivity(MixPushActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        assertTrue(entry.isFinishing)
        val main = Robolectric.buildActivity(MainActivity::class.java, shadowOf(entry).nextStartedActivity).setup().get()

        SignIn.await { main.topFragment is GroupDetailFragment }
        val detail = main.topFragment as GroupDetailFragment
        // The page shows the group name with 吧 appended.
        SignIn.await { detail.binding?.groupNameTv?.text == "读书吧" }
        // The last detail request must carry the pushed id, which shows the page loaded that
        // group.
        assertEquals("$groupId", server.log.last { it.first == "/api/group/detail" }.second["group_id"])
    }
}
