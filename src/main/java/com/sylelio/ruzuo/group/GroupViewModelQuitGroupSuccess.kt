/*
 * A no-op success handler that takes no arguments and does nothing.
 */
package com.sylelio.ruzuo.group

object GroupViewModelQuitGroupSuccess: () -> Unit {
    override fun invoke() {
    }

}
