/*
 * Turns share content into Bitmaps for the caller. Some public entry points reject missing input
 * at once with a synchronous null callback; otherwise each starts a coroutine on the activity's
 * lifecycleScope on the main thread and hands the work to a per-case builder. setLubanImages
 * renders a view that may not be attached to a window into a bitmap, dismisses the optional
 * TipDialog and delivers the result through ShareImgListener. Because the work is tied to
 * lifecycleScope, destroying the activity cancels it, and the listener may then never be called.
 * compressBitmap and bitmap2Bytes turn a finished bitmap into a PNG file path or PNG bytes.
 */
package com.base.library.util

import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.Uri
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import com.base.library.base.entity.GroupEntity
import com.base.library.base.entity.HomeRoomEntity
import com.base.library.base.entity.ManageVoice
import com.base.library.base.entity.RommInf
import com.base.library.base.entity.ShareEntity
import com.base.library.view.dialog.TipDialog
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

object ShareImgManager {

    /**
     * 房源分享
     */
    fun setShareRoomImage(
        context: FragmentActivity,
        manage_voice: List<ManageVoice>?,
        dialog: TipDialog? = null,
        listener: ShareImgListener
    ) {
        manage_voice?.let {
            // An empty list is treated like null: the listener gets null at once, on the calling
            // thread, and no coroutine is started.
            if (it.size > 0) {
                context.lifecycleScope.launch(Dispatchers.Main) {
                    shareRoomImage(context, it, dialog, listener)
                }
            } else {
                listener.onShareImg(null)
            }
        } ?: run {
            listener.onShareImg(null)
        }
    }

    /**
     * 图片生成---房源海报分享
     */
    fun setSharePosterRoomImage(
        context: FragmentActivity,
        roomInf: RommInf?,
        qrFile: File,
        d: TipDialog? = null,
        listener: ShareImgListener
    ) {
        // There is no null check here, so a null roomInf is passed on to sharePosterRoomImage,
        // unlike setShareBeginImage, which rejects a null entity before launching.
        context.lifecycleScope.launch(Dispatchers.Main) {
            sharePosterRoomImage(d, context, qrFile, roomInf, listener)
        }
    }

    /**
     * 图片生成---房源海报生成
     */
    fun setSharePosterImage(
        context: FragmentActivity,
        roomEntity: HomeRoomEntity?,
        qrFile: File,
        d: TipDialog? = null,
        listener: ShareImgListener
    ) {
        context.lifecycleScope.launch(Dispatchers.Main) {
            sharePosterImage(d, context, qrFile, roomEntity, listener)
        }
    }

    /**
     * 图片生成---我的分享
     */
    fun setShareMyImage(
        context: FragmentActivity,
        shareEntity: ShareEntity?,
        qrFile: File,
        d: TipDialog? = null,
        listener: ShareImgListener
    ) {
        context.lifecycleScope.launch(Dispatchers.Main) {
            ShareMyImageTask(d, context, qrFile, shareEntity, listener).run()
        }
    }

    /**
     * 图片生成---分组图片分享
     */
    fun setShareGroupImage(
        context: FragmentActivity,
        groupEntity: GroupEntity?,
        qrFile: File,
        d: TipDialog? = null,
        listener: ShareImgListener
    ) {
        context.lifecycleScope.launch(Dispatchers.Main) {
            ShareGroupImageTask(d, context, qrFile, groupEntity, listener).run()
        }
    }

    /**
     * 图片生成---房源分享
     */
    fun setShareBeginImage(
        context: FragmentActivity,
        roomEntity: HomeRoomEntity?,
        dialog: TipDialog? = null,
        listener: ShareImgListener
    ) {
        // A null room short-circuits to a synchronous null callback, so the listener runs before
        // this method returns.
        if (roomEntity == null) {
            listener.onShareImg(null)
            return
        }
        context.lifecycleScope.launch(Dispatchers.Main) {
            shareBeginImage(context, roomEntity, dialog, listener)
        }
    }

    /**
     * 图片生成----微信小程序-房源分享
     */
    fun setShareWxXcxImage(
        context: FragmentActivity,
        roomEntity: HomeRoomEntity?,
        roomInfo: RommInf?,
        dialog: TipDialog? = null,
        listener: ShareImgListener
    ) {
        // The method stops only when both sources are missing; either one alone is enough, so
        // shareWxXcxImage can receive one of them as null.
        if (roomEntity == null && roomInfo == null) {
            listener.onShareImg(null)
            return
        }
        context.lifecycleScope.launch(Dispatchers.Main) {
            shareWxXcxImage(context, roomEntity, roomInfo, dialog, listener)
        }
    }

    /**
     * 图片生成---微信朋友圈分享
     */
    fun setShareWxCircleImage(
        context: FragmentActivity,
        roomEntity: HomeRoomEntity?,
        roomInfo: RommInf?,
        img: String? = "",
        dialog: TipDialog? = null,
        listener: ShareImgListener
    ) {
        if (roomEntity == null && roomInfo == null) {
            listener.onShareImg(null)
            return
        }
        context.lifecycleScope.launch(Dispatchers.Main) {
            shareWxCircleImage(context, roomEntity, roomInfo, img, dialog, listener)
        }
    }

    /**
     * 把视图生成图片并回调
     */
    internal suspend fun setLubanImages(context: FragmentActivity, view: View, dialog: TipDialog?, listener: ShareImgListener) {
        //生成图片

        var bitmap: Bitmap? = null
        withContext(Dispatchers.Main) {
            // UNSPECIFIED in both directions lets the view take whatever size its content asks
            // for, so it gets a nonzero size even when it is not attached to a window.
            view.measure(
                View.MeasureSpec.makeMeasureSpec(
                    0,
                    View.MeasureSpec.UNSPECIFIED
                ), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
            )
            // Layout sets width and height to the measured size; viewToBitmap reads view.width and
            // view.height, which stay zero without this step.
            view.layout(0, 0, view.measuredWidth, view.measuredHeight)
            // The pause suspends the coroutine for 1.5 seconds without blocking the main thread,
            // and the view is drawn only after it.
            delay(1500)
            bitmap = viewToBitmap(view)
        }
        withContext(Dispatchers.IO) {
            // The dialog is dismissed before the listener runs, and both happen on the main
            // thread, so the listener may touch views directly.
            withContext(Dispatchers.Main) {
                dialog?.doDismiss()
                listener.onShareImg(bitmap)
            }
        }
    }

    fun viewToBitmap(view: View): Bitmap {
        // RGB_565 stores no alpha, so transparent parts of the view do not stay transparent; a
        // zero width or height makes createBitmap throw.
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.RGB_565)
        view.draw(Canvas(bitmap))
        return bitmap
    }

    /**
     * Writes the bitmap as PNG to imagePath, replacing any existing file, and returns its
     * filesystem path; it returns null for a null bitmap or when any step throws, a null imagePath
     * included.
     */
    fun compressBitmap(bitmap: Bitmap?, imagePath: String?): String? {
        if (bitmap != null) {
            try {
                val tempFile = File(imagePath)
                if (tempFile.exists()) {
                    tempFile.delete()
                }
                // A failed createNewFile is only logged; FileOutputStream then throws if it cannot
                // open the file, and the outer catch turns that into a null result.
                if (!tempFile.exists()) {
                    try {
                        tempFile.createNewFile()
                    } catch (e: IOException) {
                        e.printStackTrace()
                    }
                }
                val fos = FileOutputStream(tempFile)
                try {
                    fos.write(bitmap2Bytes(bitmap))
                    fos.flush()
                    val uri = Uri.fromFile(tempFile)
                    val path = uri.path
                    return path
                } finally {
                    // The stream is closed whether the write succeeds or throws; a failure to
                    // close is only logged.
                    try {
                        fos.close()
                    } catch (e: IOException) {
                        e.printStackTrace()
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        return null
    }

    /**
     * Left-pads a one-character string with a zero, so "f" becomes "0f"; strings of any other
     * length, empty included, are returned unchanged.
     */
    private fun String.transformColor(): String {
        return if (this.length == 1) {
            "0$this"
        } else this
    }

    fun bitmap2Bytes(bm: Bitmap): ByteArray {
        val baos = ByteArrayOutputStream()
        // PNG is lossless, so the quality value of 100 has no effect, and the whole encoded image
        // is held in memory as one byte array.
        bm.compress(Bitmap.CompressFormat.PNG, 100, baos)
        return baos.toByteArray()
    }

    /**
     * A null bitmap here means the input was missing or empty and no image was made.
     */
    interface ShareImgListener {
        fun onShareImg(bitmap: Bitmap?)
    }
}
