/*
 * Shares a link to WeChat as a mini-program card through the Umeng share SDK. shareWeb reads the
 * mini program's original id from the launch config stored by MMKVUtils and checks that every
 * piece is present. It then builds a UMMin card with the bitmap as thumbnail and starts the share.
 * The class is used through the single instance from getInstance.
 */
package com.base.library.util

import android.app.Activity
import android.graphics.Bitmap
import com.umeng.socialize.ShareAction
import com.umeng.socialize.bean.SHARE_MEDIA
import com.umeng.socialize.media.UMImage
import com.umeng.socialize.media.UMMin

/**
 * WeChat mini-program card share (see also ShareTencent.kt).
 */
class ImgShareWxUtils private constructor() {

    /**
     * Shares url as a mini-program card opening page path, with bitmap as its cover, when all of it
     * is there: the WEIXIN target, an activity, a cover, a page path and the mini program's original
     * id from the launch config. Returns false without sharing otherwise, so the caller can share a
     * plain link instead.
     */
    fun shareWeb(
        activity: Activity?,
        bitmap: Bitmap?,
        url: String,
        path: String?,
        description: String?,
        type: SHARE_MEDIA
    ): Boolean {
        val originalId = MMKVUtils.get().getConfigInfo()?.wx_app?.original_id
        // The original id is read before the checks, so a missing config returns false just like a
        // non-WeChat target.
        if (type != SHARE_MEDIA.WEIXIN || activity == null || bitmap == null || path.isNullOrEmpty() || originalId.isNullOrEmpty()) {
            return false
        }
        val min = UMMin(url)
        min.setThumb(UMImage(activity, bitmap))
        min.path = path
        min.userName = originalId
        min.description = description
        // share() only starts the SDK's flow. A true result means the share was started, not that
        // it finished.
        ShareAction(activity).withMedia(min).setPlatform(type).share()
        return true
    }

    companion object {
        /**
         * lazy creates the one instance on the first getInstance call and, by default,
         * synchronizes that creation.
         */
        private val INSTANCE by lazy { ImgShareWxUtils() }

        @JvmStatic
        fun getInstance(): ImgShareWxUtils = INSTANCE
    }
}
