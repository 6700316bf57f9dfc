/*
 * Shows the failure text as a toast, then passes the same Message on to the wrapped errors
 * callback.
 */
package com.sylelio.ruzuo.chat

import com.base.library.event.Message
import com.base.library.util.toast

/**
 * 房间解散失败回调
 */
class DissolveErrorHandler(private val errors: (Message) -> Unit) : (Message) -> Unit {

    override fun invoke(message: Message) {
        toast(message.msg)
        errors(message)
    }
}
