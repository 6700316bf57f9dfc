/*
 * Runs an app-update dialog that shows the version and update log from downloadInfo and, on
 * confirmation, starts the inherited download() with progress reported through the listener from
 * obtainDownloadListener. The listener fills the progress bar. On completion it stores
 * downloadFinish and apkPath and switches back to the update layout. On failure it returns to that
 * layout and stops UpdateService. Pressing the update button again installs through
 * installApkCheckMd5 once a download has finished, and downloads again otherwise. Cancel is
 * offered only for non-forced updates, and it and every download record today's date in MMKV so
 * the prompt is marked as shown for that day.
 */
package com.sylelio.ruzuo.download

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView

import androidx.databinding.ViewDataBinding

import com.base.library.base.EmptyVM
import com.base.library.util.MMKVUtils
import com.blankj.utilcode.util.TimeUtils
import com.ruzuo.updatelibrary.interfaces.AppDownloadListener
import com.ruzuo.updatelibrary.service.UpdateService
import com.ruzuo.updatelibrary.utils.AppUpdateUtils
import com.ruzuo.updatelibrary.utils.LogUtils
import com.ruzuo.updatelibrary.utils.RootActivity
import com.sylelio.ruzuo.R

import java.util.Date

class UpdateDownloadActivity : RootActivity<EmptyVM, ViewDataBinding>() {
    var updateLayout: View? = null
    var downloadLayout: View? = null
    var download_progress: ProgressBar? = null
    var dialogVersion: TextView? = null
    var dialogContent: TextView? = null
    var buttonUpdate: View? = null
    var dialogCancel: View? = null
    /**
     * Set to true only in downloadComplete and never reset, so once a download finishes, the
     * button and onResume treat it as available.
     */
    var downloadFinish = false
    var apkPath: String? = null
    override fun registerDefUIChange() {}


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_update_app_layout)
        updateLayout = this.findViewById(R.id.updateLayout)
        downloadLayout = this.findViewById(R.id.downloadLayout)
        download_progress = this.findViewById(R.id.download_progress)
        dialogVersion = this.findViewById(R.id.dialogVersion)
        dialogContent = this.findViewById(R.id.dialogContent)
        buttonUpdate = this.findViewById(R.id.buttonUpdate)
        dialogCancel = this.findViewById(R.id.dialogCancel)
        if (null != dialogVersion) {
            dialogVersion!!.setText("v" + downloadInfo.prodVersionName)
        }
        if (null != dialogContent) {
            dialogContent!!.setText(downloadInfo.updateLog)
        }
        if (null != buttonUpdate) {
            buttonUpdate!!.setOnClickListener {
                // Short-circuit order matters: installApkCheckMd5 runs only when a download
                // finished and apkPath is non-empty, and a false result from it falls through to a
                // fresh download.
                if (!downloadFinish || TextUtils.isEmpty(apkPath)
                    || !AppUpdateUtils.getInstance().installApkCheckMd5(apkPath)
                ) {
                    //如果安装失败 重新下载
                    if (null != updateLayout) {
                        updateLayout!!.setVisibility(View.INVISIBLE)
                    }
                    // Only updateLayout is hidden here; downloadLayout appears if
                    // userForceDownload is called back, while the mobile and wifi callbacks toast
                    // and leave the screen.
                    downloadTask()
                }
            }
        }
        // A forced update hides cancel, so the dialog cannot be dismissed through it.
        if (downloadInfo.isForceUpdateFlag) {
            if (null != dialogCancel) {
                dialogCancel!!.setVisibility(View.GONE)
            }
        } else {
            if (null != dialogCancel) {
                dialogCancel!!.setOnClickListener { //取消更新的标识
                    onceInDayLast();
                    finish()
                }
            }
        }
    }

    /**
     * 一天只提醒一次的标识
     * */
    private fun onceInDayLast() {
        val mDate: Date = Date()
        // The day-level pattern means repeated calls on the same day write the same value.
        val dateStr: String = TimeUtils.date2String(mDate, "yyyy-MM-dd")
        MMKVUtils.get().encode("ONCE_IN_DAY_LAST_CHECK", dateStr);
    }

    private fun downloadTask() {
        // Starting a download also counts as today's reminder, not only cancelling.
        onceInDayLast()
        download()
    }

    override fun onDestroyDownloadActivity() {
        // Closes the screen through the back path.
        onBackPressed()
    }

    override fun userMobileDownload() {
        showToast(R.string.common_start_download)
        onBackPressed()
    }

    override fun userWifiDownload() {
        showToast(R.string.common_start_download)
        onBackPressed()
    }

    override fun userForceDownload() {
        showDownloadProgress()
    }

    /**
     * Differs from showDownloadProgress only in which layout is visible; both reset the bar to 0.
     */
    private fun showUpdateInfo() {
        if (null != updateLayout) {
            updateLayout!!.setVisibility(View.VISIBLE)
        }
        if (null != downloadLayout) {
            downloadLayout!!.setVisibility(View.INVISIBLE)
        }
        if (null != download_progress) {
            download_progress!!.setProgress(0)
        }
    }

    private fun showDownloadProgress() {
        if (null != updateLayout) {
            updateLayout!!.setVisibility(View.INVISIBLE)
        }
        if (null != downloadLayout) {
            downloadLayout!!.setVisibility(View.VISIBLE)
        }
        if (null != download_progress) {
            download_progress!!.setProgress(0)
        }
    }


    override fun onResume() {
        super.onResume()
        // When the activity comes back to the front after a completed download, it shows the
        // update layout so the button can be pressed again to install.
        if (downloadFinish) {
            showUpdateInfo()
        }
    }

    override fun obtainDownloadListener() :AppDownloadListener {
        return object : AppDownloadListener {
            override fun downloadStart() {
                LogUtils.log("downloadStart")
            }

            override fun downloading(progress: Int) {
                LogUtils.log("downloading:$progress")
                if (null != download_progress) {
                    // The value goes to the bar unchanged; the completion handler uses 100 as the
                    // finished value.
                    download_progress!!.progress = progress
                }
            }

            override fun downloadComplete(path: String) {
                LogUtils.log("downloadComplete:$path")
                if (null != download_progress) {
                    download_progress!!.progress = 100
                }
                downloadFinish = true
                // The stored path lets the next button press install this file instead of
                // downloading again.
                apkPath = path
                showUpdateInfo()
            }

            override fun reDownload() {
                LogUtils.log("reDownload")
            }

            override fun pause() {
                LogUtils.log("pause")
            }

            override fun downloadFail(msg: String) {
                LogUtils.log("downloadFail$msg")
                //下载失败 返回到升级对话框
                showToast(R.string.common_download_fail_retry)
                showUpdateInfo()
                //下载失败 停止后台服务
                stopService(
                    Intent(
                        this@UpdateDownloadActivity,
                        UpdateService::class.java
                    )
                )
            }
        }
    }
}
