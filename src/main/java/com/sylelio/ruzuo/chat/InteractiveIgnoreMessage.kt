/*
 * A Message callback that does nothing, for interactive failures that can be ignored.
 */
package com.sylelio.ruzuo.chat

import com.base.library.event.Message

object InteractiveIgnoreMessage : (Message) -> Unit {
    override fun invoke(it: Message) {

    }
}
