/*
 * Shows a welcome screen for beta users: it greets the cached user by name and replaces the tip
 * with the configured email text. Its button tracks the tap, opens the mine page, posts a
 * home-start event to the main fragment group and finishes the host activity.
 */
package com.cydalor.login.fragment

import android.os.Bundle
import android.view.View
import com.alibaba.android.arouter.launcher.ARouter
import com.base.library.base.entity.InitLaunchEntity
import com.base.library.net.utils.CacheUtil
import com.base.library.util.MMKVUtils
import com.base.library.util.UMTranceManager
import com.bytedance.applog.tracker.Tracker
import com.jeremyliao.liveeventbus.LiveEventBus
import com.cydalor.login.LoginBaseFragment
import com.cydalor.login.R
import com.cydalor.login.databinding.LoginBetaUserFragmentBinding
import com.cydalor.login.vm.LoginVm

class BetaUserWelcomeFragment : LoginBaseFragment<LoginVm, LoginBetaUserFragmentBinding>() {
    override fun initView(view: View, savedInstanceState: Bundle?) {
        // Returns without setting text or listeners when the binding is null.
        val valueBinding = binding ?: return
        // The launch config saved by AppIdConfigManager; when none is saved yet the tip keeps its
        // layout text.
        val launchEntity: InitLaunchEntity? = MMKVUtils.get().getConfigInfo()
        // The title changes only when a cached user exists; otherwise it keeps its layout text.
        CacheUtil.getUser()?.let {
            valueBinding.betaUserTitle.text =
                getResources().getString(R.string.login_beta_user_welcome_tips, it.name)
        }
        // An empty doc is skipped, so it never blanks the layout tip; each "<br>" becomes a blank
        // line, e.g. "a<br>b" shows "a", an empty line, then "b".
        launchEntity?.login?.emailDoc?.let {
            if (it.isNotEmpty()) {
                valueBinding.betaUserTip.text = it.replace("<br>", "\n\n")
            }
        }
        valueBinding.codeButton.setOnClickListener {
            Tracker.onClick(it)
            UMTranceManager.getInstance().getMobAgent("login_betabio")
            //内测 完成页面，进入个人页面
            ARouter.getInstance().build("/main/main_mine").navigation()
            // Posted after the navigation request and before the activity finishes, on the same
            // named channel the main screen listens to.
            LiveEventBus.get<Any>("NAVIGATION_MAIN_HOME_FRAGMENT_GROUP").postOrderly("NAVIGATION_HOME_START")
            activity?.finish()
        }
    }

    override fun showAnimation(): Boolean = false
    override fun getStatusBarColor(): Int {
        return R.color.white
    }

    override fun getStatusBarDarkFont(): Boolean {
        return true
    }

    override fun onBackPressed(): Boolean = true

    companion object {
        fun newInstance(): BetaUserWelcomeFragment {
            return BetaUserWelcomeFragment()
        }
    }
}
