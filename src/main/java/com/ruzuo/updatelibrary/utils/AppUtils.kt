/*
 * Example: 10 dp at density 2.75 gives (27.5 + 0.5).toInt() = 28.
 */
package com.ruzuo.updatelibrary.utils

import android.content.res.Resources

object AppUtils {
    /** dp to px with the system display density, rounded. */
    @JvmStatic
    fun dp2px(dp: Int): Int = (dp * Resources.getSystem().displayMetrics.density + 0.5f).toInt()
}
