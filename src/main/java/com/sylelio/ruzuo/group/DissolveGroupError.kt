/*
 * Error callback that toasts the message, then passes the code and message on to the wrapped
 * handler.
 */
package com.sylelio.ruzuo.group

import com.base.library.util.toast

class DissolveGroupError(private val errors: (Int, String?) -> Unit) :
    (Int, String?) -> Unit {
    override fun invoke(errorCode: Int, errorMsg: String?) {
        toast(errorMsg)
        errors(errorCode, errorMsg)
    }
}
