package com.base.library.util

import android.app.Activity
import android.content.Context

/**
 * Screen height in pixels ([height] when no context is given).
 */
fun getScreenHeight(context: Context?): Int = context?.resources?.displayMetrics?.heightPixels ?: height()

/**
 * Hides the soft keyboard of the activity's focused view (or its window).
 */
fun hideInputMethod(activity: Activity) {
    (activity.currentFocus ?: activity.window.decorView).hideKeyBoardExt()
}
