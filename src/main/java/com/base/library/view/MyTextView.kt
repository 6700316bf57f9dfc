/*
 * A TextView whose paint uses fake bold from construction onward; isBold switches that paint flag
 * on or off later.
 */
package com.base.library.view

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

class MyTextView : AppCompatTextView {
    constructor(context: Context) : super(context) {
        paint.isFakeBoldText = true
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        paint.isFakeBoldText = true
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
    }

    fun isBold(bold: Boolean){
        paint.isFakeBoldText = bold
    }
}
