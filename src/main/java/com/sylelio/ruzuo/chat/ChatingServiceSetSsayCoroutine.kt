/*
 * Waits three seconds, then, unless the given scope was cancelled meanwhile, asks roomManage on
 * the main thread to release the say slot of the cached user. On success it zeroes that user's
 * say_at in ChatingManager; success and error both reset isSay.
 */
package com.sylelio.ruzuo.chat

import com.base.library.net.utils.CacheUtil
import com.base.library.util.ChatingManager
import com.base.library.util.loge
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.withContext

// After 3 seconds, leave the speaking slot of the current user and reset its say state
internal suspend fun ChatingService.setSsayCoroutine(scope: CoroutineScope) {
    delay(3000)
    // If scope was cancelled during the delay, this throws and no leave request is sent.
    scope.ensureActive()
    withContext(Dispatchers.Main) {
        // Checked again after the switch to the main thread, in case cancellation came while
        // dispatching.
        ensureActive()
        roomManage(CacheUtil.user?.user_id!!, "say", "leave", success = {
            val user = ChatingManager.INSTANCE.getUser(CacheUtil.user?.user_id!!)
            user?.let {
                // The copy is edited and stored back through setUser; the object that getUser
                // returned is not changed.
                val mCopy = it.copy()
                mCopy.say_at = 0
                ChatingManager.INSTANCE.setUser(CacheUtil.user?.user_id!!, mCopy)
            }
            isSay = false
            this@withContext.loge("检测到自己说话了，关闭setSsay")
        }, errors = {
            isSay = false
        })
        // Ends the coroutine of this block once the leave request has been issued.
        cancel()
    }
}
