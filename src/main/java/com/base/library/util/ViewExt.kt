/*
 * Extension helpers for views and text. Size, margin and animation helpers write into the view's
 * layout params, creating default params when none are set. Animations defer to post() so they
 * start from the laid-out size. click() debounces through the shared _viewClickFlag, which
 * _clickRunnable clears 350 ms after the last tap, so every view using click() shares one gate.
 * The text helpers re-wrap or convert strings, and setSettingsExt configures a WebView and tags
 * its user agent once.
 */
package com.base.library.util

import android.animation.Animator
import android.animation.IntEvaluator
import android.animation.ValueAnimator
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.text.TextUtils
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.webkit.WebSettings
import android.webkit.WebView
import android.widget.TextView

import androidx.core.widget.TextViewCompat
import androidx.recyclerview.widget.RecyclerView

import com.base.library.BaseApplication
import com.bytedance.applog.tracker.Tracker

import java.util.UUID

/**
 * Shared by every view that uses click(): while true, click actions are skipped, even on other
 * views.
 */
var _viewClickFlag = false
private class ClickRunnable : Runnable{
    override fun run() {
        _viewClickFlag = false
    }
}
/**
 * This single instance is posted and removed by click(), so removeCallbacks can cancel the pending
 * reset before it is posted again.
 */
var _clickRunnable: Runnable = ClickRunnable()
/**
 * 设置高度,单位像素.
 */
fun View.height(height: Int): View {
    // When no params exist, the default is MATCH_PARENT width and WRAP_CONTENT height, and only
    // the height is then replaced.
    val lp = layoutParams ?: ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    lp.height = height
    layoutParams = lp
    return this
}

/**
 * 上下限定高.
 */
fun View.limitHeight(h: Int, min: Int, max: Int): View {
    val lp = layoutParams ?: ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    // The value is clamped: h=50, min=100, max=300 gives 100, and h=400 gives 300. If min > max,
    // the h < min branch is checked first, so min wins.
    when {
        h < min -> lp.height = min
        h > max -> lp.height = max
        else -> lp.height = h
    }
    layoutParams = lp
    return this
}

/**
 * 设置宽度,单位像素.
 */
fun View.width(width: Int): View {
    val lp = layoutParams ?: ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    lp.width = width
    layoutParams = lp
    return this
}

/**
 * 上下限定宽.
 */
fun View.limitWidth(w: Int, min: Int, max: Int): View {
    val lp = layoutParams ?: ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    when {
        w < min -> lp.width = min
        w > max -> lp.width = max
        else -> lp.width = w
    }
    layoutParams = lp
    return this
}

/**
 * 同时设置宽和高,单位像素.
 */
fun View.widthAndHeight(width: Int, height: Int): View {
    val lp = layoutParams ?: ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    lp.width = width
    lp.height = height
    layoutParams = lp
    return this
}


/**
 * 设置Margin
 */
fun View.margin(leftMargin: Int = Int.MAX_VALUE, topMargin: Int = Int.MAX_VALUE, rightMargin: Int = Int.MAX_VALUE, bottomMargin: Int = Int.MAX_VALUE): View {
    // The cast throws if the params are not MarginLayoutParams, for example before the view is
    // added to a MarginLayoutParams parent.
    val lp = layoutParams as ViewGroup.MarginLayoutParams
    // Int.MAX_VALUE is the "leave unchanged" marker, so margin(topMargin = 8) changes only the
    // top.
    if (leftMargin != Int.MAX_VALUE)
        lp.leftMargin = leftMargin
    if (topMargin != Int.MAX_VALUE)
        lp.topMargin = topMargin
    if (rightMargin != Int.MAX_VALUE)
        lp.rightMargin = rightMargin
    if (bottomMargin != Int.MAX_VALUE)
        lp.bottomMargin = bottomMargin
    layoutParams = lp
    return this
}

fun View.animateWidth(targetValue: Int, duration: Long = 400, listener: Animator.AnimatorListener? = null, action: ((Float) -> Unit)? = null) {
    // Posting lets the start value come from the laid-out width rather than 0 before layout.
    post {
        val animator = ValueAnimator.ofInt(this.width, targetValue)
        // Each frame rewrites the layout params through width(), and action receives the 0..1
        // fraction.
        animator.addUpdateListener { animation ->
            width(width = animation.animatedValue as Int)
            action?.invoke(animation.animatedFraction)
        }
        listener?.let {
            animator.addListener(it)
        }
        animator.duration = duration
        animator.start()
    }

}

fun View.animateHeight(targetValue: Int, duration: Long = 400, listener: Animator.AnimatorListener? = null, action: ((Float) -> Unit)? = null) {
    post {
        // The start value is the laid-out height read when the posted block runs.
        val animator = ValueAnimator.ofInt(this.height, targetValue)
        animator.addUpdateListener { animation ->
            height(height = animation.animatedValue as Int)
            action?.invoke(animation.animatedFraction)
        }
        listener?.let {
            animator.addListener(it)
        }
        animator.duration = duration
        animator.start()
    }

}

fun View.animateWidthAndHeight(targetWidth: Int, targetHeight: Int, duration: Long = 400, listener: Animator.AnimatorListener? = null, action: ((Float) -> Unit)? = null) {
    post {
        // 记录开始的高度
        val startHeight: Int = this.height

        // 创建估值器对象
        val evaluator = IntEvaluator()

        // One animator drives the width, and the height follows from the same fraction, so both
        // finish together. For a start height of 100, a target of 300 and a fraction of 0.5, the
        // evaluator gives 200.
        val animator = ValueAnimator.ofInt(this.width, targetWidth)
        animator.addUpdateListener { animation ->
            // 通过估值器计算动画高度
            val h = evaluator.evaluate(animation.animatedFraction, startHeight, targetHeight)
            widthAndHeight(width = animation.animatedValue as Int, height = h)
            action?.invoke(animation.animatedFraction)
        }
        listener?.let {
            animator.addListener(it)
        }
        animator.duration = duration
        animator.start()
    }

}

/**
 * View的扩展函数，用于view的点击，不要在onClick方法内进行耗时操作.
 */
fun View.click(action: (View) -> Unit) {
    setOnClickListener {
        //自动埋点
        Tracker.onClick(it)

        // The first tap runs the action and closes the gate. Taps within 350 ms are dropped, and
        // each one pushes the reset further back.
        if (!_viewClickFlag){
            _viewClickFlag = true
            action.invoke(it)
        }
        // Removing before posting keeps a single pending reset for this view, so the gate reopens
        // 350 ms after the latest tap.
        removeCallbacks(_clickRunnable)
        postDelayed(_clickRunnable, 350)
    }
}

fun View.longClick(action: (View) -> Boolean) {
    setOnLongClickListener(action)
}

/**
 * 隐藏
 */
fun View.gone() {
    visibility = android.view.View.GONE
}

/**
 * 显示
 */
fun View.visible() {
    visibility = android.view.View.VISIBLE
}

/**
 * 不可见
 */
fun View.invisible() {
    visibility = android.view.View.INVISIBLE
}

fun View.isGone(): Boolean {
    return visibility == android.view.View.GONE
}

fun View.isVisible(): Boolean {
    return visibility == android.view.View.VISIBLE
}

fun View.isInvisible(): Boolean {
    return visibility == android.view.View.INVISIBLE
}

/**
 * 显隐切换
 */
fun View.toggleVisibility() {
    // Only GONE counts as hidden here: an INVISIBLE view goes to GONE, not VISIBLE.
    if (visibility == android.view.View.GONE) visible() else gone()
}

/**
 * 将View的内容绘制成Bitmap
 */
fun View.toBitmap(): Bitmap {
    // This must be called after measuring, because a 0 size cannot back a Bitmap.
    if (measuredWidth == 0 || measuredHeight == 0)
        throw RuntimeException("调用该方法时，请确保View已经测量完毕，如果宽高为0，则抛出异常以提醒！")
    var viewBmp: Bitmap
    if (this is RecyclerView) {
        // The list is scrolled to the top and re-measured with an unspecified height, so
        // measuredHeight becomes the full content height used for the bitmap.
        this.scrollToPosition(0)
        this.measure(View.MeasureSpec.makeMeasureSpec(this.width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED))
        viewBmp = Bitmap.createBitmap(this.width, this.measuredHeight, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(viewBmp)
        if (this.background != null) {
            this.background.setBounds(0, 0, this.width, this.measuredHeight)
            this.background.draw(canvas)
        } else {
            canvas.drawColor(Color.WHITE)
        }
        this.draw(canvas)
        // Re-measuring with AT_MOST the current height after drawing puts the measured size back
        // within the on-screen bounds.
        this.measure(View.MeasureSpec.makeMeasureSpec(this.width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(this.height, View.MeasureSpec.AT_MOST))
        return viewBmp
    } else {
        // Other views use their measured size in ARGB_4444, a lower colour depth than the list
        // branch.
        viewBmp = Bitmap.createBitmap(measuredWidth, measuredHeight, Bitmap.Config.ARGB_4444)
        val canvas = Canvas(viewBmp)
        // The background is drawn first, or the bitmap is filled with white, so areas the view
        // leaves unpainted are not transparent.
        if (this.background != null) {
            this.background.setBounds(0, 0, this.width, this.measuredHeight)
            this.background.draw(canvas)
        } else {
            canvas.drawColor(Color.WHITE)
        }
        this.draw(canvas)
        return viewBmp
    }

}

/**
 * 返回所有子View，或者使用getChildAt，或者使用
 * ((ViewGroup) myTabRl.getChildAt(0)).children.forEachIndexed { index, s -> }
 * 或者foreach
 */
val ViewGroup.children: List<View> get() = (0 until childCount).map { getChildAt(it) }


/**
 * WRAP_CONTENT 时使用 UNSPECIFIED 模式，否则使用 EXACTLY 模式
 */
fun makeDropDownMeasureSpec(measureSpec: Int): Int {
    // The input is compared with the WRAP_CONTENT constant itself. A pixel size such as 300 yields
    // EXACTLY 300.
    val mode = if (measureSpec == ViewGroup.LayoutParams.WRAP_CONTENT) {
        View.MeasureSpec.UNSPECIFIED
    } else {
        View.MeasureSpec.EXACTLY
    }
    return View.MeasureSpec.makeMeasureSpec(View.MeasureSpec.getSize(measureSpec), mode)
}

/**
 * 自动分隔文字, 实现段落首行缩进.Android TextView两端对齐
 */
fun TextView.autoSplitText(indent: String): String {

    // This needs a laid-out view. With width 0, tvWidth is not positive, so every non-empty line
    // is split and each character lands on its own line.
    val rawText = text.toString()
    //原始文本

    val tvPaint = paint
    //paint，包含字体等信息

    val tvWidth = width - paddingLeft - paddingRight.toFloat()
    //控件可用宽度

    //将缩进处理成空格
    var indentSpace = ""
    var indentWidth = 0.0f
    // The indent is turned into spaces until they are at least as wide as the indent text, and
    // indentWidth keeps the width of the final spaces. If the indent is as wide as the text area,
    // no spaces are made.
    if (!TextUtils.isEmpty(indent)) {
        val indentWidth2 = tvPaint.measureText(indent)
        if (indentWidth2 < tvWidth) {
            while (tvPaint.measureText(indentSpace).also {
                        indentWidth = it
                    } < indentWidth2) {
                indentSpace += " "
            }
        }
    }

    //分隔文本
    val lines = rawText.replace("\r".toRegex(), "").split("\n".toRegex()).toTypedArray()

    val sbBuilder = StringBuilder()
    for (str in lines) {
        // Lines that fit are copied unchanged. Only wider lines are split character by character.
        val lineWidth = tvPaint.measureText(str)
        if (lineWidth <= tvWidth) {
            // 该行可以直接输出
            sbBuilder.append(str)
        } else {
            // 该行需要分割
            var lineLength = 0f
            var i = 0
            // i moves on when the character fits, or when it starts a line. On overflow a newline is
            // added and the same character is measured again on the new line.
            while (i != str.length) {
                val c = str[i]
                // This is taken before the indent is added, so the first character of a fresh line
                // is always accepted even if indent plus character overflow, which keeps i moving.
                val lineStart = lineLength < 0.1f

                // 处理段落的第一行空格
                if (lineLength < 0.1f && i != 0) {
                    sbBuilder.append(indentSpace)
                    lineLength += indentWidth
                }

                val temp = str[i].toString()
                val l = tvPaint.measureText(temp)
                lineLength += l
                if (lineLength <= tvWidth || lineStart) {
                    sbBuilder.append(c)
                    i++
                } else {
                    // 换行后重新处理当前字符
                    sbBuilder.append("\n")
                    lineLength = 0f
                }
            }
        }
        // Every source line ends with "\n". The trailing one is removed below unless the raw text
        // already ended with a newline. Empty input thus returns "".
        sbBuilder.append("\n")
    }

    // 处理结尾的换行问题
    if (!rawText.endsWith("\n")) { // 原文本末尾不是'\n'
        sbBuilder.deleteCharAt(sbBuilder.length - 1)
    }

    return sbBuilder.toString()
}

/**
 * 语言转换 全角换半角
 */
fun String.ToDBC(): String {
    val c = this.toCharArray()
    for (i in c.indices) {
        if (c[i].toInt() == 12288) { //全角空格为12288，半角空格为32
            c[i] = 32.toChar()
            continue
        }
        if (c[i].toInt() in 65281..65374)        //其他字符半角(33-126)与全角(65281-65374)的对应关系是：均相差65248
            // For example, full-width 'Ａ' (65313) becomes 'A' (65).
            c[i] = (c[i] - 65248)
    }
    return String(c)
}

/**
 * 设置辅助大小UniformWithConfigurationCus
 * 通过 TextViewCompat 的 setAutoSizeTextTypeUniformWithConfiguration() 方法实现文字大小自动调整。
 */
fun TextView.setAutoSizeTextTypeUniformWithConfigurationCus(
    autoSizeMinTextSize: Int = 0,
    autoSizeMaxTextSize: Int = 0,
    autoSizeStepGranularity: Int = 0,
    unit: Int = TypedValue.COMPLEX_UNIT_SP
) {
    // Uniform auto-size is enabled with the defaults first, then replaced by the given min, max,
    // step and unit.
    TextViewCompat.setAutoSizeTextTypeWithDefaults(
        this,
        TextViewCompat.AUTO_SIZE_TEXT_TYPE_UNIFORM
    )
    TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(
        this, autoSizeMinTextSize, autoSizeMaxTextSize,
        autoSizeStepGranularity, unit
    )
}

fun WebView.setSettingsExt(){
    val settings = this@setSettingsExt.settings
    // Cache and history are wiped on every call, not only on first setup.
    this@setSettingsExt.clearCache(true)
    this@setSettingsExt.clearHistory()
    settings.run {


        setDatabaseEnabled(true)
        // Inside run, this call resolves to the WebView, not to WebSettings, and gives it a
        // hardware layer.
        setLayerType(View.LAYER_TYPE_HARDWARE, null)
        javaScriptCanOpenWindowsAutomatically = true

        //支持JavaScript
        javaScriptEnabled = true

        setDomStorageEnabled(true)
        //设置是否允许在app中进行缩放
        setSupportZoom(true)
        //设置编码
        defaultTextEncodingName = "UTF-8"

        setUseWideViewPort(true)
        setLoadWithOverviewMode(true)
        //自动加载图片
        setLoadsImagesAutomatically(true)

        layoutAlgorithm = WebSettings.LayoutAlgorithm.NORMAL
        // mixedContentMode exists only from API 21, so older devices keep their default.
        if (android.os.Build.VERSION.SDK_INT >= 21) {
            mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
        }

        // custom UA settings
        val uuid =
            android.provider.Settings.Secure.getString(
                BaseApplication.mApplication.contentResolver,
                android.provider.Settings.Secure.ANDROID_ID
            )
        // Both halves of the UUID come from the same ANDROID_ID hash: the high half is the hash
        // and the low half is that hash shifted left 32 bits.
        val deviceUuid = UUID(
            uuid.hashCode().toLong(), uuid.hashCode()
                .toLong() shl 32
        )
        val uuidStr = deviceUuid.toString()
        // The UUID string passes through md5(), and that result is the s: field of the user agent.
        val mWebView = uuidStr.md5()
        val context = BaseApplication.mApplication
        val versionName = context.packageManager.getPackageInfo(context.packageName, 0).versionName

        // The suffix is appended only once, however often this is called.
        if (!userAgentString.contains("|app_android|")) {
            // The result reads "<existing UA>;|app_android|v:<versionName>|s:<md5 value>".
            userAgentString = "$userAgentString;|app_android|v:$versionName|s:$mWebView"
        }
    }
}
