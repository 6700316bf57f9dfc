/*
 * Shows the blacklist-success toast when invoked as a callback.
 */
package com.sylelio.ruzuo.mine

import com.base.library.util.toast

internal object BlacklistSuccessAction : Function0<Unit> {
    override fun invoke() {
        toast("拉黑成功")
    }
}
