/*
 * One shared instance fits any errors parameter typed (Int, String?) -> Unit.
 */
package com.sylelio.ruzuo.group

/**
 * No-op invite error callback; the code and the message are both discarded.
 */
object GroupViewModelInviteGroupError : (Int, String?) -> Unit {
    override fun invoke(p1: Int, p2: String?) {

    }
}
