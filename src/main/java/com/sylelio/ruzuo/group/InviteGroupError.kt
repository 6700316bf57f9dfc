/*
 * Error callback that passes its code and message unchanged to the wrapped handler.
 */
package com.sylelio.ruzuo.group

class InviteGroupError(private val errors: (Int, String?) -> Unit) :
    (Int, String?) -> Unit {
    override fun invoke(msgCode: Int, errMsg: String?) {
        errors(msgCode, errMsg)
    }
}
