/*
 * Runs the update flow in three steps. showUpdateDialog stores the offer and launches the first
 * manifest activity extending RootActivity, and that screen calls download(). download() then
 * streams the APK on its own thread into the cache, posting progress and the outcome to the
 * listener on the main thread. downloadInfo, expectedMd5 and the downloading flag are singleton
 * state shared across these calls. expectedMd5 is filled by the latest download and read by
 * installApkCheckMd5, so an install before any download runs unchecked. Either ending clears the
 * flag and stops UpdateService; a background download then installs itself.
 */
package com.ruzuo.updatelibrary.utils

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Handler
import android.os.Looper
import android.util.Base64
import androidx.core.content.FileProvider
import com.base.library.BaseApplication
import com.base.library.base.entity.DownloadInfo
import com.ruzuo.updatelibrary.interfaces.AppDownloadListener
import com.ruzuo.updatelibrary.service.UpdateService
import okhttp3.OkHttpClient
import okhttp3.Request
import java.io.File
import java.io.FileInputStream
import java.security.MessageDigest

/**
 * The in-house update library: shows the update screen (the app's RootActivity subclass in the
 * manifest), downloads the APK from the address the server gave, reports progress, and installs it
 * after checking its MD5: the one the update info carries, else the server's Content-MD5 header,
 * else the "md5" parameter of the download address.
 */
class AppUpdateUtils private constructor() {

    companion object {
        /**
         * Created on the first getInstance() call. lazy is synchronized by default, so every
         * thread gets the same instance.
         */
        private val shared by lazy { AppUpdateUtils() }

        @JvmStatic
        fun getInstance(): AppUpdateUtils = shared

        /** FileProvider of the app (res/xml/file_paths: cache-path "."). */
        private const val PROVIDER_SUFFIX = ".chat.fileprovider"
    }

    /** The update on offer; the update screen reads it. */
    internal var downloadInfo: DownloadInfo? = null

    /** Lower-case hex MD5 the downloaded file must have; null when nobody said. */
    private var expectedMd5: String? = null

    /**
     * Set on the caller's thread when a download starts and cleared on the main thread in
     * finish(). While it is set, another download() reports reDownload instead of starting.
     */
    @Volatile
    private var downloading = false

    private val mainHandler by lazy { Handler(Looper.getMainLooper()) }

    /**
     * Opens the update screen for this update.
     */
    fun showUpdateDialog(info: DownloadInfo) {
        downloadInfo = info
        // Without an application instance the offer is stored, but no screen opens.
        val context: Context = BaseApplication.mApplication ?: return
        val screen = updateActivity(context)
        if (screen == null) {
            LogUtils.log("no update screen in the manifest")
            return
        }
        // The application context has no task of its own, so NEW_TASK is required to start an
        // activity from it.
        context.startActivity(Intent(context, screen).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }

    /**
     * Checks the file against the expected MD5 and starts the system installer with it. False when
     * the file is missing or does not match (the file is then deleted, so it is downloaded again).
     */
    fun installApkCheckMd5(path: String?): Boolean {
        if (path.isNullOrEmpty()) return false
        val file = File(path)
        if (!file.isFile) return false
        // Read once, because a running download can overwrite the field from its worker thread.
        val expected = expectedMd5
        if (expected != null) {
            val actual = md5Hex(file)
            if (!actual.equals(expected, ignoreCase = true)) {
                LogUtils.log("md5 mismatch: $actual != $expected")
                file.delete()
                return false
            }
        }
        install(file)
        return true
    }

    /**
     * Downloads the update on a worker thread while UpdateService keeps the process alive.
     * installWhenDone: a background download installs itself when it completes.
     */
    internal fun download(context: Context, info: DownloadInfo, listener: AppDownloadListener, installWhenDone: Boolean) {
        val url = info.getAppApkUrls()
        if (url.isEmpty()) {
            listener.downloadFail("no download address")
            return
        }
        // Checked after the address, so an empty address reports downloadFail even while another
        // download is running.
        if (downloading) {
            listener.reDownload()
            return
        }
        downloading = true
        val app = context.applicationContext
        app.startService(Intent(app, UpdateService::class.java))
        // Each version name gets one file in cacheDir/update, overwritten on every download. An
        // empty version name gives app-new.apk.
        val target = File(File(app.cacheDir, "update"), "app-${info.getAppVersionName().ifEmpty { "new" }}.apk")
        listener.downloadStart()
        Thread {
            try {
                val request = Request.Builder().url(url).build()
                OkHttpClient().newCall(request).execute().use { response ->
                    val body = response.body
                    if (!response.isSuccessful || body == null) throw IllegalStateException("HTTP ${response.code}")
                    // The first non-null source wins: the update info's value, then the
                    // Content-MD5 header (null if it cannot be decoded), then the md5 query
                    // parameter. If all three are null, the install is not checked.
                    expectedMd5 = info.getFileMd5Check()?.lowercase()
                        ?: response.header("Content-MD5")?.let { base64ToHex(it) }
                        ?: request.url.queryParameter("md5")?.lowercase()
                    target.parentFile?.mkdirs()
                    // contentLength() is -1 when the server sends no length; progress then stays 0
                    // until the download completes.
                    val total = body.contentLength()
                    var read = 0L
                    var lastProgress = -1
                    body.byteStream().use { input ->
                        target.outputStream().use { output ->
                            val buffer = ByteArray(8192)
                            while (true) {
                                val n = input.read(buffer)
                                if (n < 0) break
                                output.write(buffer, 0, n)
                                read += n
                                // Computed in Long so large files do not overflow. Example: total
                                // 4_000_000 and read 1_000_000 give 25.
                                val progress = if (total > 0) (read * 100 / total).toInt() else 0
                                // Posting only when the whole percent changes caps the main-thread
                                // posts at about 101 per download.
                                if (progress != lastProgress) {
                                    lastProgress = progress
                                    mainHandler.post { listener.downloading(progress) }
                                }
                            }
                        }
                    }
                }
                // Posted so that finish(), the listener and the install all run on the main
                // thread, after every progress post.
                mainHandler.post {
                    finish(app)
                    listener.downloadComplete(target.absolutePath)
                    if (installWhenDone) installApkCheckMd5(target.absolutePath)
                }
            } catch (e: Exception) {
                LogUtils.log("download failed: $e")
                // The partial file is removed so it cannot be installed later.
                target.delete()
                mainHandler.post {
                    finish(app)
                    listener.downloadFail(e.message ?: e.toString())
                }
            }
        }.start()
    }

    private fun finish(context: Context) {
        downloading = false
        context.stopService(Intent(context, UpdateService::class.java))
    }

    private fun install(file: File) {
        val context: Context = BaseApplication.mApplication ?: return
        try {
            // The authority is the package name plus PROVIDER_SUFFIX and must match the app's
            // provider; the file must sit under a path that provider shares. A failure throws and
            // is only logged.
            val uri = FileProvider.getUriForFile(context, context.packageName + PROVIDER_SUFFIX, file)
            val intent = Intent(Intent.ACTION_VIEW)
                .setDataAndType(uri, "application/vnd.android.package-archive")
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_GRANT_READ_URI_PERMISSION)
            context.startActivity(intent)
        } catch (e: Exception) {
            LogUtils.log("install failed: $e")
        }
    }

    /** The app's update screen: the activity in the manifest that extends RootActivity. */
    private fun updateActivity(context: Context): Class<out Activity>? {
        val activities = context.packageManager
            .getPackageInfo(context.packageName, PackageManager.GET_ACTIVITIES).activities ?: return null
        for (activity in activities) {
            val type = try {
                // Entries whose class cannot be loaded are skipped. The first assignable activity
                // in manifest order is returned.
                Class.forName(activity.name)
            } catch (e: ClassNotFoundException) {
                continue
            }
            if (RootActivity::class.java.isAssignableFrom(type)) {
                @Suppress("UNCHECKED_CAST")
                return type as Class<out Activity>
            }
        }
        return null
    }

    private fun md5Hex(file: File): String {
        val digest = MessageDigest.getInstance("MD5")
        FileInputStream(file).use { input ->
            val buffer = ByteArray(8192)
            while (true) {
                val n = input.read(buffer)
                if (n < 0) break
                digest.update(buffer, 0, n)
            }
        }
        // Each byte becomes two lowercase hex digits, negative bytes included, giving 32
        // characters for the 16-byte digest.
        return digest.digest().joinToString("") { "%02x".format(it) }
    }

    /** Content-MD5 is the base64 of the digest; a 32-digit hex value is taken as it is. */
    private fun base64ToHex(value: String): String? {
        val trimmed = value.trim()
        // A 32-character hex string is treated as already hex and is only lower-cased.
        if (trimmed.length == 32 && trimmed.all { it.isDigit() || it.lowercaseChar() in 'a'..'f' }) return trimmed.lowercase()
        return try {
            Base64.decode(trimmed, Base64.DEFAULT).joinToString("") { "%02x".format(it) }
        } catch (e: IllegalArgumentException) {
            // Invalid base64 gives null, which lets the caller fall through to the query
            // parameter.
            null
        }
    }
}
