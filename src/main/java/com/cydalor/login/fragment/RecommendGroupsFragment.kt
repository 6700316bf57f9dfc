/*
 * Shows recommended groups during login, loaded through LoginVm, with a loading view that switches
 * between loading, content and error states. initView wires the done button, the retry action, the
 * list and two observers. lazyLoadData makes the first request, and results arrive on
 * recommendLiveData. Tapping done refreshes cached user info, posts a home-navigation event, calls
 * initRtm, routes to the main home screen and finishes the host activity.
 */
package com.cydalor.login.fragment

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.launcher.ARouter
import com.base.library.base.entity.InterestEntity
import com.base.library.net.utils.CacheUtil
import com.base.library.service.RtmChatManager
import com.base.library.util.UMTranceManager
import com.jeremyliao.liveeventbus.LiveEventBus
import com.cydalor.login.LoginBaseFragment
import com.cydalor.login.R
import com.cydalor.login.adapter.RecommendGroupsAdapter
import com.cydalor.login.databinding.RecommendGroupsFragmentBinding
import com.cydalor.login.vm.LoginVm

class RecommendGroupsFragment : LoginBaseFragment<LoginVm, RecommendGroupsFragmentBinding>() {

    companion object {
        fun newInstance(): RecommendGroupsFragment {
            return RecommendGroupsFragment()
        }
    }

    private val mAdapter by lazy {
        RecommendGroupsAdapter()
    }

    override fun initView(view: View, savedInstanceState: Bundle?) {
        binding?.let {
            it.doneFollowFriend.setOnClickListener {
                CacheUtil.refreshUserInfo()
                LiveEventBus.get<Any>("NAVIGATION_MAIN_HOME_FRAGMENT_GROUP")
                    .postOrderly("NAVIGATION_HOME_START")
                UMTranceManager.getInstance().getMobAgent("login_group_go")
                jumpMainActivity()
            }
            it.loadingView.setErrorClickListener { setLoaData() }
            it.friendList.apply {
                layoutManager = LinearLayoutManager(requireContext())
                adapter = mAdapter
            }

            // Observing with viewLifecycleOwner stops delivery once the view is destroyed. A
            // success whose nested data is null hands null to setNewInstance.
            viewModel.recommendLiveData.observe(viewLifecycleOwner) { res ->
                if (res.isSuccess()) {
                    it.loadingView.showContent()
                    mAdapter.setNewInstance(res.data?.data?.toMutableList())
                } else {
                    it.loadingView.showError()
                }

            }
            // Track follows made from the recommended group list
            LiveEventBus.get<Any>("EVENT_GROUP").observe(viewLifecycleOwner) { any ->
                if (any != null) {
                    // Only InterestEntity payloads with isFollow set are tracked, so unfollows and
                    // other event types are ignored.
                    if (any is InterestEntity) {
                        if (any.isFollow) {
                            UMTranceManager.getInstance().getMobAgent("login_group_follow")
                        }
                    }
                }
            }
            // The loading state is shown here before lazyLoadData issues any request, so the list
            // never appears empty at first.
            binding?.loadingView?.showLoading()
        }
    }


    override fun lazyLoadData() {
        super.lazyLoadData()
        setLoaData()
    }

    /**
     * Shared by the first load and the error retry. Showing loading first moves the view out of
     * the error state before the response arrives.
     */
    private fun setLoaData() {
        binding?.loadingView?.showLoading()
        viewModel.recommend()
    }

    override fun getStatusBarDarkFont(): Boolean {
        return true
    }

    override fun getStatusBarColor(): Int {
        return R.color.white
    }

    override fun onBackPressed(): Boolean {
        return true
    }

    /**
     * Finishing the activity after routing removes the login flow from the back stack.
     */
    private fun jumpMainActivity() {
        RtmChatManager.INSTANCE.initRtm()
        ARouter.getInstance()
            .build("/main/main_home")
            .navigation()
        activity?.finish()
    }
}
