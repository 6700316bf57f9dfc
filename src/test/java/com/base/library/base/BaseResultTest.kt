/*
 * Checks that Gson parses a login reply into BaseResult<LoginEntity> and that only code 100000
 * counts as success.
 */
package com.base.library.base

import com.base.library.base.entity.LoginEntity
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class BaseResultTest {

    /**
     * A TypeToken keeps the generic argument that a plain class literal would lose, so Gson builds
     * data as a LoginEntity rather than a generic map.
     */
    private val type = object : TypeToken<BaseResult<LoginEntity>>() {}.type

    @Test
    fun loginReplyParsesAndOnlyCode100000IsSuccess() {
        val ok: BaseResult<LoginEntity> = Gson().fromJson(
            """{"code":100000,"message":"ok","data":{"first":true,"access_token":"t1","expires_in":7200,
               "refresh_token":"r1","token_type":"Bearer","user":{"user_id":7,"name":"小明"}}}""", type
        )
        assertTrue(ok.isSuccess())
        assertEquals("t1", ok.data()?.access_token)
        assertEquals(7, ok.data()?.user?.user_id)
        assertEquals("ok", ok.notice())

        val refused: BaseResult<LoginEntity> = Gson().fromJson("""{"code":100001,"data":null}""", type)
        assertFalse(refused.isSuccess())
        // A reply with no message is expected to give msg() as an empty string, not null.
        assertEquals("", refused.msg())
    }
}
