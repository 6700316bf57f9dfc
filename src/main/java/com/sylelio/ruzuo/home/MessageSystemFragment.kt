/*
 * Shows a pageable list of message entries and opens a destination when one is tapped. Loading
 * begins in lazyLoadData, which asks the list to auto-refresh. The list's refresh/load-more
 * listener then requests a page from the view model. Results come back through
 * messageListLiveData, whose observer either fills the list or switches it to its error state. The
 * observer is tied to the view lifecycle, so results stop arriving once the view is destroyed.
 */
package com.sylelio.ruzuo.home

import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import com.base.library.base.BaseFragment
import com.base.library.base.LiveData
import com.base.library.base.entity.MessageEntity
import com.base.library.navigation.NavigationActivity
import com.base.library.view.itemdecoration.RecycleViewDivider
import com.bytedance.applog.tracker.Tracker
import com.dylanc.viewbinding.FragmentBindingDelegate
import com.sylelio.ruzuo.R
import com.sylelio.ruzuo.databinding.LayoutSettingBarBinding
import com.sylelio.ruzuo.databinding.MainFansFragmentLayoutBinding
import com.sylelio.ruzuo.home.adapter.MessageSystemAdapter
import com.sylelio.ruzuo.home.view.MyRecyclerView
import com.sylelio.ruzuo.utils.messageJump

class MessageSystemFragment : BaseFragment<MainHomeViewModel, MainFansFragmentLayoutBinding>() {

    /**
     * The title bar has its own binding from FragmentBindingDelegate, separate from the fragment's
     * main binding.
     */
    private val settingBar: LayoutSettingBarBinding by FragmentBindingDelegate(LayoutSettingBarBinding::class.java)
    /**
     * Created on first access, then kept for the fragment's lifetime, so refreshes and loaded
     * pages all go into one adapter instance.
     */
    private val listAdapter by lazy { MessageSystemAdapter() }

    override fun getLayoutId(): Int = R.layout.main_fans_fragment_layout

    override fun initView(view: View, savedInstanceState: Bundle?) {
        binding?.let { bind ->
            settingBar.title.text = "系统消息"
            settingBar.leftTitle.setOnClickListener {
                Tracker.onClick(it)
                pop()
            }
            bind.fansList.apply {
                //间隔线
                this.recyclerView.addItemDecoration(
                    RecycleViewDivider(
                        this.context,
                        0,
                        1,
                        Color.parseColor("#eaeaea")
                    )
                )
                setOnRefreshLoadMoreListener(object : MyRecyclerView.OnRefreshLoadMoreListener {
                    override fun OnRefreshLoadMore(isLoadMore: Boolean) {
                        // Load-more passes the list's own page counter, while a refresh always
                        // restarts at page 1. Both paths pass 3 as the second argument.
                        if (isLoadMore) {
                            viewModel.message(
                                this@apply.page,
                                3
                            )
                        } else {
                            viewModel.message(
                                1,
                                3
                            )
                        }
                    }

                })
                setAdapter(listAdapter)
                //item点击
                listAdapter.setOnItemClickListener { adapter, view, position ->
                    if (isFastClick()) {
                        return@setOnItemClickListener
                    }
                    // Only items whose ext carries a jump_type navigate; taps on any other item do
                    // nothing.
                    listAdapter.getItem(position).ext?.jump_type?.let {
                        // The host activity must be a NavigationActivity, or this cast throws. The
                        // item's type goes in as a string.
                        messageJump(
                            requireActivity() as NavigationActivity,
                            listAdapter.getItem(position).ext?.jump_type!!,
                            listAdapter.getItem(position).ext?.private_id,
                            listAdapter.getItem(position).ext?.jump_address,
                            listAdapter.getItem(position).special_params,
                            "消息",
                            null,
                            null,
                            "${listAdapter.getItem(position).type}"
                        )
                    }
                }
            }
        }

        viewModel.messageListLiveData.observe(viewLifecycleOwner, object : Observer<LiveData<MessageEntity>> {
            override fun onChanged(data: LiveData<MessageEntity>) {
                if (data.isSuccess()) {
                    // The entity wraps the list in a nested data field; a null at either level
                    // passes null to setData.
                    binding?.fansList?.setData(data.data?.data)
                } else {
                    binding?.fansList?.error(-1)
                }
            }

        })
    }

    companion object {
        /**
         * Takes no arguments, so no Bundle is attached to the fragment.
         */
        fun newInstance(): MessageSystemFragment{
              val fragment  = MessageSystemFragment()
            return fragment
        }
    }
    override fun lazyLoadData() {
        super.lazyLoadData()
        // The first request waits until lazy loading rather than running in initView.
        binding?.fansList?.autoRefresh()
    }

    /**
     * A white status bar is paired with dark status-bar text so the icons stay readable.
     */
    override fun getStatusBarColor(): Int = R.color.white

    override fun getStatusBarDarkFont(): Boolean = true
}
