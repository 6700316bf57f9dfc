/*
 * A Function0 whose invoke does nothing, for places that require a callback.
 */
package com.sylelio.ruzuo.group

internal object NoOpActionB : Function0<Unit> {
    override fun invoke() {}
}
