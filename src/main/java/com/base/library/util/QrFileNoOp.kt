/*
 * A File callback whose invoke drops the file and does nothing.
 */
package com.base.library.util

import java.io.File

internal object QrFileNoOp : (File) -> Unit {
    override fun invoke(it: File) {
    }
}
