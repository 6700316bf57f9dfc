/*
 * Adapts a no-argument success callback to (Any?) -> Unit, dropping the response value.
 */
package com.sylelio.ruzuo.chat

class InteractiveSuccess(private val success: () -> Unit) : (Any?) -> Unit {
    override fun invoke(it: Any?) {
        success()
    }
}
