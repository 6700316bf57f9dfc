/*
 * Checks and requests the overlay permission; below API 23 it is granted at install, so there is
 * nothing to request.
 */
package com.base.library.service

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.provider.Settings

/**
 * The "draw over other apps" permission the floating room window needs.
 */
object FloatPermissionManager {

    /** True when the floating window may be shown (always below API 23). */
    fun isRequestFloatPermission(context: Context): Boolean =
        Build.VERSION.SDK_INT < Build.VERSION_CODES.M || Settings.canDrawOverlays(context)

    /** Opens the system page where the user grants the permission to this app. */
    fun requestFloatPermission(context: Context) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) return
        // The package uri opens this app's entry instead of the full list of apps.
        val intent = Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:" + context.packageName))
        // Starting an activity from a context that is not an activity needs a new task, or
        // startActivity throws.
        if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }
}
