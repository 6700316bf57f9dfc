/*
 * Converts dp to pixels for a given context by passing the value as a Float to the Context.dp2px
 * extension.
 */
package com.base.library.util.glide.util

import android.content.Context
import com.base.library.util.dp2px

object Utils {

    /** dp to px with the context's density. */
    @JvmStatic
    fun dp2px(context: Context, dp: Int): Int = context.dp2px(dp.toFloat())
}
