/*
 * A File callback whose invoke ignores the file and does nothing.
 */
package com.base.library.util

import java.io.File

internal object Qr2FileNoOp : (File) -> Unit {
    override fun invoke(it: File) {
    }
}
