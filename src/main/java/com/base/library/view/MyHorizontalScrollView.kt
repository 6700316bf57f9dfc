/*
 * A HorizontalScrollView that forwards each scroll-position change to a single optional listener,
 * using its own callback interface that receives the view together with its new and old offsets.
 */
package com.base.library.view

import android.content.Context
import android.util.AttributeSet
import android.widget.HorizontalScrollView

class MyHorizontalScrollView : HorizontalScrollView {

    constructor(context: Context) : super(context) {}

    constructor(context: Context, att: AttributeSet?) : super(context, att) {

    }

    constructor(
        context: Context,
        att: AttributeSet?,
        defStyle: Int,
    ) : super(context, att, defStyle) {
    }


    /**
     * Holds at most one listener; a later call to setOnScrollChangeListenerExt replaces the
     * earlier one.
     */
    private var listener: OnScrollChangeListener? = null



    override fun onScrollChanged(l: Int, t: Int, oldl: Int, oldt: Int) {
        super.onScrollChanged(l, t, oldl, oldt)
        // super runs first, so the view's own scroll handling is complete before the listener is
        // notified.
        listener?.onScrollChange(this, l, t, oldl, oldt)
    }

    fun setOnScrollChangeListenerExt(l: OnScrollChangeListener) {
        this.listener = l
    }

    interface OnScrollChangeListener {
        fun onScrollChange(
            v: HorizontalScrollView?,
            scrollX: Int,
            scrollY: Int,
            oldScrollX: Int,
            oldScrollY: Int,
        )
    }
}
