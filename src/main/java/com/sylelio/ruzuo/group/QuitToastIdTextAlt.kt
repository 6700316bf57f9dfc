/*
 * A two-argument callback that ignores the Int and toasts the nullable string.
 */
package com.sylelio.ruzuo.group

import com.base.library.util.toast

internal object QuitToastIdTextAlt : Function2<Int, String?, Unit> {
    override fun invoke(p1: Int, s: String?) {
    s.toast()
}
}
