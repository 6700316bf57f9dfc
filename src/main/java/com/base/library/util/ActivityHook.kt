/*
 * Works around the API 26 crash of translucent activities with a fixed orientation by changing the
 * activity's own ActivityInfo.
 */
package com.base.library.util

import android.app.Activity
import android.content.pm.ActivityInfo
import android.os.Build

object ActivityHook {

    /**
     * On API 26 a translucent activity with a fixed orientation throws in onCreate ("Only fullscreen
     * opaque activities can request orientation"). Call this before super.onCreate: on API 26 it
     * clears the orientation taken from the manifest (as BaseActivity does for its screens), on other
     * versions it does nothing.
     */
    @JvmStatic
    fun hookOrientation(activity: Activity) {
        if (Build.VERSION.SDK_INT != Build.VERSION_CODES.O) return
        try {
            // mActivityInfo is a private field of Activity, reached by reflection; if it can't be
            // found or read, the error is printed and the orientation is left unchanged.
            val field = Activity::class.java.getDeclaredField("mActivityInfo")
            field.isAccessible = true
            (field.get(activity) as? ActivityInfo)?.screenOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
        } catch (e: ReflectiveOperationException) {
            e.printStackTrace()
        }
    }
}
