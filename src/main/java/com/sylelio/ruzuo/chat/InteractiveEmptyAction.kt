/*
 * A no-op () -> Unit for interactive calls that need no success action.
 */
package com.sylelio.ruzuo.chat

object InteractiveEmptyAction : () -> Unit {
    override fun invoke() {
    }
}
