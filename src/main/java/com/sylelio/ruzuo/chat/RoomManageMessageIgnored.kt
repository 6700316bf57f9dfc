/*
 * Singleton Message callback that ignores any message passed to it.
 */
package com.sylelio.ruzuo.chat

import com.base.library.event.Message

object RoomManageMessageIgnored: (Message) -> Unit {
    override fun invoke(it: Message) {
    }

}
