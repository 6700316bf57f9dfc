/*
 * The update screen's base reads the offer from the AppUpdateUtils singleton on every access and
 * closes itself in onCreate when there is none. download() passes AppUpdateUtils the offer, a
 * listener from the subclass, and whether to install automatically. It then calls exactly one of
 * three hooks so the subclass can update its view.
 */
package com.ruzuo.updatelibrary.utils

import android.content.Context
import android.net.ConnectivityManager
import android.os.Bundle
import androidx.viewbinding.ViewBinding
import com.base.library.base.BaseActivity
import com.base.library.base.BaseViewModel
import com.base.library.base.entity.DownloadInfo
import com.ruzuo.updatelibrary.interfaces.AppDownloadListener

/**
 * Base of the app's update screen, which AppUpdateUtils.showUpdateDialog opens: it offers
 * downloadInfo and starts the download with download().
 */
abstract class RootActivity<VM : BaseViewModel, VB : ViewBinding> : BaseActivity<VM, VB>() {

    /** The update on offer. */
    val downloadInfo: DownloadInfo
        get() = AppUpdateUtils.getInstance().downloadInfo ?: DownloadInfo()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Opened without an update (e.g. recreated after the process died): nothing to offer.
        if (AppUpdateUtils.getInstance().downloadInfo == null) {
            onDestroyDownloadActivity()
        }
    }

    /**
     * Starts the download. A forced update shows its progress here (userForceDownload); otherwise it
     * goes on in the background and installs itself when done (userWifiDownload /
     * userMobileDownload tell which network it uses).
     */
    fun download() {
        val forced = downloadInfo.isForceUpdateFlag
        // Example: a forced update passes installWhenDone false, so nothing installs on its own; a
        // normal offer passes true.
        AppUpdateUtils.getInstance().download(this, downloadInfo, obtainDownloadListener(), installWhenDone = !forced)
        // The hook runs right after download() returns, even when that call has already reported
        // downloadFail or reDownload.
        when {
            forced -> userForceDownload()
            isWifi() -> userWifiDownload()
            else -> userMobileDownload()
        }
    }

    /** Called when the screen has nothing to show and should close. */
    open fun onDestroyDownloadActivity() {
        finish()
    }

    open fun userMobileDownload() {}

    open fun userWifiDownload() {}

    open fun userForceDownload() {}

    abstract fun obtainDownloadListener(): AppDownloadListener

    @Suppress("DEPRECATION")
    private fun isWifi(): Boolean {
        val manager = getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
        // A missing connectivity service or no active network counts as not Wi-Fi, which selects
        // userMobileDownload.
        return manager?.activeNetworkInfo?.type == ConnectivityManager.TYPE_WIFI
    }
}
