/*
 * Checks that the login and user kept by CacheUtil survive a reopened MMKV store, and that logout
 * removes both. freshStore clears MMKVUtils' held instance by reflection, so reads after it come
 * from the store rather than from an object already in memory. Each test starts with a fresh store
 * and a ServerStandIn, which answers the logout request.
 */
package com.base.library.net.utils

import com.base.library.awaitMain
import com.base.library.base.entity.LoginEntity
import com.base.library.base.entity.UserEntity
import com.base.library.util.MMKVUtils
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import standin.ServerStandIn

@RunWith(RobolectricTestRunner::class)
class CacheUtilTest {
    private lateinit var server: ServerStandIn

    /** Drops MMKVUtils' instance, so the next read opens the MMKV store anew (as after a restart). */
    private fun freshStore() = MMKVUtils::class.java.getDeclaredField("instance").run {
        // set is called with a null receiver, which is how a static field is written by
        // reflection.
        isAccessible = true
        set(null, null)
    }

    @Before
    fun start() {
        freshStore()
        server = ServerStandIn().start().pointAppHere()
    }

    @After
    fun stop() = server.shutdown()

    @Test
    fun loginAndUserOutliveANewStoreAndLogoutClearsThem() {
        CacheUtil.setLoginInfo(LoginEntity(true, null, "t9", 7200, "r9", "Bearer"))
        CacheUtil.setUser(UserEntity(user_id = 9, name = "小红"))
        freshStore()
        assertTrue(CacheUtil.isLogin())
        assertEquals("t9", CacheUtil.loginInfo?.access_token)
        assertEquals(9, CacheUtil.user?.user_id)
        assertEquals("小红", CacheUtil.user?.name)

        // the session is forgotten whichever reply the server gives
        var replied = false
        // Both callbacks set replied, so the wait ends on success or error alike.
        CacheUtil.logout(false, { replied = true }, { replied = true })
        awaitMain { replied }
        // Reopening the store shows that the cleared session was written to it, not just dropped
        // from memory.
        freshStore()
        assertFalse(CacheUtil.isLogin())
        assertNull(CacheUtil.loginInfo)
        assertNull(CacheUtil.user)
    }
}
