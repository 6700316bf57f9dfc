/*
 * A singleton (Int, String?) -> Unit; calling it changes no state.
 */
package com.sylelio.ruzuo.group

/**
 * No-op join error callback; the code and the message are discarded.
 */
object GroupViewModelJoinGroupError : (Int, String?) -> Unit {
    override fun invoke(p1: Int, p2: String?) {

    }
}
