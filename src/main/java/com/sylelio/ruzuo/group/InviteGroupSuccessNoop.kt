/*
 * No-argument success callback whose invocation has no effect.
 */
package com.sylelio.ruzuo.group

object InviteGroupSuccessNoop : () -> Unit {
    override fun invoke() {
    }
}
