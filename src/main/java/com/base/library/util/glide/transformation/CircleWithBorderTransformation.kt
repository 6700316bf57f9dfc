/*
 * Glide bitmap transformation that centre-crops an image to a square and draws a border over it.
 * The border is a circle, a rounded rectangle or a plain rectangle. transform passes only outWidth
 * as the target size and ignores outHeight. circleCrop upscales the bitmap when needed, cuts the
 * centred square, paints it through a BitmapShader onto a bitmap taken from the pool, then strokes
 * the border. The cache key, equals and hashCode are all built from border width, colour, radius
 * and circle, so Glide treats transformations that share these values as the same.
 */
package com.base.library.util.glide.transformation

import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.Shader
import com.bumptech.glide.load.Key
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import java.security.MessageDigest

/**
 * 带边框的圆形图片
 */
class CircleWithBorderTransformation(
    borderWidth: Float,
    var borderColor: Int,
    var radius: Float = 0f,
    var circle: Boolean = true
) : BitmapTransformation() {
    /**
     * Holds the class name and serves as the prefix of both the disk cache key and hashCode.
     */
    private val id: String //作为本Transformation的唯一key保存起来
    private val mBorderWidth // 边框宽度
            : Float
    private val mBorderPaint // 边框画笔
            : Paint

    /**
     * 构造函数
     * @param borderWidth: 边框的宽度
     * @param borderColor: 边框的颜色，比如红色，Color.RED
     */
    init {
        id = javaClass.name
        mBorderWidth = borderWidth
        mBorderPaint = Paint()
        mBorderPaint.isDither = true // 防抖动
        mBorderPaint.isAntiAlias = true // 抗锯齿
        mBorderPaint.color = borderColor // 边框颜色
        mBorderPaint.style = Paint.Style.STROKE // 设置为空心
        mBorderPaint.strokeWidth = mBorderWidth // 边框宽度
    }

    override fun transform(pool: BitmapPool, toTransform: Bitmap, outWidth: Int, outHeight: Int): Bitmap {
        val bitmap = circleCrop(pool, toTransform, outWidth)
        return bitmap!!
    }

    /**
     * 圆形裁剪
     * @param bitmapPool: 使用glide传入的BitmapPool,使用它创建Bitmap
     * @param scaleBitmap: 原始的Bitmap
     * @param size: 要裁剪的尺寸，短边小于该尺寸时先对bitmap按比例放大
     * @return: 返回圆形裁剪的新的Bitmap
     */
    private fun circleCrop(bitmapPool: BitmapPool, scaleBitmap: Bitmap?, size: Int): Bitmap? {
        // A null source yields null. If the short edge is below size, the bitmap is scaled up
        // until it matches: 50x80 with size 100 scales by 2 to 100x160.
        var scaleBitmap = scaleBitmap ?: return null
        //如果短边小于目标尺寸，则需要按比例放大一下。
        if (size > 0 && Math.min(scaleBitmap.width, scaleBitmap.height) < size) {
            //短边
            val shortEdge = Math.min(scaleBitmap.width, scaleBitmap.height)
            val matrix = Matrix()
            val scale = size / shortEdge.toFloat()
            matrix.postScale(scale, scale)

            //创建新的bitmap
            scaleBitmap = Bitmap.createBitmap(
                scaleBitmap, 0, 0,
                scaleBitmap.width, scaleBitmap.height, matrix, true
            )
        }

        //求出边长：短边减去边框宽度的一半
        val shortLength = (Math.min(scaleBitmap.width, scaleBitmap.height) - mBorderWidth / 2).toInt()

        // 裁剪
        val bitmap = Bitmap.createBitmap(
            scaleBitmap, (scaleBitmap.width - shortLength) / 2,
            (scaleBitmap.height - shortLength) / 2, shortLength, shortLength
        )

        //从缓存池中或者新建一个
        var result = bitmapPool[shortLength, shortLength, Bitmap.Config.ARGB_8888]
        // If the pool returns nothing, a new ARGB_8888 bitmap of the same side is allocated.
        if (result == null) {
            result = Bitmap.createBitmap(shortLength, shortLength, Bitmap.Config.ARGB_8888)
        }

        //新建BitmapShader，其行为为：以原始图像的像素进行填充
        val paint = Paint()
        paint.setShader(BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP))
        paint.setAntiAlias(true) //抗锯齿

        //半径
        val r = shortLength.toFloat() / 2f

        //新建画布，在result上作画
        val canvas = Canvas(result)
        //画原始图像
        if (radius <= 0 && circle) {
            canvas.drawCircle(r, r, r, paint)
        } else {
            canvas.drawPaint(paint)
        }
        if (mBorderPaint != null) {
            // A stroke is centred on its path, so pulling the radius in by half the width keeps
            // the border's outer edge at r. With a side of 198 and a border of 4, r is 99 and the
            // border circle's radius is 97.
            val borderRadius = r - mBorderWidth / 2
            if (radius > 0) {
                canvas.drawRoundRect(RectF(0f, 0f, shortLength.toFloat(), shortLength.toFloat()), radius, radius, mBorderPaint)
            } else if (circle) {
                canvas.drawCircle(r, r, borderRadius, mBorderPaint)
            } else {
                canvas.drawRect(RectF(0f, 0f, shortLength.toFloat(), shortLength.toFloat()), mBorderPaint)
            }
        }
        return result
    }

    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        // The key is the class name plus ten times the width, then colour, radius and circle
        // flag. A width of 2.5 appends "25.0".
        messageDigest.update((id + mBorderWidth * 10 + ";" + borderColor + ";" + radius + ";" + circle).toByteArray(Key.CHARSET))
    }

    override fun equals(other: Any?): Boolean {
        if (other == null || other !is CircleWithBorderTransformation) return false
        // Colour, border width, radius and circle flag are compared.
        return other.borderColor == borderColor && other.mBorderWidth == mBorderWidth &&
                other.radius == radius && other.circle == circle
    }

    /**
     * Uses the raw width rather than ten times the width as the disk key does, but it is built
     * from the same four values that equals compares.
     */
    override fun hashCode(): Int {
        return (id + mBorderWidth + ";" + borderColor + ";" + radius + ";" + circle).hashCode()
    }
}
