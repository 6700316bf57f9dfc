/*
 * Every message goes to Logcat at debug priority.
 */
package com.ruzuo.updatelibrary.utils

import android.util.Log

/** The update library's log, under the tag "AppUpdate". */
object LogUtils {
    @JvmStatic
    fun log(msg: String) {
        Log.d("AppUpdate", msg)
    }
}
