/*
 * Downloads the group portrait with Glide, decodes the file into a bitmap and takes its dominant
 * color from Utils.getBigColor. On the main thread it paints the root layout with that color at
 * reduced alpha and tints the bottom image with the full color. Any exception is printed and
 * leaves both views unchanged.
 */
package com.base.library.util

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.provider.MediaStore
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import com.base.library.BaseApplication
import com.base.library.base.entity.GroupEntity
import com.bumptech.glide.Glide
import java.io.File
import java.io.IOException
import java.util.concurrent.ExecutionException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 加载群头像并提取主色值
 */
suspend fun CoroutineScope.loadShareGroupColors(
    context:Context,
    groupEntity: GroupEntity?,
    shareGroupImgRootView: ConstraintLayout,
    posterBottom: ImageView
) {
    try {
        val target = Glide.with(context)
            .downloadOnly()
            .load(groupEntity?.portrait)
            .submit()
        // get() blocks until the download finishes, so this must run off the main thread; the view
        // changes are switched back to Main below.
        val imageFile: File = target.get()
        val imageUri = Uri.fromFile(imageFile)

        val bitmap: Bitmap = MediaStore.Images.Media.getBitmap(
            BaseApplication.mApplication.contentResolver,
            imageUri
        )

        val bigColor = Utils.getBigColor(bitmap)
        // 主色值加上约30%的透明度作为背景色
        val alph = Color.argb(76, Color.red(bigColor), Color.green(bigColor), Color.blue(bigColor))

        logi(this, "分享图片获取色值:","原始色值:$bigColor")
        logi(this, "分享图片获取色值:",alph.toString())
        // Views may only be changed on the main thread.
        withContext(Dispatchers.Main) {
            // 修改页面布局
            shareGroupImgRootView.setBackgroundColor(alph)
            posterBottom.setColorFilter(bigColor)
        }
    } catch (e: IllegalArgumentException) {
        e.printStackTrace()
    } catch (e: InterruptedException) {
        e.printStackTrace()
    } catch (e: ExecutionException) {
        e.printStackTrace()
    } catch (e: IOException) {
        e.printStackTrace()
    } catch (e: Exception) {
        // Every catch only prints the trace, so a failed load keeps the layout's existing
        // background and tint.
        e.printStackTrace()
    }
}
