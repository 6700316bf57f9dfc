/*
 * Forwards each failure Message unchanged to the wrapped errors callback, adding nothing.
 */
package com.sylelio.ruzuo.chat

import com.base.library.event.Message

class InteractiveError(private val errors: (Message) -> Unit) : (Message) -> Unit {
    override fun invoke(message: Message) {
        errors(message)
    }
}
