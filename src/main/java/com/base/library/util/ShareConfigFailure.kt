/*
 * Handles a failed request that arrives as a Message: dismisses the dialog, then toasts its msg.
 */
package com.base.library.util

import com.base.library.event.Message
import com.base.library.view.dialog.TipDialog

/**
 * 获得基本配置
 */
internal class ShareConfigFailure(private val dialog: TipDialog) : (Message) -> Unit {
    override fun invoke(it: Message) {
        dialog.doDismiss()
        toast("分享失败-3:" + it.msg)
    }

}
