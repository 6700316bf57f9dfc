/*
 * Shows a web link card with an image, a title and a description, and opens that link on request.
 * The layout is inflated into this view and bound once at construction. setView fills the bound
 * views and stores the entity. startActivity later reads the stored entity to build its launch
 * arguments, so setView has to run first, or the launch only shows a toast.
 */
package com.base.library.view

import android.content.Context
import android.os.Bundle
import android.util.AttributeSet

import androidx.constraintlayout.widget.ConstraintLayout

import com.base.library.R
import com.base.library.base.CoreActivity
import com.base.library.base.entity.WebLinkEntity
import com.base.library.databinding.ViewWeblinkBinding
import com.base.library.util.ExpandableTextViewManager
import com.base.library.util.dp2px
import com.base.library.util.setImageUrl
import com.base.library.util.width
import com.base.library.util.toast

class WebLinkView : ConstraintLayout {

    private var binding: ViewWeblinkBinding? = null
    /**
     * Holds the last entity that setView accepted; a rejected entity leaves the earlier value in
     * place.
     */
    private var dataWeb: WebLinkEntity? = null

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init()
    }

    private fun init() {
        // Inflating with this view as the attached root lets bind(this) find the child views
        // directly on this view.
        inflate(context, R.layout.view_weblink, this)
        binding = ViewWeblinkBinding.bind(this)
    }

    /**
     * type 1 picks a compact style with one-line text and smaller fonts; any other value sets the
     * line counts by whether the title wraps.
     */
    fun setView(data: WebLinkEntity?, type: Int = 0) {
        // A null entity, or one without a url, hides the whole card, and dataWeb keeps its earlier
        // value.
        if (data == null || data.url.isNullOrEmpty()) {
            visibility = GONE
            return
        }
        visibility = VISIBLE
        dataWeb = data
        binding?.run {
            itemTitleTv.text = data.title
            itemContentIv.text = data.desc
            if (type == 1) {
                itemTitleIv.setPadding(4.dp2px(), 0, 0, 4.dp2px())
                itemTitleTv.maxLines = 1
                itemContentIv.maxLines = 1

                itemTitleTv.textSize = 14f
                itemContentIv.textSize = 12f
                10.dp2px().let {
                    setPadding(it, it, it, it)
                }
            } else {
                // This is the text width the title has; measuredWidth is 0 before the first layout
                // pass, which the fallback below covers.
                var width = itemTitleTv.measuredWidth - itemTitleTv.compoundPaddingLeft - itemTitleTv.compoundPaddingRight
                if(width <= 0){
                    // Title not measured yet: estimate its width from the screen width
                    width = width() - 114.dp2px()
                }
                // Lays out the title at that width without drawing it, so the two views share
                // three lines. A title that wraps gets two lines and the description one;
                // otherwise the title gets one line and the description two.
                if (ExpandableTextViewManager.getStaticLayout(itemTitleTv, width).lineCount > 1) {
                    itemTitleTv.maxLines = 2
                    itemContentIv.maxLines = 1
                } else {
                    itemTitleTv.maxLines = 1
                    itemContentIv.maxLines = 2
                }
                setPadding(16.dp2px(), 12.dp2px(), 16.dp2px(), 12.dp2px())
            }
            itemTitleIv.setImageUrl(context, data.url_image)
        }
    }

    fun getDataWeb(): WebLinkEntity? = dataWeb

    /**
     * Opens the stored url in a web fragment through CoreActivity, with the title bar shown and an
     * empty title text; a missing url only shows a toast.
     */
    fun startActivity(context: Context) {
        var linkUrl = getDataWeb()?.url
        if (linkUrl.isNullOrEmpty()) {
            "该链接不支持跳转".toast()
            return
        }
        Bundle().apply {
            putBoolean("IS_SHOW_TITLE_BAR", true)
            putString("IS_SHOW_TITLE_CONTENT", "")
            putString("url", linkUrl)
        }.run {
            CoreActivity.newInstance(context, "com.sylelio.ruzuo.home.WebFragment", this)
        }
    }
}
