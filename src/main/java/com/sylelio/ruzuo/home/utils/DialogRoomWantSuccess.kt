package com.sylelio.ruzuo.home.utils

/**
 * Wraps a no-argument success action so it can serve as a one-argument result callback, discarding
 * the result.
 */
class DialogRoomWantSuccess(private val success: () -> Unit) : ((Any?) -> Unit) {
    override fun invoke(result: Any?) {
        success()
    }

}
