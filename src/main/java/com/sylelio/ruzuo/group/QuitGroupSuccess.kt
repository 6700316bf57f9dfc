/*
 * Success callback that delegates to the wrapped function when invoked.
 */
package com.sylelio.ruzuo.group

class QuitGroupSuccess(private val success: () -> Unit) :
    () -> Unit {
    override fun invoke() {
        success()
    }
}
