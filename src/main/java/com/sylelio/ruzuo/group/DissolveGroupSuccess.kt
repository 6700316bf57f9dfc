/*
 * Success callback that just runs the wrapped function when invoked.
 */
package com.sylelio.ruzuo.group

class DissolveGroupSuccess(private val success: () -> Unit) :
    () -> Unit {
    override fun invoke() {
        success()
    }
}
