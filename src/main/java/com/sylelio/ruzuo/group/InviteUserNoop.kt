/*
 * No-argument callback that does nothing when invoked.
 */
package com.sylelio.ruzuo.group

object InviteUserNoop : () -> Unit {
    override fun invoke() {

    }
}
