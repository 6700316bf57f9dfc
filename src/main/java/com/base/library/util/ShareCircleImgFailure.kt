/*
 * Function object that toasts a failure message, then dismisses the dialog when one is given.
 */
package com.base.library.util

import com.base.library.view.dialog.TipDialog

/**
 * 分享失败
 */
internal class ShareCircleImgFailure(private val dialog: TipDialog?) : () -> Unit {
    override fun invoke() {
        toast("分享失败：shareCircleImg")
        dialog?.doDismiss()
    }

}
