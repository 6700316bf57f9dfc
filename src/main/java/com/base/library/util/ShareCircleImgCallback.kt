/*
 * Takes a downloaded image File and passes its absolute path, along with the manager's roomEntity
 * and roomInfo and the dialog, to ShareImgManager.setShareWxCircleImage. When that call returns a
 * bitmap through the listener, the bitmap is shared with manager.sharePicture, together with the
 * share's content and url, to the given shareType.
 */
package com.base.library.util

import android.app.Activity
import android.graphics.Bitmap
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentActivity
import com.base.library.base.entity.ShareEntity
import com.base.library.view.dialog.TipDialog
import com.umeng.socialize.bean.SHARE_MEDIA
import java.io.File

internal class ShareCircleImgCallback(
    private val manager: ShareManager2,
    private val activity: Activity?,
    private val dialog: TipDialog?,
    private val share: ShareEntity,
    private val shareType: SHARE_MEDIA
) : (File) -> Unit {
    override fun invoke(it: File) {
        ShareImgManager.setShareWxCircleImage(
            activity as FragmentActivity,
            manager.roomEntity,
            manager.roomInfo,
            it.absolutePath,
            dialog,
            object : ShareImgManager.ShareImgListener {
                override fun onShareImg(bitmap: Bitmap?) {
                    manager.sharePicture(
                        activity as AppCompatActivity,
                        bitmap,
                        share.content,
                        share.url,
                        shareType
                    )
                }
            }
        )
    }
}
