/*
 * Error callback that toasts the received message and ignores its code.
 */
package com.sylelio.ruzuo.group

import com.base.library.util.toast

object OnClickError : (Int, String?) -> Unit {
    override fun invoke(code: Int, error: String?) {
        toast(error)
    }
}
