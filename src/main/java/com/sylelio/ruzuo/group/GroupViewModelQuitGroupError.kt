/*
 * A no-op error handler that ignores the code and message it gets.
 */
package com.sylelio.ruzuo.group

object GroupViewModelQuitGroupError : (Int, String?) -> Unit {
    override fun invoke(p1: Int, p2: String?) {
    }

}
