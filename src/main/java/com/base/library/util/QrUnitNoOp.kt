/*
 * A no-argument callback whose invoke has an empty body and does nothing.
 */
package com.base.library.util

internal object QrUnitNoOp : () -> Unit {
    override fun invoke() {
    }
}
