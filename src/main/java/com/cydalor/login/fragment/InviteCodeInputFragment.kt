/*
 * Collects an optional invite code during registration, validating it through LoginVm before
 * moving on to TelInputFragment. The phone number and area code are put into the fragment
 * arguments by newInstance, read back in onCreate, and passed unchanged to the next screen.
 * Skipping and a successful check both save the code to a multi-process MMKV store, with skipping
 * saving an empty string. Both then pop this fragment and present the next one through the host
 * activity.
 */
package com.cydalor.login.fragment

import android.os.Bundle
import android.view.View
import com.base.library.navigation.FragmentHelper
import com.base.library.navigation.PresentableActivity
import com.base.library.util.addTextChangedListener
import com.base.library.util.hideKeyBoardExt
import com.base.library.util.postDelay
import com.base.library.util.showKeyBoardExt
import com.base.library.util.UMTranceManager
import com.tencent.mmkv.MMKV
import com.cydalor.login.LoginBaseFragment
import com.cydalor.login.R
import com.cydalor.login.databinding.LoginInviteCodeFragmentBinding
import com.cydalor.login.vm.LoginVm

class InviteCodeInputFragment :
    LoginBaseFragment<LoginVm, LoginInviteCodeFragmentBinding>() {

    /**
     * Empty until onCreate reads the arguments; a null here becomes "" through orEmpty when
     * forwarded.
     */
    var mPhone :String? = "";
    var mAreaCode:String? = "";

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.apply {
            // Falls back to "" when the argument key is absent, for example if newInstance was not
            // used.
            mPhone = getString(REGISTER_PHONE_NUMBER,"")
            mAreaCode = getString(REGISTER_PHONE_AREACODE,"")
        }
    }

    override fun initView(view: View, savedInstanceState: Bundle?) {
        binding?.apply {
            //跳过邀请码，清空已保存的邀请码
            skipButton.setOnClickListener {
                codeButton.isClickable = true
                inviteCode.hideKeyBoardExt()
                setInviteCode("")
                // pop() removes this screen at once, so the next one is presented through the activity
                val host = requireActivity() as PresentableActivity
                pop()
                host.present(TelInputFragment.newInstance(false,true,mPhone.orEmpty(),mAreaCode.orEmpty()))
            }

            postDelay(300) {
                inviteCode.requestFocus()
                inviteCode.showKeyBoardExt()
            }

            //监听输入框变化
            inviteCode.addTextChangedListener(afterTextChanged = {
                codeButton.isEnabled = !(it.isNullOrEmpty())
            })

            //邀请码下一步-校验邀请码
            codeButton.setOnClickListener {
                // Blocks repeat taps while a check is pending; the observer below turns clicks
                // back on. isEnabled stays driven by whether the field has text.
                codeButton.isClickable = false
                checkInviteCode(inviteCode.text.toString())
            }

            // Clickability is restored before branching, so a failed or invalid check still allows
            // a retry. A code counts as valid only when the request succeeded, data is non-null
            // and data.result is true.
            viewModel.checkInviteCodeLiveData.observe(viewLifecycleOwner){
                codeButton.isClickable = true
                if(it.isSuccess()){
                    if(it.data != null && it.data!!.result){
                        inviteCode.hideKeyBoardExt()
                        setInviteCode(inviteCode.text.toString())
                        // The activity is captured before pop, as on the skip path, so present
                        // still has a host.
                        val host = requireActivity() as PresentableActivity
                        pop()
                        host.present(TelInputFragment.newInstance(false,true,mPhone.orEmpty(),mAreaCode.orEmpty()))
                    }else{
                        showToast("无效的邀请码")
                    }
                }else{
                    showToast(it.message)
                }

            }
        }
    }

    /**
     * Writes under REGISTER_INVITE_CODE in the "MMKV_IS_BETA_USER_GROUP" store, opened in
     * multi-process mode so other processes read the same value. If mmkvWithID returns null,
     * nothing is written.
     */
    fun setInviteCode(str :String) {
        MMKV.mmkvWithID(
            "MMKV_IS_BETA_USER_GROUP",
                MMKV.MULTI_PROCESS_MODE
        )?.encode(
            REGISTER_INVITE_CODE,
            str)
    }

    fun checkInviteCode(code: String) {
        // Sends the "login_invite_next" analytics event with the typed code before starting the
        // view-model request.
        UMTranceManager.getInstance().getMobAgent("login_invite_next", code)
        viewModel.checkInviteCode(code)
    }

    override fun getStatusBarColor() = R.color.white

    override fun showAnimation() = false

    override fun getStatusBarDarkFont() = true

    override fun onBackPressed() = true

    companion object{
        const val REGISTER_INVITE_CODE = "REGISTER_INVITE_CODE"
        const val REGISTER_PHONE_NUMBER = "REGISTER_PHONE_NUMBER"
        const val REGISTER_PHONE_AREACODE = "REGISTER_PHONE_AREACODE"

        /**
         * areaCode defaults to "+86" when the caller passes only the phone number.
         */
        fun newInstance(telPhone : String ,areaCode :String = "+86"): InviteCodeInputFragment {
            val f = InviteCodeInputFragment()
            FragmentHelper.getArguments(f).apply {
                putString(REGISTER_PHONE_NUMBER,telPhone)
                putString(REGISTER_PHONE_AREACODE,areaCode)
            }
            return f
        }
    }
}
