/*
 * Shares a web link on the main thread. It builds a UMWeb from the entity's url, title and
 * content, takes its thumbnail from manager.getImageThumb, and logs each field. It then starts a
 * ShareAction whose result goes to the manager's listener.
 */
package com.base.library.util

import android.app.Activity
import com.base.library.base.entity.ShareEntity
import com.umeng.socialize.ShareAction
import com.umeng.socialize.bean.SHARE_MEDIA
import com.umeng.socialize.media.UMWeb
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 *description:分享网址
 */
suspend fun shareUrl(manager: ShareManager2, share: ShareEntity, activity: Activity, shareType: SHARE_MEDIA) {
    // Callers may use any dispatcher, because withContext moves all of the work to Main and
    // suspends until the share has been started.
    withContext(Dispatchers.Main) {
        val web = UMWeb(share.url)
        logi(this, "ShareManager", "defaultUrl=${share.url}")
        web.setTitle(share.title)
        logi(this, "ShareManager", "title=${share.title}")
        logi(this, "ShareManager", "avatar=${share.thumb}")
        web.setThumb(manager.getImageThumb(activity, share.thumb))
        logi(this, "ShareManager", "description=${share.content}")
        web.setDescription(share.content)
        ShareAction(activity)
                .withMedia(web)
                .setPlatform(shareType)
                .setCallback(manager.mShareListener).share()
    }
}
