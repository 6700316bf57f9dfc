/*
 * A Message callback that discards its argument, for failures that need no handling.
 */
package com.sylelio.ruzuo.chat

import com.base.library.event.Message

object DissolveIgnoreMessage : (Message) -> Unit {
    override fun invoke(it: Message) {
    }
}
