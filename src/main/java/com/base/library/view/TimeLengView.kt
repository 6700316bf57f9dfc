/*
 * Lets the user set a speaking duration in minutes through a text field flanked by minus and plus
 * buttons, kept within minTime to maxTime. init inflates the layout and attaches the field's text
 * listener and both click handlers. Those handlers read maxTime and minTime each time they run, so
 * setMaxMin changes how later edits and clicks are checked. The time property reads the field back
 * as an Int.
 */
package com.base.library.view

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import com.base.library.R
import com.base.library.databinding.ViewTimelengBinding
import com.base.library.util.addTextChangedListener
import com.base.library.util.toast

/**
 *
 * 发言时长
 * */
class TimeLengView : ConstraintLayout {

    /**
     * Stays null until init binds it, so the public methods use null-safe calls.
     */
    private var binding: ViewTimelengBinding? = null

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : super(
        context, attrs
    ) {
        init()
    }

    /**
     * These defaults match the fallbacks setMaxMin uses when given null.
     */
    private var maxTime: Int = 20
    private var minTime: Int = 3
    private fun init() {
        inflate(context, R.layout.view_timeleng, this)
        binding = ViewTimelengBinding.bind(this)
        binding?.run {
            //输入框
            viewTimeEt.addTextChangedListener(onTextChanged = { text, _, _, _ ->
                if (text.isNullOrEmpty()) return@addTextChangedListener
                if ((text.toString().toIntOrNull() ?: 0) < minTime) {          //时长小值提示
                    "发言时长不能小于${minTime}分钟".toast()
                    // A value below the minimum only triggers a warning and is left in place, so
                    // typing "1" on the way to "12" is not blocked.
                    return@addTextChangedListener
                }
                if ((text.toString().toIntOrNull() ?: 0) > maxTime) {          //时长大值提示
                    "发言时长不能大于${maxTime}分钟".toast()
                    // An over-limit value is replaced with the maximum, e.g. "25" with max 20
                    // becomes "20". That setText runs this listener again, but the maximum passes
                    // both checks, so it does not loop.
                    viewTimeEt.setText(maxTime.toString())
                    viewTimeEt.setSelection(maxTime.toString().length)
                }
            })
            //减按钮
            viewTimeJian.setOnClickListener {
                // An empty field jumps straight to the minimum instead of stepping from it.
                if (viewTimeEt.text.isNullOrEmpty()) {   //当文本内容为空时强制将时长定为最小值
                    viewTimeEt.setText(minTime.toString())
                    viewTimeEt.setSelection(minTime.toString().length)
                    return@setOnClickListener
                }
                // Non-numeric text counts as 0, so 0 - 1 falls below the minimum and is rejected.
                // With "5" and min 3, the field becomes "4".
                val time = (viewTimeEt.text.toString().toIntOrNull() ?: 0) - 1
                if (time < minTime) {
                    "发言时长不能小于${minTime}分钟".toast()
                    return@setOnClickListener
                }
                viewTimeEt.setText(time.toString())
                viewTimeEt.setSelection(time.toString().length)
            }
            //加按钮
            viewTimeJia.setOnClickListener {
                if (viewTimeEt.text.isNullOrEmpty()) {   //当文本内容为空时强制将时长定为最小值
                    viewTimeEt.setText(minTime.toString())
                    viewTimeEt.setSelection(minTime.toString().length)
                    return@setOnClickListener
                }
                val time = (viewTimeEt.text.toString().toIntOrNull() ?: 0) + 1
                // At 20 with max 20, the candidate 21 is rejected and the field keeps 20.
                if (time > maxTime) {
                    "发言时长不能大于${maxTime}分钟".toast()
                    return@setOnClickListener
                }
                viewTimeEt.setText(time.toString())
                viewTimeEt.setSelection(time.toString().length)
            }
        }
    }


    /**
     * 设置最大最小值
     * */
    fun setMaxMin(max: Int? = 20, min: Int? = 3) {
        maxTime = max ?: 20
        minTime = min ?: 3
        // Resetting the text fires the text listener, which checks it against the bounds just set.
        binding?.viewTimeEt?.setText(minTime.toString())
    }

    /**
     * 设置时长
     * */
    fun setTime(time: Int? = 3) {
        // The field's text listener checks this value, so one above the maximum is clamped and one
        // below the minimum only triggers a warning.
        binding?.viewTimeEt?.setText(time.toString())

    }

    /**
     * 获取时长
     * */
    val time: Int
        get() {
            // An empty or non-numeric field reads as 0, not as the minimum.
            if (binding?.viewTimeEt?.text.isNullOrEmpty()) return 0
            return binding?.viewTimeEt?.text.toString().toIntOrNull() ?: 0
        }

    /**
     * 获取最小值
     * */
    val min: Int
        get() = minTime
}
