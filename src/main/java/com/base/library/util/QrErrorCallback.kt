/*
 * Adapts a no-argument error callback into a Message listener that ignores its argument.
 */
package com.base.library.util

import com.base.library.event.Message

internal class QrErrorCallback(
    private val error: () -> Unit
) : (Message) -> Unit {
    override fun invoke(it: Message) {
        error()
    }
}
