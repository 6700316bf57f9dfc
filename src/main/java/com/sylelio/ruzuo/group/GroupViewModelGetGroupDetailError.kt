/*
 * Being an object, one instance serves every caller that needs an (Int, String?) -> Unit.
 */
package com.sylelio.ruzuo.group

/**
 * Shared no-op callback; the code and the message are both discarded.
 */
object GroupViewModelGetGroupDetailError : (Int, String?) -> Unit {
    override fun invoke(p1: Int, p2: String?) {
    }
}
