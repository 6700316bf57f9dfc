/*
 * Success callback that simply runs the wrapped function when invoked.
 */
package com.sylelio.ruzuo.group

class InviteGroupSuccess(private val success: () -> Unit) :
    () -> Unit {
    override fun invoke() {
        success()
    }
}
