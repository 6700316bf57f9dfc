/*
 * Shared error handler that shows the message's msg text as a short toast.
 */
package com.sylelio.ruzuo.home.utils

import com.base.library.event.Message
import com.base.library.util.ToastExt

object DialogRoomWantToast : (Message) -> Unit {
    //统一的报错信息
    override fun invoke(message: Message) {
        ToastExt.showShort(message.msg)
    }
}
