/*
 * Shows the entry login screen. It sizes two decorative images from the screen width, slides them
 * into place, and turns underlined ranges of the notice text into agreement and privacy links.
 * initView fixes the image sizes and constraints. lazyLoadData then builds and starts the
 * AnimatorSet held in topAnimation, which onDestroy cancels. Back presses are always consumed, and
 * the phone button opens the number input screen.
 */
package com.cydalor.login.fragment

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.Html
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.UnderlineSpan
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.base.library.util.UMTranceManager
import com.base.library.util.dp2px
import com.base.library.util.loge
import com.base.library.util.width
import com.bytedance.applog.tracker.Tracker
import com.cydalor.login.LoginBaseFragment
import com.cydalor.login.R
import com.cydalor.login.databinding.FragmentLoginBinding
import com.cydalor.login.vm.LoginVm

/**
 * login - com.cydalor.login.fragment
 */
class LoginFragment : LoginBaseFragment<LoginVm, FragmentLoginBinding>(), View.OnClickListener {

    companion object {
        fun newInstance(): LoginFragment {
            return LoginFragment()
        }
    }

    override fun onBackPressed(): Boolean {
        return true
    }

    override fun initView(root: View, savedInstanceState: Bundle?) {
        loge(this, "LoginFragment:initView")
        updateStatusBar()
        updateLicenseSpannable(root)
        binding?.apply {
            loginBetaTelBtn.setOnClickListener(this@LoginFragment)
            // Scales a 435-unit size from a 375-wide design to the real width. A 750px screen
            // gives 750 / 375 × 435 = 870px square.
            val size = (width() * 1f / 375 * 435).toInt()
            val topParams = ConstraintLayout.LayoutParams(size, size).apply {
                endToStart = R.id.login_line_7
                bottomToBottom = R.id.login_view
            }
            loginTopIv.layoutParams = topParams

            // Uses the same scaling with 396 units, so a 750px screen gives 792px.
            val size2 = (width() * 1f / 375 * 396).toInt()
            val bottomParams = ConstraintLayout.LayoutParams(size2, size2).apply {
                startToStart = R.id.login_line_3
                topToTop = R.id.login_view
            }
            loginBottomIv.layoutParams = bottomParams
        }

    }

    override fun showAnimation(): Boolean {
        return false
    }

    var topAnimation: AnimatorSet? = null
    override fun lazyLoadData() {
        with(binding) {
            if (this == null) return
            // Skips the animation when the fragment is detached or its activity is finishing,
            // since requireActivity would fail or the views would be discarded.
            if (!isAdded || requireActivity().isFinishing) return
            topAnimation = AnimatorSet()
            // Both images start 140dp lower. The top image also starts 163dp to the left and the
            // bottom image 117dp to the right.
            val fromValue = dp2px(140) * 1f
            val fromValueX = dp2px(163) * -1f
            val fromValueX2 = dp2px(117) * 1f

            // The top image settles at its height minus loginView's top, clamped to 0 when
            // negative. A height of 870 and a top of 600 give 270f.
            val endValue = loginTopIv.height - loginView.top
            val animTopTransY: ObjectAnimator = ObjectAnimator.ofFloat(
                loginTopIv,
                View.TRANSLATION_Y,
                fromValue,
                if (endValue < 0) 0f else endValue.toFloat()
            )
            val animBottomTransY: ObjectAnimator =
                ObjectAnimator.ofFloat(loginBottomIv, View.TRANSLATION_Y, fromValue, 0f)

            val animTopTransX: ObjectAnimator =
                ObjectAnimator.ofFloat(loginTopIv, View.TRANSLATION_X, fromValueX, 0f)

            val animBottomTransX: ObjectAnimator =
                ObjectAnimator.ofFloat(loginBottomIv, View.TRANSLATION_X, fromValueX2, 0f)

            // All four translations run together for five seconds.
            topAnimation?.run {
                play(animTopTransY).with(animTopTransX)
                    .with(animBottomTransY)
                    .with(animBottomTransX)
                duration = 5000L
                start()
            }
            loginTopIv.visibility = View.VISIBLE
            loginBottomIv.visibility = View.VISIBLE
        }
    }

    /**
     * A running animation is cancelled before super.onDestroy so it stops driving the views, and
     * the reference is dropped.
     */
    override fun onDestroy() {
        if (topAnimation?.isRunning == true) {
            topAnimation?.cancel()
        }
        topAnimation = null
        super.onDestroy()
    }

    /**
     * Parses the HTML notice string and keeps only its underlined ranges. It clears every span,
     * then puts a ClickSpan on each of those ranges, numbered by their order in the getSpans
     * result.
     */
    private fun updateLicenseSpannable(root: View) {
        val string = getString(R.string.login_notice_user)
        val html = Html.fromHtml(string)
        val spannable = html as Spannable
        val item =
            spannable.getSpans(0, spannable.length, UnderlineSpan::class.java)!!
        val spannableBuilder = SpannableStringBuilder(spannable)
        spannableBuilder.clearSpans()
        item.forEachIndexed { index, it ->
            spannableBuilder.setSpan(
                ClickSpan(index),
                spannable.getSpanStart(it),
                spannable.getSpanEnd(it),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        binding?.apply {
            loginNoticeUser.text = spannableBuilder
            // LinkMovementMethod lets the ClickableSpans receive taps, and the transparent
            // highlight hides the pressed background.
            loginNoticeUser.movementMethod = LinkMovementMethod.getInstance()
            loginNoticeUser.highlightColor = Color.TRANSPARENT
        }

    }

    inner class ClickSpan(var index: Int) : ClickableSpan() {
        override fun onClick(widget: View) {
            // The first link opens the user agreement. Every later link opens the privacy policy.
            present(LoginWebFragment.newInstancePreset(if (index == 0) LoginWebFragment.TYPE_USER_AGREEMENT else LoginWebFragment.TYPE_PRIVACY_POLICY))
        }

        /**
         * Draws links in a fixed green with no underline, replacing the default link styling.
         */
        override fun updateDrawState(ds: TextPaint) {
            super.updateDrawState(ds)
            ds.color = Color.parseColor("#3A8867")
            ds.isUnderlineText = false
        }
    }

    override fun onClick(v: View?) {
        Tracker.onClick(v)
        when (v?.id) {
            // Both the regular and the beta phone buttons lead to the same number input screen.
            R.id.login_tel_btn, R.id.loginBetaTelBtn -> {
                UMTranceManager.getInstance().getMobAgent("login_entry")
                present(TelInputFragment.newInstance(false))
            }
        }
    }

    override fun getStatusBarColor(): Int {
        return R.color.setting_divider
    }

    override fun getStatusBarDarkFont(): Boolean {
        return true
    }

    // Results are deliberately ignored on this screen
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
    }
}
