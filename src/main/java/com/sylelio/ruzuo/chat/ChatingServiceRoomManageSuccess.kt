/*
 * Lets a () -> Unit be used where an (Any?) -> Unit is expected, and fires once for each result, a
 * null result included.
 */
package com.sylelio.ruzuo.chat

/**
 * Adapts a no-argument success callback to a result callback, ignoring the result value.
 */
internal class ChatingServiceRoomManageSuccess(private val success: () -> Unit) : (Any?) -> Unit {
    override fun invoke(result: Any?) {
        success()
    }
}
