/*
 * An empty no-argument action that does nothing when invoked.
 */
package com.sylelio.ruzuo.group

internal object FollowListGroupSuccess: () -> Unit {
    override fun invoke() {
    }
}
