/*
 * Toasts the msg field of each Message it receives.
 */
package com.sylelio.ruzuo.group

import com.base.library.event.Message
import com.base.library.util.toast

object SetDialogMessageToast : (Message) -> Unit {
    override fun invoke(it: Message) {
        toast(it.msg)
    }
}
