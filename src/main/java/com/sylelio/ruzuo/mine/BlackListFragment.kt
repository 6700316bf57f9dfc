/*
 * Shows a blacklist page with a titled bar, a back button and a MyRecyclerView bound to a
 * CommonMemberAdapter that has its empty view enabled. Clicks are handled by the fragment's own
 * onClick, which pops the page for the back title. On setup the list starts refreshing, and the
 * refresh and load-more listener does nothing. After 300 ms the list is switched to its error
 * state with -1.
 */
package com.sylelio.ruzuo.mine

import android.os.Bundle
import android.view.View
import com.base.library.base.BaseFragment
import com.base.library.base.EmptyVM
import com.base.library.util.postDelay
import com.bytedance.applog.tracker.Tracker
import com.dylanc.viewbinding.FragmentBindingDelegate
import com.sylelio.ruzuo.R
import com.sylelio.ruzuo.databinding.LayoutSettingBarBinding
import com.sylelio.ruzuo.databinding.MainMineBlackListFragmentBinding
import com.sylelio.ruzuo.home.adapter.CommonMemberAdapter
import com.sylelio.ruzuo.home.view.MyRecyclerView

class BlackListFragment : BaseFragment<EmptyVM, MainMineBlackListFragmentBinding>(),
    View.OnClickListener {

    private val commonMemberAdapter by lazy { CommonMemberAdapter(-1) }
    override fun getLayoutId(): Int = R.layout.main_mine_black_list_fragment

    private val settingBar: LayoutSettingBarBinding by FragmentBindingDelegate(LayoutSettingBarBinding::class.java)

    override fun initView(view: View, savedInstanceState: Bundle?) {
        binding?.run {
            settingBar.title.text = "黑名单"
            // The fragment itself is the listener, so the back title is routed to onClick below.
            settingBar.leftTitle.setOnClickListener(this@BlackListFragment)
            blackList.autoRefresh()
            commonMemberAdapter.isUseEmpty = true
            blackList.setAdapter(commonMemberAdapter)
            blackList.setOnRefreshLoadMoreListener(object : MyRecyclerView.OnRefreshLoadMoreListener{
                override fun OnRefreshLoadMore(isLoadMore: Boolean) {

                }
            })
            // After autoRefresh, this delayed error call is the only thing that changes the list,
            // because the listener above is empty.
            this@BlackListFragment.postDelay(300) {
                blackList.error(
                    -1
                )
            }
        }
    }

    override fun onClick(v: View?) {
        Tracker.onClick(v)
        when (v?.id) {
            R.id.leftTitle -> {
                pop()
            }
        }
    }

    companion object {
        fun newInstance() = BlackListFragment()
    }
}
