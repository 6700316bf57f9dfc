/*
 * Turns Base64 image text into a Bitmap, and scales a Bitmap to fit inside a given width and
 * height while keeping its aspect ratio.
 */
package com.base.library.util

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.util.Base64

object BitmapUtil {
    /**
     * 将String 转成 Bitmap对象
     */
    fun base64Bitmap(string: String?): Bitmap? {
        if (string.isNullOrEmpty()) return null
        val split = string.split(",")
        // Keeps only the text after the last comma, which drops a data-URI prefix; text with no
        // comma is decoded whole.
        val delPre = split.last()
        val decode = Base64.decode(delPre, Base64.DEFAULT)
        return BitmapFactory.decodeByteArray(decode, 0, decode.size)
    }


    /**
     * 按指定宽高等比缩放原图，取较小的比例使图片完整放入指定尺寸
     */
    fun setBitmapSize(bm: Bitmap,w: Float, h: Float): Bitmap {
        val width = bm.width
        val height = bm.height
        // 比例压缩
        val scaleW = w * 1.0f / width * 1.0f
        val scaleH = h * 1.0f / height * 1.0f
        // For example, fitting 200x100 into 100x100 gives scaleW 0.5 and scaleH 1.0, so 0.5 is
        // chosen and the result is 100x50.
        val scale = scaleW.coerceAtMost(scaleH)  // 选择小的那边作为比例
        val m = Matrix()
        m.postScale(scale, scale)
        return Bitmap.createBitmap(bm, 0, 0, width, height, m, true)
    }


}
