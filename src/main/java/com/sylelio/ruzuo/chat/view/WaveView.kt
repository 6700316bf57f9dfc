/*
 * Draws one ring centered in the view that grows and fades out, but only while running is true.
 * start() posts tick, which moves progress on by 0.05 every 50 ms and redraws. stop() removes
 * tick, resets progress and redraws a blank view.
 */
package com.sylelio.ruzuo.chat.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import com.sylelio.ruzuo.R

/**
 * 发言者头像后的声波：说话时 start()，安静时 stop()。
 */
class WaveView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {

    var running = false
        private set
    private var progress = 0f
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = ContextCompat.getColor(context, R.color.c3a8867)
        style = Paint.Style.STROKE
        strokeWidth = 4f
    }
    private val tick = object : Runnable {
        override fun run() {
            // progress wraps back into the range 0 to 1, so about every 20 ticks, roughly one
            // second, the ring starts again small and opaque.
            progress = (progress + 0.05f) % 1f
            invalidate()
            if (running) postDelayed(this, 50)
        }
    }

    fun start() {
        // Without this guard a second start() would post another tick and double the animation
        // speed.
        if (running) return
        running = true
        post(tick)
    }

    fun stop() {
        running = false
        removeCallbacks(tick)
        progress = 0f
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (!running) return
        val radius = minOf(width, height) / 2f
        // Example: at progress 0.5 the alpha is 127 and the radius is 80% of half the shorter
        // side.
        paint.alpha = ((1 - progress) * 255).toInt()
        canvas.drawCircle(width / 2f, height / 2f, radius * (0.6f + 0.4f * progress), paint)
    }

    override fun onDetachedFromWindow() {
        stop()
        super.onDetachedFromWindow()
    }
}
