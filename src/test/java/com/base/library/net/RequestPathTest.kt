/*
 * Sends requests through ApiServiceManager.client and onRequest to a ServerStandIn and checks
 * which callback each reply reaches. Each test gets a fresh server that the app points at, and
 * starts with no stored login. awaitMain then polls the main looper until a callback has set the
 * test's variable.
 */
package com.base.library.net

import com.base.library.awaitMain
import com.base.library.base.entity.LoginEntity
import com.base.library.event.Message
import com.base.library.net.utils.CacheUtil
import com.base.library.util.onRequest
import com.jeremyliao.liveeventbus.LiveEventBus
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import standin.ServerStandIn

/** ApiServiceManager.client requests through onRequest against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class RequestPathTest {
    private lateinit var server: ServerStandIn

    @Before
    fun start() {
        server = ServerStandIn().start().pointAppHere()
        // With no stored login, requests carry no token, which the unauthorized case relies on.
        CacheUtil.setLoginInfo(null)
    }

    @After
    fun stop() = server.shutdown()

    @Test
    fun successReplyReachesSuccessWithData() {
        var createNum = -1
        val errors = mutableListOf<Message>()
        ApiServiceManager.client.getAppLaunch().onRequest({ createNum = it.room.create_num }, { errors += it })
        // The wait ends once the success callback has overwritten -1.
        awaitMain { createNum != -1 }
        assertEquals(3, createNum)
        assertEquals(0, errors.size)
    }

    @Test
    fun refusedReplyAndTransportFailureEachReachErrorOnce() {
        val errors = mutableListOf<Message>()
        var successes = 0
        // the server refuses with 100002 and its own text; the app shows ResponseErrorCode's text
        ApiServiceManager.client.getShareQRImg("weixin://room/1").onRequest({ successes++ }, { errors += it })
        awaitMain { errors.size == 1 }
        assertEquals(100002, errors[0].code)
        // The expected text is the app's text for 100002, not the server's own.
        assertEquals("您的输入有误", errors[0].msg)

        // A second server is started, made the app's target and shut down at once, so the next
        // request meets a closed port and fails in transport.
        ServerStandIn().start().pointAppHere().shutdown() // nothing listens there any more
        ApiServiceManager.client.getAppLaunch().onRequest({ successes++ }, { errors += it })
        awaitMain { errors.size == 2 }
        assertEquals(0, successes)
        // A transport failure reaches error with code -2 and the network text. successes staying 0
        // shows that neither call reached success.
        assertEquals(-2, errors[1].code)
        assertEquals("当前网络可能不好，请稍后再试", errors[1].msg)
    }

    @Test
    fun unauthorizedPostsLogoutAndTokenSignsIn() {
        val events = mutableListOf<Any>()
        LiveEventBus.get<Any>("CATEGORY_USER").observeForever { events += it }
        val errors = mutableListOf<Message>()
        ApiServiceManager.client.getconfigcsl().onRequest({}, { errors += it })
        awaitMain { errors.isNotEmpty() }
        // The unauthorized reply posts exactly one logout event on CATEGORY_USER, and error runs
        // once.
        assertEquals(listOf("EVENT_USER_LOGOUT_UNAUTHORIZED"), events)
        assertEquals(1, errors.size)

        // with a stored login the token goes along and the same call succeeds
        server.table("users").add(server.row("user_id" to 7, "name" to "小明"))
        server.table("tokens").add(server.row("token" to "t7", "user_id" to 7))
        CacheUtil.setLoginInfo(LoginEntity(false, null, "t7", 7200, "r7", "Bearer"))
        var account: Int? = null
        // Because a login is now stored, this call carries "t7" and is expected to reach success
        // with user 7's account.
        ApiServiceManager.client.getconfigcsl().onRequest({ account = it.account }, { errors += it })
        awaitMain { account != null }
        assertEquals(7, account)
    }
}
