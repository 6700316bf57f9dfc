/*
 * Handles the loaded user share configuration. When the entity has share data with a URL and a
 * UMID is available, it asks TrackerManager for a tracker code. It then appends the code and the
 * app key to the share URL and opens the manager's share dialog on the main thread. Any missing
 * piece, or a failed code request, dismisses the dialog and toasts a failure instead.
 */
package com.base.library.util

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import com.base.library.BaseApplication
import com.base.library.base.entity.ResponseUserEntity
import com.base.library.net.utils.CacheUtil
import com.base.library.view.dialog.TipDialog
import com.umeng.socialize.bean.SHARE_MEDIA
import com.umeng.socialize.tracker.TrackerManager
import com.umeng.socialize.tracker.TrackerResultHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * 获得基本配置
 */
internal class ShareConfigCallback(private val manager: ShareManager2, private val dialog: TipDialog, private val type: SHARE_MEDIA?) : (ResponseUserEntity?) -> Unit {
    override fun invoke(entity: ResponseUserEntity?) {
        val umid = TrackerManager.getUMID(manager.activity)
        // All three checks must pass; if any fails, control falls through to the failure toast
        // below.
        if (entity?.share != null && !umid.isNullOrEmpty() && !entity.share.url.isNullOrEmpty()) {
            TrackerManager.requestTrackerCode(manager.activity, BaseApplication.mApplication.UMENG_ID, umid, entity.share.url, CacheUtil.getUser()?.user_id.toString(), null, object : TrackerResultHandler {
                override fun codeGenerateFailed(p0: Throwable?) {
                    (manager.activity as? FragmentActivity)?.lifecycleScope?.launch(Dispatchers.Main) {
                        dialog.doDismiss()
                        toast("分享失败:${p0?.message}")
                    }
                }

                override fun codeGenerateSuccess(p0: String?) {
                    (manager.activity as? FragmentActivity)?.lifecycleScope?.launch(Dispatchers.Main) {
                        // The entity's URL is changed in place, so for url "a?x=1" and code "c" it
                        // becomes "a?x=1&um_rtc=c&um_from_appkey=" followed by UMENG_ID.
                        entity.share.url = "" + entity.share.url + "&um_rtc=" + p0 + "&um_from_appkey=" + BaseApplication.mApplication.UMENG_ID
                        loge(this, "codeGenerateSuccess:" + entity.share.url)
                        manager.showShareDialog(manager.activity!!, type, entity.share, dialog)
                    }
                }

            })
            // Returning here skips the failure handling, so the dialog is left to the tracker
            // callbacks above.
            return
        }
        dialog.doDismiss()
        toast("分享失败-2")
    }

}
