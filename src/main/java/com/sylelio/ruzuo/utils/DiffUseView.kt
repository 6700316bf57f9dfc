/*
 * Draws fading rings that grow out from a solid centre dot, redrawing every delay ms while
 * isRunning is set. start shows the view and begins both the redraw loop and a 3000 ms countdown.
 * stop runs when playTime reaches stopTime or the countdown ends; it resets to one ring and hides
 * the view. onMeasure creates the ring lists, so stop checks they exist.
 */
package com.sylelio.ruzuo.utils

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.os.CountDownTimer
import android.util.AttributeSet
import android.util.Log
import android.view.View

class DiffUseView(ctx: Context, att: AttributeSet? = null) : View(ctx, att) {
    var radius = 0
    lateinit var circleSize: MutableList<Float>
    lateinit var alphas: MutableList<Int>
    var radiusF = 0F
    var distance = 4
    var delay:Long = 52L
    var playTime:Long = 0
    val color = Color.parseColor("#FF3A8867")
    lateinit var paint:Paint
    var stopTime = 2000
    var isRunning = false
    var Timer = object : CountDownTimer(3000,3000){
        override fun onTick(millisUntilFinished: Long) { }
        override fun onFinish() { stop() }
    }
    init {
        paint = Paint(Paint.ANTI_ALIAS_FLAG)
        paint.isAntiAlias = true
        paint.alpha = 0xff
        paint.color = color
    }

    @SuppressLint("DrawAllocation")
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // Forces a square with an even side no larger than the smaller measured side: 301x200
        // gives radius 100 and a 200x200 view. The ring lists restart on every measure.
        val finalWidth: Int = measuredHeight.coerceAtMost(measuredWidth) / 2
        radius = finalWidth
        setMeasuredDimension(finalWidth * 2, finalWidth * 2)
        radiusF = radius.toFloat()
        circleSize = MutableList(1) { 0f }
        alphas = MutableList(1) { 0xff }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // Each frame a ring's offset grows by distance (4) and its alpha drops by 12, down to 1.
        // From 0 the newest ring passes 32 after 9 frames, which adds a ring; at 4 rings the
        // oldest is dropped.
        circleSize.forEachIndexed { index, i ->
            paint.alpha = alphas[index]
            val layoutRadius: Float = radiusF / 2 + i
            canvas.drawCircle(radiusF, radiusF, layoutRadius, paint)
            if (alpha > 0 && i < radiusF + 48) {
                alphas[index] = (alphas[index] - (distance  * 3)).coerceAtLeast(1)
                circleSize[index] = i + distance
            }
        }
        if (circleSize.last()>32){
            circleSize.add(0F)
            alphas.add(0xff)
        }
        if (circleSize.size >= 4) {
            alphas.removeAt(0)
            circleSize.removeAt(0)
        }
        paint.alpha = 0xff
        canvas.drawCircle(radiusF, radiusF, 72F, paint)
        // With delay 52 and stopTime 2000, redraws are scheduled 39 times (playTime 0 to 1976);
        // the next frame then calls stop.
        if (isRunning && playTime < stopTime){
            postInvalidateDelayed(delay)
            playTime += delay

        }else if (isRunning) stop()
    }


    fun stop() {
        if (!::circleSize.isInitialized || !::alphas.isInitialized) return
        isRunning = false
        circleSize.clear()
        alphas.clear()
        circleSize.add(0F)
        alphas.add(0xff)
        playTime = 0
        invalidate()
        Log.i("声网检测到声音的id", "播放结束")
        visibility = INVISIBLE
        Timer.cancel()
    }

    /**
     * playTime resets even while running, which lengthens a pulse; the countdown starts only from
     * the stopped state.
     */
    fun start(){
        playTime = 0
        if (!isRunning){
            Log.i("声网检测到声音的id", "开始播放")
            playTime = 0
            isRunning = true
            invalidate()
            Timer.start()
            visibility = VISIBLE
        }
    }

    fun clear(){
    }
}
