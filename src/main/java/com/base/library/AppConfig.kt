package com.base.library

import android.content.Context

/**
 * Settings of the library's shared-preferences helpers.
 */
object AppConfig {

    /** The preferences file the helpers use by default. */
    var sharedPrefName: String = "app_config"

    /** The application context. */
    val context: Context get() = BaseApplication.mApplication
}
