/*
 * Error callback that ignores the code and message it receives.
 */
package com.sylelio.ruzuo.group

object DissolveGroupErrorNoop : (Int, String?) -> Unit {
    override fun invoke(code: Int, msg: String?) {

    }
}
