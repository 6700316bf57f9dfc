/*
 * Cuts long TextView text to a set number of lines and adds a tappable two-character suffix, or
 * shows the full text with a different suffix. setText writes the raw text into the view, measures
 * it with getStaticLayout, then cuts and decorates it. getStaticLayout uses the builder on API 23
 * and up and the older constructor below that. The click span calls setText again with the flag
 * flipped, so the text is rebuilt from the original string each time, and OnTextOpenClick is told
 * which state was entered.
 */
package com.base.library.util

import android.annotation.SuppressLint
import android.graphics.Color
import android.os.Build
import android.text.Layout
import android.text.Spannable
import android.text.SpannableString
import android.text.StaticLayout
import android.text.TextDirectionHeuristics
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.TextView

object ExpandableTextViewManager {
    fun setText(
        textView: TextView,
        text: String?,
        isOpen: Boolean,
        click: OnTextOpenClick,
        lineCount: Int = 4
    ) {
        if (text.isNullOrEmpty()) {
            textView.text = ""
            return
        }
        // This must run before measuring, because getStaticLayout lays out textView.text, so the
        // layout offsets then index into text.
        textView.text = text
        // Width is the measured width minus compound padding. Before the first layout pass this is
        // 0 or less, so the width is taken from width() less dp2px(48) instead.
        var measuredWidth = textView.measuredWidth - textView.compoundPaddingLeft - textView.compoundPaddingRight
        if (measuredWidth <= 0) {
            val space = dp2px(48)
            measuredWidth = width() - space
        }
        val staticLayout = getStaticLayout(textView, measuredWidth)
        // Text with fewer than lineCount lines keeps the plain text and gets no suffix. Text with
        // exactly lineCount lines still gets one.
        if (staticLayout?.lineCount!! < lineCount) return
        val newTextStr = if (isOpen) "$text  收起"
        else {
            // This is the end offset of the last allowed line. When that line holds more than four
            // characters, four are dropped to make room for the suffix. Example with lineCount 4:
            // if line index 3 spans 120..140, the cut is at 136.
            var line = staticLayout.getLineEnd(lineCount - 1)
            if (line - staticLayout.getLineStart(lineCount - 1) > 4) line -= 4
            val content = text.substring(0, line)
            // Content is trimmed only when the cut ends on a newline, and trimming also strips
            // leading whitespace.
            val trim = if (content.endsWith("\n")) content.trim() else content
            trim.plus("……展开")
        }

        val spannableString = SpannableString(newTextStr)
        // The click and color spans cover the last two characters, which is the length of either
        // suffix. On tap, setText reruns with the opposite flag and then the matching callback
        // fires.
        spannableString.setSpan(
            object : ClickableSpan() {
                override fun onClick(widget: View) {
                    if (isOpen) {
                        setText(textView, text, false, click, lineCount)
                        click.close()
                    } else {
                        setText(textView, text, true, click, lineCount)
                        click.open()
                    }
                }
            },
            newTextStr.length - 2,
            newTextStr.length,
            Spannable.SPAN_EXCLUSIVE_INCLUSIVE)

        spannableString.setSpan(
            ForegroundColorSpan(Color.parseColor("#3A8867")),
            newTextStr.length - 2,
            newTextStr.length,
            Spannable.SPAN_EXCLUSIVE_INCLUSIVE)
        // Without LinkMovementMethod the ClickableSpan would not receive taps.
        textView.movementMethod = LinkMovementMethod.getInstance()
        textView.text = spannableString
    }

    @androidx.annotation.RequiresApi(Build.VERSION_CODES.M)
    private fun getStaticLayout23(textView: TextView, measuredWidth: Int): StaticLayout {
        val layoutBuilder = StaticLayout.Builder.obtain(
            textView.text, 0, textView.text.length, textView.paint, measuredWidth)

        with(layoutBuilder) {
            textView.run {
                this@with.setAlignment(Layout.Alignment.ALIGN_NORMAL)
                    .setTextDirection(TextDirectionHeuristics.FIRSTSTRONG_LTR)
                    .setLineSpacing(lineSpacingExtra, lineSpacingMultiplier)
                    .setIncludePad(includeFontPadding)
                    .setBreakStrategy(breakStrategy)
                    .setHyphenationFrequency(hyphenationFrequency)
                    .setMaxLines(if (maxLines == -1) Integer.MAX_VALUE else maxLines)
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
                    this@with.setJustificationMode(justificationMode)
                // Ellipsizing is copied only for views with no key listener, and the ellipsized
                // width is set to the layout width.
                if (ellipsize != null && keyListener == null)
                    this@with.setEllipsize(ellipsize).setEllipsizedWidth(measuredWidth)
            }
        }
        return layoutBuilder.build()
    }

    @SuppressLint("ObsoleteSdkInt")
    fun getStaticLayout(textView: TextView, maxWidth: Int): StaticLayout {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) return getStaticLayout23(textView, maxWidth)
        return StaticLayout(textView.text,
            0,
            textView.text.length,
            textView.paint,
            maxWidth,
            Layout.Alignment.ALIGN_NORMAL,
            textView.lineSpacingMultiplier,
            textView.lineSpacingExtra,
            textView.includeFontPadding,
            textView.ellipsize,
            maxWidth)
    }


    interface OnTextOpenClick {
        fun close()
        fun open()
    }
}
