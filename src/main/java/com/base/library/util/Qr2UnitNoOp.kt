/*
 * A no-argument callback whose invoke does nothing when it is called.
 */
package com.base.library.util

internal object Qr2UnitNoOp : () -> Unit {
    override fun invoke() {
    }
}
