/*
 * Shows a static help screen with a white status bar and dark icons; its back control passes the
 * tap to the activity's own back handling.
 */
package com.cydalor.login.fragment

import android.os.Bundle
import android.view.View
import com.base.library.base.EmptyVM
import com.bytedance.applog.tracker.Tracker
import com.cydalor.login.LoginBaseFragment
import com.cydalor.login.R
import com.cydalor.login.databinding.FragmentCodeMissBinding

class CodeMissFragment : LoginBaseFragment<EmptyVM, FragmentCodeMissBinding>(){
    override fun getStatusBarColor(): Int {
        return R.color.login_white_bg
    }

    override fun getStatusBarDarkFont(): Boolean {
        return true
    }

    override fun initView(view: View, savedInstanceState: Bundle?) {
        binding?.let {
            // The safe call means no listener is set when the binding has no back view.
            it.back?.setOnClickListener {
                Tracker.onClick(it)
                activity?.onBackPressed()
            }
        }
    }

    companion object {
        fun newInstance(): CodeMissFragment {
            return CodeMissFragment()
        }

    }


}
