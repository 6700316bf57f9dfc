/*
 * Callbacks through which AppUpdateUtils.download reports its stages. reDownload means a download
 * was already running.
 */
package com.ruzuo.updatelibrary.interfaces

/**
 * What the update screen hears about a download. Every call arrives on the main thread.
 */
interface AppDownloadListener {
    fun downloadStart()

    /** progress: 0..100 */
    fun downloading(progress: Int)

    /** path: the downloaded APK file */
    fun downloadComplete(path: String)

    fun reDownload()

    fun pause()

    fun downloadFail(msg: String)
}
