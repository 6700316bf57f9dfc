/*
 * Collects a one-line self-introduction during sign-up and sends it through
 * LoginVm.changeUserInfo. It moves on to LabelsFragment once changeUserInfoLiveData reports
 * success, or at once when the user skips. CharLengthFilter(NAME_LENGTH) and BlankFilter restrict
 * what can be typed. The confirm button stays enabled only while the field holds some
 * non-whitespace text.
 */
package com.cydalor.login.fragment

import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import com.base.library.net.utils.CacheUtil
import com.base.library.util.BlankFilter
import com.base.library.util.CharLengthFilter
import com.base.library.util.UMTranceManager
import com.base.library.util.addTextChangedListener
import com.base.library.util.hideKeyBoardExt
import com.base.library.util.postDelay
import com.base.library.util.showKeyBoardExt
import com.cydalor.login.LoginBaseFragment
import com.cydalor.login.R
import com.cydalor.login.databinding.LoginFragmentIntroductionBinding
import com.cydalor.login.vm.LoginVm

class UserIntroductionFragment : LoginBaseFragment<LoginVm, LoginFragmentIntroductionBinding>() {

    /**
     * Limit handed to CharLengthFilter for the introduction field; how characters are counted is
     * up to that filter.
     */
    private val NAME_LENGTH = 8

    override fun initView(view: View, savedInstanceState: Bundle?) {
        binding?.apply {
            loginTelBtn.setOnClickListener {
                UMTranceManager.getInstance().getMobAgent("login_intro_done")
                // The cached user is updated only in onSuccess, with the text read from the field
                // again at that moment. Moving to the next screen happens separately in the
                // LiveData observer.
                viewModel.changeUserInfo(
                    introduction = loginIntroduction.text.toString().trim(),
                    onSuccess = {
                        val user = CacheUtil.getUser()
                        user?.one_sentence_introduction = loginIntroduction.text.toString().trim()
                        CacheUtil.setUser(user)
                    }
                )
            }

            skipButton.setOnClickListener {
                UMTranceManager.getInstance().getMobAgent("login_intro_skip")
                present(LabelsFragment.newInstance(true))
            }

            // Runs 200 ms later instead of directly inside initView, then shows the keyboard and
            // focuses the field.
            postDelay(200) {
                loginIntroduction.showKeyBoardExt()
                loginIntroduction.requestFocus()
            }

            loginIntroduction.filters = arrayOf(
                object : CharLengthFilter(NAME_LENGTH) {},
                object : BlankFilter() {}
            )
            // Enables the button only when the text has a non-whitespace character, so "   " keeps
            // it disabled.
            loginIntroduction.addTextChangedListener(onTextChanged = { s, _, _, _ ->
                loginTelBtn.isEnabled = !s.isNullOrBlank() && s.isNotEmpty()
            })

            // Bound to viewLifecycleOwner, so results stop arriving once the view is destroyed. A
            // failure shows its message and keeps the user on this screen.
            viewModel.changeUserInfoLiveData.observe(
                viewLifecycleOwner,
                Observer {
                    if (!it.isSuccess) {
                        this@UserIntroductionFragment.showToast(it.message)
                    } else {
                        present(LabelsFragment.newInstance(true))
                    }
                }
            )
        }
    }

    override fun onPause() {
        super.onPause()
        // Hides the keyboard that was opened on entry so it does not stay up while the fragment is
        // paused.
        binding?.loginIntroduction?.hideKeyBoardExt()
    }

    override fun onBackPressed(): Boolean {
        //返回键不允许返回
        return true
    }

    override fun getStatusBarColor(): Int {
        return R.color.white
    }

    override fun getStatusBarDarkFont(): Boolean {
        return true
    }

}
