/*
 * Error callback that forwards its code and message straight through to the wrapped handler.
 */
package com.sylelio.ruzuo.group

class QuitGroupError(private val errors: (Int, String?) -> Unit) :
    (Int, String?) -> Unit {
    override fun invoke(errorCode: Int, errorMsg: String?) {
        errors(errorCode, errorMsg)
    }
}
