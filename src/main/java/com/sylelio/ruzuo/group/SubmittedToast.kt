/*
 * Shows a fixed toast; DissolveGroupWithReason passes it as its last callback.
 */
package com.sylelio.ruzuo.group

import com.base.library.util.toast

internal object SubmittedToast : Function0<Unit> {
    override fun invoke() {
    "已提交申请，等待审核".toast()
}
}
