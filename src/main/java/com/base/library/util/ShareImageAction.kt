/*
 * Takes a file and, for each share source set on the ShareManager2 (room info, room entity, share
 * entity, group entity), builds a poster through ShareImgManager and hands the resulting bitmap to
 * the manager's picture share dialog. The checks are separate ifs, not else branches, so if
 * several sources are set, each starts its own poster flow with the same file and dialog. The room
 * and event poster branches also call UMTranceManager with the media type before building.
 */
package com.base.library.util

import android.app.Activity
import android.graphics.Bitmap
import androidx.fragment.app.FragmentActivity
import com.base.library.view.dialog.TipDialog
import com.umeng.socialize.bean.SHARE_MEDIA
import java.io.File

class ShareImageAction(private val manager: ShareManager2,
                       private val type: SHARE_MEDIA,
                       private val activity: Activity?,
                       private val dialog: TipDialog?) : Function1<File, Unit> {
    override fun invoke(file: File) {
        //分享房间海报图
        if (manager.roomInfo != null) {
            UMTranceManager.getInstance().SHARE_ROOM_POSTER(type)
            // The activity must be a non-null FragmentActivity here, since each branch casts it
            // before building.
            ShareImgManager.setSharePosterRoomImage(activity as FragmentActivity, manager.roomInfo, file, dialog, object : ShareImgManager.ShareImgListener {
                override fun onShareImg(bitmap: Bitmap?) {
                    // The bitmap may be null and is forwarded unchanged to the manager.
                    manager.showPictureShareDialog(activity, bitmap)
                }
            })
        }
        //分享活动海报图
        if (manager.roomEntity != null) {
            UMTranceManager.getInstance().SHARE_EVENT_POSTER(type)
            ShareImgManager.setSharePosterImage(activity as FragmentActivity, manager.roomEntity, file, dialog, object : ShareImgManager.ShareImgListener {
                override fun onShareImg(bitmap: Bitmap?) {
                    manager.showPictureShareDialog(activity, bitmap)
                }
            })
        }
        //分享名片图
        if (manager.shareEntity != null) {
            ShareImgManager.setShareMyImage(activity as FragmentActivity, manager.shareEntity, file, dialog, object : ShareImgManager.ShareImgListener {
                override fun onShareImg(bitmap: Bitmap?) {
                    manager.showPictureShareDialog(activity, bitmap)
                }
            })
        }
        //圈子图片分享
        if (manager.groupEntity != null) {
            ShareImgManager.setShareGroupImage(activity as FragmentActivity, manager.groupEntity, file, dialog, object : ShareImgManager.ShareImgListener {
                override fun onShareImg(bitmap: Bitmap?) {
                    manager.showPictureShareDialog(activity, bitmap)
                }
            })
        }
    }
}
