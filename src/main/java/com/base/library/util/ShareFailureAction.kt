/*
 * Failure callback that toasts a share error, then dismisses the optional dialog.
 */
package com.base.library.util

import com.base.library.view.dialog.TipDialog

class ShareFailureAction(private val dialog: TipDialog?) : Function0<Unit> {
    override fun invoke() {
        toast("分享失败：TUMBLR")
        dialog?.doDismiss()
    }
}
