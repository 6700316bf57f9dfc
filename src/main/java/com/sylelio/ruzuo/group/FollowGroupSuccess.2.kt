/*
 * An empty no-argument action, usable wherever a () -> Unit callback is expected.
 */
package com.sylelio.ruzuo.group

internal object FollowGroupSuccess: () -> Unit {
    override fun invoke() {
    }
}
