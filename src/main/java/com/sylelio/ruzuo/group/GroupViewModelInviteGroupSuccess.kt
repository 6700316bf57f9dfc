/*
 * A shared object instance that fits a () -> Unit success lambda.
 */
package com.sylelio.ruzuo.group

/**
 * No-op invite success callback; the completion signal is ignored.
 */
object GroupViewModelInviteGroupSuccess : () -> Unit {
    override fun invoke() {
        // ignore
    }
}
