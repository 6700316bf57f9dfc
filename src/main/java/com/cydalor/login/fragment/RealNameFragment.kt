/*
 * Shows a real-name check form (name and ID number), submits it through LoginVm, and switches the
 * same layout to a masked success view. initView reads the phone and area code from the arguments,
 * wires text listeners that enable the next button only for a matching ID, and observes the verify
 * result. A successful result calls success, which sets isRealName and turns the next button and
 * back press into exits. If the cached user is already verified, success(false) runs at once and
 * shows the cached values instead of the form. submitVerification stops with a toast unless the
 * phone and area code from the arguments are non-empty.
 */
package com.cydalor.login.fragment

import android.os.Bundle
import android.view.View
import com.base.library.net.utils.CacheUtil
import com.base.library.util.addTextChangedListener
import com.base.library.util.color
import com.base.library.util.hideKeyBoardExt
import com.base.library.util.toast
import com.gyf.immersionbar.ImmersionBar
import com.cydalor.login.LoginBaseFragment
import com.cydalor.login.R
import com.cydalor.login.databinding.FragmentRealnameBinding
import com.cydalor.login.vm.LoginVm

/**
 *  描述：实名认证页
 */
class RealNameFragment : LoginBaseFragment<LoginVm, FragmentRealnameBinding>() {

    /**
     * Set only by success; once true, the next button and back press leave the screen instead of
     * submitting.
     */
    private var isRealName: Boolean = false
    private var mTelPhone = ""
    private var mAreaCode = ""

    companion object {
        /**
         * A getter, so each read builds a new Bundle; it carries the realname flag with an empty
         * phone, unlike newInstance.
         */
        val bundle: Bundle
            get() = Bundle().apply {
                putBoolean("bind_phone", false)
                putBoolean("KEY_CHECK_INVITE", false)
                putString("KEY_CHECK_PHONE", "")
                putString("KEY_CHECK_AREACODE", "+86")
                putBoolean("KEY_CHECK_REALNAME", true)
            }

        /**
         * Passes only the phone and area code, and submitVerification refuses to send when either
         * is empty.
         */
        fun newInstance(telPhone: String = "", areaCode: String = "+86") =
            RealNameFragment().apply {
                arguments = Bundle().also {
                    it.putString("KEY_CHECK_PHONE", telPhone)
                    it.putString("KEY_CHECK_AREACODE", areaCode)
                }
            }
    }

    override fun initView(view: View, savedInstanceState: Bundle?) {
        arguments?.let {
            mTelPhone = it.getString("KEY_CHECK_PHONE", "")
            // "+86" applies only when the key is missing; an empty string passed in stays empty
            // and blocks submission.
            mAreaCode = it.getString("KEY_CHECK_AREACODE", "+86")
        }
        binding?.run {
            this.back.setOnClickListener {
                activity?.onBackPressed()
            }
            // Each edit of either field re-checks whether the form can be sent.
            this.realnameName.addTextChangedListener(onTextChanged = { p0, p1, p2, p3 ->
                updateNextButton()
            })
            this.realnameCrad.addTextChangedListener(onTextChanged = { p0, p1, p2, p3 ->
                updateNextButton()
            })
            this.realnameNext.setOnClickListener {
                if (isRealName) {
                    activity?.onBackPressed()
                } else {
                    submitVerification()
                }
            }
        }
        // Closes the dialog that submitVerification opened, whatever the result.
        viewModel.verifyPhoneCodeLiveData.observe(viewLifecycleOwner) {
            hideProgressDialog()
            if (it.isSuccess) {
                success(true)
            } else {
                showToast(it.message)
            }
        }
        // Runs after the observer is registered; a cached verified state skips the form and shows
        // the stored values.
        if (CacheUtil.isRealName()) {
            success(false)
        }
    }

    /**
     * With justVerified true it masks the freshly typed values and writes them into the cached
     * user; with false it reads the stored values from the cache and shows them as they are.
     */
    private fun success(justVerified: Boolean = false) {
        isRealName = true
        binding?.titleFl?.setBackgroundColor(0x00000000)
        var realname = ""
        var crad = ""
        if (justVerified) {
            realname = binding?.realnameName?.text?.toString()?.trim() ?: ""
            crad = binding?.realnameCrad?.text?.toString()?.trim() ?: ""
            // Keeps the first character and appends one star per character of the full name, so a
            // 3-character name becomes its first character plus 3 stars.
            val sb = StringBuilder(realname.substring(0, 1))
            for (i in 0 until realname.length) sb.append("*")
            realname = sb.toString()
            // The ID matched isCradId to enable the button, so it has 15 or 18 characters here; 18
            // gives 4 + 10 stars + last 4 = 18, and 15 gives 4 + 7 stars + last 4 = 15.
            val sb2 = StringBuilder(crad.substring(0, 4))
            if (crad.length == 18) {
                sb2.append("**********")
                sb2.append(crad.substring(crad.length - 4))
            } else if (crad.length == 15) {
                sb2.append("*******")
                sb2.append(crad.substring(crad.length - 4))
            } else {
                sb2.append("**********")
            }
            crad = sb2.toString()
            val user1 = CacheUtil.getUser()
            user1?.real_name = realname
            user1?.id_card = crad
            // Stores the masked values, so a later success(false) shows them without masking
            // again.
            CacheUtil.setUser(user1, false)
        } else {
            setStatusBarColor(0x00000000)
            val user = CacheUtil.getUser()
            realname = user?.real_name ?: ""
            crad = CacheUtil.getUser()?.id_card ?: ""
        }
        binding?.run {
            this.titleIv.visibility = View.VISIBLE
            this.back.setImageResource(R.mipmap.iv_common_back_2)
            this.title.setTextColor(color(R.color.white))
            this.realnameLogoIv.setImageResource(R.mipmap.ic_realname_logo2)
            this.realnameTitle.text = "实名认证成功"
            this.realnameTitle.setTextColor(color(R.color.white))
            this.realnameTitle.paint.isFakeBoldText = true
            this.groupEdit.visibility = View.GONE
            this.groupText.visibility = View.VISIBLE
            this.realnameNameTv2.text = realname
            this.realnameCradTv2.text = crad
            this.realnameNext.text = "返回"
            this.realnameNext.isEnabled = true
        }
    }

    private fun updateNextButton() {
        val realname = binding?.realnameName?.text?.toString()?.trim() ?: ""
        val crad = binding?.realnameCrad?.text?.toString()?.trim() ?: ""
        // isCradId already rejects an empty ID, so the button stays disabled until there is both a
        // name and a matching ID.
        val canSubmit = isCradId(crad) && realname.isNotEmpty() && crad.isNotEmpty()
        binding?.realnameNext?.isEnabled = canSubmit
    }

    /**
     * 匹配身份证号码
     */
    private fun isCradId(code: String): Boolean {
        // Two alternatives: an 18-character form whose birth year starts with 18, 19 or 20 and
        // whose last character is a digit or X, and an all-digit 15-character form with a
        // two-digit year.
        val regex =
            "(^[1-9]\\d{5}(18|19|20)\\d{2}((0[1-9])|(10|11|12))(([0-2][1-9])|10|20|30|31)\\d{3}[0-9Xx]$)|(^[1-9]\\d{5}\\d{2}((0[1-9])|(10|11|12))(([0-2][1-9])|10|20|30|31)\\d{3}$)"
        // Uppercasing lets a lowercase x match the X in the last position.
        return code.uppercase().matches(regex.toRegex())
    }

    private fun submitVerification() {
        hideKeyBoard()
        val realname = binding?.realnameName?.text?.toString()?.trim() ?: ""
        val crad = binding?.realnameCrad?.text?.toString()?.trim() ?: ""
        if (realname.isEmpty()) {
            toast("请输入姓名")
            return
        }
        if (crad.isEmpty()) {
            toast("请输入身份号码")
            return
        }
        if (mTelPhone.isEmpty()) {
            toast("请返回输入手机号")
            return
        }
        if (mAreaCode.isEmpty()) {
            toast("请返回输入手机区号")
            return
        }
        // The verifyPhoneCodeLiveData observer closes this dialog, so it is shown only after all
        // the early returns above.
        showProgressDialog()
        viewModel.realNameVerify(crad, realname, mTelPhone, mAreaCode)
    }

    override fun getStatusBarColor() = R.color.login_white_bg

    override fun getStatusBarDarkFont() = true

    override fun setStatusBarColor(statusBarColor: Int) {
        // Sets title_fl as the title bar, dark status-bar icons and keyboard handling through
        // ImmersionBar.
        ImmersionBar.with(this)
            .titleBar(R.id.title_fl)
            .statusBarDarkFont(true)
            .keyboardEnable(
                true,
                setSoftInputMode()
            )
            .init()
    }

    override fun onPause() {
        super.onPause()
        // Closes the soft keyboard of both fields whenever the fragment pauses.
        hideKeyBoard()
    }

    private fun hideKeyBoard() {
        binding?.run {
            realnameName.hideKeyBoardExt()
            realnameCrad.hideKeyBoardExt()
        }
    }

    /**
     * After success, back finishes the whole activity and reports the event handled; before that,
     * the base class decides.
     */
    override fun onBackPressed(): Boolean {
        if (isRealName) {
            requireActivity().finish()
            return true
        } else {
            return super.onBackPressed()
        }
    }
}
