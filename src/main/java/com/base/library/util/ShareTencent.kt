/*
 * Shares a mini program card through Umeng's ShareAction. It reads the config info from MMKVUtils
 * and requires wx_app.original_id. It then builds a UMMin with the title, a thumbnail from the
 * bitmap, the path, that id as user name, and the description. Finally it starts the share on the
 * main thread, with results going to the manager's listener.
 */
package com.base.library.util

import android.app.Activity
import android.graphics.Bitmap
import com.umeng.socialize.ShareAction
import com.umeng.socialize.bean.SHARE_MEDIA
import com.umeng.socialize.media.UMImage
import com.umeng.socialize.media.UMMin
import java.util.concurrent.ExecutionException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.withContext

/**
 *description:分享
 */
suspend fun CoroutineScope.shareTencent(manager: ShareManager2, url: String, title: String, activity: Activity, bitmap: Bitmap, sharePath: String, description: String, shareType: SHARE_MEDIA) {
    try {
        val infoEntity = MMKVUtils.get().getConfigInfo()
        // A null config or an empty original_id stops here; cancelling the receiver scope also
        // cancels that scope's other jobs, and nothing is shared.
        if (infoEntity == null || infoEntity.wx_app?.original_id.isNullOrEmpty()) {
            toast("分享到小程序参数出现异常")
            cancel()
            return
        }
        // UMMin construction and the share call both run on Dispatchers.Main, which withContext
        // switches to before building.
        withContext(Dispatchers.Main) {
            //使用小程序
            val miniProgramObject = UMMin(url)
            miniProgramObject.title = title
            miniProgramObject.setThumb(UMImage(activity, bitmap))
            miniProgramObject.setPath(sharePath)
            logi(this, "ShareManager", "sharePath=$sharePath")
            miniProgramObject.setUserName(infoEntity.wx_app?.original_id)
            logi(this, "ShareManager", "orininal_id=" + miniProgramObject.userName)
            miniProgramObject.setDescription(description)
            ShareAction(activity)
                    .withMedia(miniProgramObject)
                    .setPlatform(shareType)
                    .setCallback(manager.mShareListener).share()
        }
    } catch (e: ExecutionException) {
        e.printStackTrace()
    } catch (e: InterruptedException) {
        e.printStackTrace()
    }
}
