/*
 * Named class form of a (Message) -> Unit callback that calls the function given at construction
 * once for each call it gets.
 */
package com.sylelio.ruzuo.chat

import com.base.library.event.Message

/**
 * Passes the error message unchanged to the wrapped errors callback.
 */
internal class ChatingServiceRoomManageError(private val errors: (Message) -> Unit) : (Message) -> Unit {
    override fun invoke(message: Message) {
        errors(message)
    }
}
