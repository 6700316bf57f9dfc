/*
 * A ConstraintLayout overlay that switches between loading, empty and error states by changing the
 * visibility of children inflated from view_loading. Each constructor inflates that layout into
 * the view itself, and binding later wraps those children. setEmpty and setError store texts and
 * images and write them into the views. showLoading, showEmpty and showError make the overlay
 * visible and show one state's views, while showContent hides the whole overlay. Whether msgText
 * is empty decides if a separate title line is shown in the empty state.
 */
package com.base.library.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.annotation.DrawableRes
import androidx.constraintlayout.widget.ConstraintLayout
import com.base.library.R
import com.base.library.databinding.ViewLoadingBinding

class LoadingView : ConstraintLayout {
    @JvmOverloads
    constructor(context: Context) : super(context) {
        init()
    }

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init()
    }

    var msgTitle: String = "\u8fd9\u91cc\u6682\u65f6\u4ec0\u4e48\u4e5f\u6ca1\u6709\u5462~"//提示文字

    var msgText: String = ""//提示文字

    @DrawableRes
    var msgImg: Int = R.drawable.request_empty_placeholder //提示图片

    var errorImg: Int = R.drawable.request_error_placeholder

    /**
     * Lazy, so bind runs on first use, after init has inflated the children it looks up, rather
     * than during property initialization.
     */
    private val binding: ViewLoadingBinding by lazy {
        ViewLoadingBinding.bind(this)
    }

    private fun init() {
        // Passing this as root attaches the layout's children directly to this view, which is
        // where binding finds them.
        inflate(context, R.layout.view_loading, this)
    }

    /**
     * 进入加载状态
     */
    fun showLoading() {
        visibility = VISIBLE
        binding.loadingGroup.visibility = VISIBLE
        // Hides the empty-state image, title and content together.
        showEmpty(false)
        binding.errorGroup.visibility = GONE
        binding.msgError.visibility = GONE
    }

    /**
     * 设置空数据提示信息
     */
    fun setEmpty(
        msgTitle: String = "",
        msgText: String = "",
        @DrawableRes msgImg: Int = R.drawable.request_empty_placeholder,
    ) {
        this.msgTitle = msgTitle
        this.msgText = msgText
        this.msgImg = msgImg
        // With no secondary text the title goes into emptyContent, matching showEmpty, which hides
        // emptyTitle when msgText is empty; e.g. setEmpty("No orders") shows "No orders" in
        // emptyContent.
        if (msgText.isEmpty()) {
            binding.emptyContent.text = msgTitle
        } else {
            binding.emptyTitle.text = msgTitle
            binding.emptyContent.text = msgText
        }
        // A value of 0 or less keeps the previous image in the view, but msgImg is still stored,
        // so showEmpty will hide the image view.
        if (msgImg > 0) {
            binding.msgEmpty.setImageResource(msgImg)
        }
    }

    /**
     * 设置错误提示信息
     */
    fun setError(
        msgTitle: String = "",
        @DrawableRes msgImg: Int = R.drawable.request_error_placeholder,
    ) {
        this.errorImg = msgImg
        // An empty title leaves the error text already in errorContent unchanged.
        if (msgTitle.isNotEmpty()) {
            binding.errorContent.text = msgTitle
        }
        if (msgImg > 0) {
            binding.msgError.setImageResource(msgImg)
        }
    }

    fun showEmpty() {
        visibility = VISIBLE
        binding.loadingGroup.visibility = GONE

        showEmpty(true)
        binding.errorGroup.visibility = GONE
        binding.msgError.visibility = GONE

    }

    /**
     * Only changes visibility; the texts and image themselves were written earlier by setEmpty.
     */
    private fun showEmpty(isShow: Boolean) {
        if (isShow) {
            if (msgImg > 0) {
                binding.msgEmpty.visibility = VISIBLE
            } else {
                binding.msgEmpty.visibility = GONE
            }
            if (msgText.isNullOrEmpty()) {
                binding.emptyTitle.visibility = GONE
                binding.emptyContent.visibility = VISIBLE
            } else {
                binding.emptyTitle.visibility = VISIBLE
                binding.emptyContent.visibility = VISIBLE
            }
        } else {
            binding.msgEmpty.visibility = GONE
            binding.emptyTitle.visibility = GONE
            binding.emptyContent.visibility = GONE
        }
    }

    private fun showError(isShow: Boolean) {
    }

    /**
     * 进入错误
     */
    fun showError() {
        visibility = VISIBLE
        binding.loadingGroup.visibility = GONE
        showEmpty(false)
        binding.errorGroup.visibility = VISIBLE
        // errorImg comes from setError; a value of 0 or less hides only the image while the rest
        // of the error group stays visible.
        if (errorImg > 0) {
            binding.msgError.visibility = VISIBLE
        } else {
            binding.msgError.visibility = GONE
        }
    }

    /**
     * 错误文字
     */
    fun errorText(string: String? = "") {
        binding?.apply {
            errorContent?.text = string
        }

    }

    /**
     * 进入有内容状态
     */
    fun showContent(isGone: Boolean = true) {
        // With the default argument the whole overlay is hidden; passing false leaves visibility
        // as it is.
        if (isGone) {
            visibility = GONE
            return
        }
    }

    /**
     * Attaches the listener to errorBtn inside the error state.
     */
    fun setErrorClickListener(l: View.OnClickListener) {
        binding?.errorBtn?.setOnClickListener(l)
    }

}
