/*
 * A no-argument function object whose invoke does nothing.
 */
package com.sylelio.ruzuo.group

internal object DissolveGroupSuccess: () -> Unit {
    override fun invoke() {
    }
}
