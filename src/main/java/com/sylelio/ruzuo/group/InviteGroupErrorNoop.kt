/*
 * Error callback that discards the code and message it receives.
 */
package com.sylelio.ruzuo.group

object InviteGroupErrorNoop : (Int, String?) -> Unit {
    override fun invoke(msgCode: Int, errMsg: String?) {
    }
}
