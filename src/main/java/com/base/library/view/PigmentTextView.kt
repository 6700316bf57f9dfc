/*
 * A TextView that gives every occurrence of a substring a bold style, size and color different
 * from the rest of the text. The two-argument constructor reads the four sizes and colors from XML
 * attributes into fields. setText(all, highlight) first applies the normal size and color spans
 * over the whole text. It then adds bold, highlight-size and highlight-color spans at each start
 * index that getSubIndex finds.
 */
package com.base.library.view

import android.content.Context
import android.content.res.TypedArray
import android.graphics.Color
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.util.AttributeSet
import android.util.TypedValue
import androidx.appcompat.widget.AppCompatTextView
import com.base.library.R

/**

填充数据的时候掉this.setText("aaaabbbbcccc", "bbb")
 *
 */
class PigmentTextView : AppCompatTextView {

    /**
     * Sizes are in pixels and colors are ARGB ints; they are filled only in the two-argument
     * constructor and otherwise stay 0.
     */
    private var normalTextSize = 0f
    private var highlightTextSize = 0f
    private var normalTextColor = 0
    private var highlightTextColor = 0

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {

        // Nullable so that finally recycles the array only if obtainStyledAttributes succeeded.
        var typedArray: TypedArray? = null
        try {
            typedArray =
                context.obtainStyledAttributes(attrs, R.styleable.PigmentTextView, 0, 0)
            // When the attribute is absent, the fallback of 14dp, in pixels, is returned as-is.
            normalTextSize = typedArray.getDimension(
                R.styleable.PigmentTextView_normal_textsize,
                TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 14f, context.resources.displayMetrics)
            )
            // Defaults to 14dp converted to pixels, e.g. 28px at a density of 2.0.
            highlightTextSize = typedArray.getDimension(
                R.styleable.PigmentTextView_highlight_textsize,
                TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 14f, context.resources.displayMetrics)
            )
            // Both colors default to black when their attributes are absent.
            normalTextColor = typedArray.getColor(
                R.styleable.PigmentTextView_normal_textcolor,
                Color.BLACK
            )
            highlightTextColor = typedArray.getColor(
                R.styleable.PigmentTextView_highlight_textcolor,
                Color.BLACK
            )
        } finally {
            // Recycling hands the array back to the system, so it must come after every read.
            typedArray?.recycle()
        }
    }


    fun setText(allString: String?, highlightString: String?) {

        // Null or empty full text clears the view.
        if (allString.isNullOrEmpty()) {
            super.setText("")
            return
        }

        // Without a highlight the plain string is shown with no spans, so the normal size and
        // color attributes are not applied.
        if (highlightString.isNullOrEmpty()) {
            super.setText(allString)
            return
        }

        val spannableString = SpannableStringBuilder()
        spannableString.append(allString)

        // dip=false makes the span treat the value as pixels, matching getDimension's pixel
        // result; toInt truncates, e.g. 28.7px becomes 28.
        spannableString.setSpan(
            AbsoluteSizeSpan(normalTextSize.toInt(), false),
            0,
            allString.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        spannableString.setSpan(
            ForegroundColorSpan(normalTextColor),
            0,
            allString.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )


        // For "aaaabbbbcccc" and "bbb", the first match is at 4 and the next search starts at 7
        // ("bcccc"), which finds nothing, so the list is [4]; the overlapping match at 5 is
        // skipped.
        val allIndex = getSubIndex(0, allString, highlightString)

        for (index in allIndex) {

            // Each span covers exactly the match, from index to index + length, with the end
            // exclusive.
            spannableString.setSpan(
                StyleSpan(Typeface.BOLD),
                index,
                index + highlightString.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            spannableString.setSpan(
                AbsoluteSizeSpan(highlightTextSize.toInt(), false),
                index,
                index + highlightString.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            spannableString.setSpan(
                ForegroundColorSpan(highlightTextColor),
                index,
                index + highlightString.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }


        movementMethod = LinkMovementMethod.getInstance()
        // Assigning text calls TextView's own single-argument setText, not this two-argument
        // method.
        text = spannableString

    }

    /**
     * 穷浏览查询得到字串的所有起始位置，以List类型返回
     * @param startIndex 从哪里开始搜索,如何是全部搜索,startIndex=0
     * @param allString    全文本
     * @param highlightString  要搜索的字串
     */
    private fun getSubIndex(
        startIndex: Int,
        allString: String,
        highlightString: String
    ): MutableList<Int> {
        val list: MutableList<Int> = ArrayList()
        // Both branches do the same case-sensitive search, because a startIndex of 0 also searches
        // from 0.
        val num: Int =
            if (startIndex == 0) allString.indexOf(highlightString, 0, false) else allString.indexOf(
                highlightString,
                startIndex,
                false
            )
        if (num != -1) {
            list.add(num)
            // Resumes after the end of the match, so matches never overlap; setText rejects an
            // empty highlight, so the start always advances and the recursion, one level per
            // match, ends.
            list.addAll(getSubIndex(num + highlightString.length, allString, highlightString))
        }
        return list
    }
}
