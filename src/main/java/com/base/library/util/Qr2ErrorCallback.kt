/*
 * Turns a Message callback into a call of error, ignoring the message.
 */
package com.base.library.util

import com.base.library.event.Message

internal class Qr2ErrorCallback(private val error: () -> Unit) : (Message) -> Unit {
    override fun invoke(it: Message) {
        error()
    }
}
