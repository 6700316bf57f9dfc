/*
 * Error callback that ignores both the code and the message.
 */
package com.sylelio.ruzuo.group

object QuitGroupErrorNoop : (Int, String?) -> Unit {
    override fun invoke(code: Int, msg: String?) {
    }
}
