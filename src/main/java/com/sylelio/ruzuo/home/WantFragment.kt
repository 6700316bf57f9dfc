/*
 * Shows a paged member list for one room id carried in the fragment arguments. newInstance stores
 * the id, and initView reads it back, wires the back button and lets the list's refresh or
 * load-more call viewModel.wantlist. Results arrive through contactsLiveData and go to the list or
 * its error state.
 */
package com.sylelio.ruzuo.home

import android.os.Bundle
import android.view.View
import com.base.library.base.BaseFragment
import com.base.library.navigation.FragmentHelper
import com.bytedance.applog.tracker.Tracker
import com.sylelio.ruzuo.R
import com.sylelio.ruzuo.databinding.MainFansFragmentLayoutBinding
import com.sylelio.ruzuo.home.adapter.CommonMemberAdapter
import com.sylelio.ruzuo.home.view.MyRecyclerView

class WantFragment : BaseFragment<MainHomeViewModel, MainFansFragmentLayoutBinding>() {

    companion object {

        private const val KEY_FANS_USER_ID = "KEY_USER_ID"

        /**
         * With no argument the room id is an empty string.
         */
        fun newInstance(rid: String = ""): WantFragment {
            val my = WantFragment()
            val arguments = FragmentHelper.getArguments(my)
            arguments.putString(KEY_FANS_USER_ID, rid)
            return my
        }
    }

    override fun getLayoutId(): Int = R.layout.main_fans_fragment_layout
    override fun getStatusBarColor(): Int = R.color.white
    override fun getStatusBarDarkFont(): Boolean = true
    private val commonMemberAdapter by lazy { CommonMemberAdapter() }

    var roomId: String = ""

    override fun initView(view: View, savedInstanceState: Bundle?) {
        // The `!!` throws if the fragment has no arguments bundle; a missing key yields "".
        roomId = arguments?.getString(KEY_FANS_USER_ID,"")!!
        binding?.run {
            layoutSettingBar.title.text = "想来的人"
            layoutSettingBar.leftTitle.run {
                setOnClickListener {
                    Tracker.onClick(it)
                    pop()
                }
            }
            fansList.run {
                setOnRefreshLoadMoreListener(object : MyRecyclerView.OnRefreshLoadMoreListener{
                    override fun OnRefreshLoadMore(isLoadMore: Boolean) {
                        // Refresh and load-more make the same call, and the list's own page value
                        // decides which page is requested.
                        viewModel.wantlist(fansList.page,roomId)
                    }
                })
                setAdapter(commonMemberAdapter)
            }
        }

        viewModel.contactsLiveData.observe(viewLifecycleOwner) { data ->
            if (data.isSuccess) {
                // Success passes the nested data to the list even when it is null.
                binding?.fansList?.let { it.setData(data.data?.data) }
            } else {
                binding?.fansList?.let { it.error(data.error) }
            }
        }
    }

    override fun onOpenAnimationEnd() {
        super.onOpenAnimationEnd()
        // The first load waits for the open animation to finish.
        binding?.fansList?.autoRefresh()
    }

}
