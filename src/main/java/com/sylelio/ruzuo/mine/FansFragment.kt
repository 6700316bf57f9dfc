/*
 * Shows a paged fans list for the user id passed to newInstance. The type is 3 for an empty id or
 * the cached user's own id, and 0 otherwise; it is kept in the arguments and handed to
 * CommonMemberAdapter. The first page is requested after the open animation ends. Refresh and
 * load-more from MyRecyclerView call back into the same view-model request. Each successful
 * response fills the list and passes its fc value to MessageCursorManager.
 */
package com.sylelio.ruzuo.mine

import android.os.Bundle
import android.view.View
import com.base.library.base.BaseFragment
import com.base.library.navigation.FragmentHelper
import com.base.library.net.utils.CacheUtil
import com.dylanc.viewbinding.FragmentBindingDelegate
import com.sylelio.ruzuo.R
import com.sylelio.ruzuo.databinding.LayoutSettingBarBinding
import com.sylelio.ruzuo.databinding.MainFansFragmentLayoutBinding
import com.sylelio.ruzuo.home.adapter.CommonMemberAdapter
import com.sylelio.ruzuo.home.utils.MessageCursorManager
import com.sylelio.ruzuo.home.view.MyRecyclerView

/**
 * 粉丝列表
 */
class FansFragment(type: Int = 0) : BaseFragment<MineViewModel, MainFansFragmentLayoutBinding>(),
    View.OnClickListener {
    init {
        // The type is kept in the arguments, so a fragment restored with the no-argument
        // constructor gets it back with them.
        FragmentHelper.getArguments(this).putInt(KEY_FANS_TYPE, type)
    }

    /**
     * Read from the arguments on every access, and 0 if there are no arguments.
     */
    val type: Int get() = arguments?.getInt(KEY_FANS_TYPE) ?: 0

    companion object {
        private const val KEY_FANS_USER_ID = "KEY_USER_ID"
        private const val KEY_FANS_TYPE = "KEY_FANS_TYPE"

        fun newInstance(uid: String = ""): FansFragment {
            // an empty uid or the logged-in user's own id shows the own fans list
            val type = if (uid.isEmpty()) {
                3
            } else {
                // With no cached user, the null id turns into the string "null", so any real uid
                // gives type 0. Example: uid "42" with cached id 42 gives "42" == "42", so type 3.
                CacheUtil.getUser()?.user_id.toString().let { selfId ->
                    if (uid == selfId) {
                        3
                    } else {
                        0
                    }
                }
            }
            return FansFragment(type).apply {
                // This adds the uid to the same arguments bundle the constructor already wrote the
                // type into.
                FragmentHelper.getArguments(this).putString(KEY_FANS_USER_ID, uid)
            }
        }
    }

    private var mUserId: String? = null
    /**
     * Lazy, so the adapter is built on first use in initView, after the arguments hold the type.
     */
    private val commonMemberAdapter by lazy { CommonMemberAdapter(type) }
    private val settingBar by FragmentBindingDelegate(LayoutSettingBarBinding::class.java)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing key gives "", and only missing arguments give null, which the requests then
        // turn into "".
        mUserId = arguments?.getString(KEY_FANS_USER_ID, "")
    }

    override fun initView(view: View, savedInstanceState: Bundle?) {
        binding?.apply {
            settingBar.apply {
                title.text = "粉丝"
                leftTitle.setOnClickListener { pop() }
            }
            // Lets the adapter show its empty view when the list has no rows.
            commonMemberAdapter.isUseEmpty = true
            fansList.setOnRefreshLoadMoreListener(object : MyRecyclerView.OnRefreshLoadMoreListener {
                override fun OnRefreshLoadMore(isLoadMore: Boolean) {
                    if (isLoadMore) {
                        // Load-more keeps the page size of 20 and the user used by refreshData and
                        // takes the next page number from the list.
                        viewModel.getFollowsOrFansContent("2", fansList.page, 20, mUserId ?: "")
                    } else {
                        refreshData()
                    }
                }
            })
            fansList.setAdapter(commonMemberAdapter)
            viewModel.followsLiveData.observe(viewLifecycleOwner) {
                if (it.isSuccess) {
                    fansList.setData(it.data?.data)
                    // The cursor is updated from every successful response, including load-more
                    // pages, not just the first page.
                    MessageCursorManager.updateCursorFs(it.data?.fc)
                } else {
                    // On failure, the list receives the error instead of data.
                    fansList.error(it.error)
                }
            }
        }
    }

    override fun onOpenAnimationEnd() {
        super.onOpenAnimationEnd()
        // First load of page 1, which waits until the open animation has finished.
        refreshData()
    }

    private fun refreshData() {
        // Always requests page 1 with size 20 for the current user, which resets paging on
        // refresh.
        viewModel.getFollowsOrFansContent(
            "2",
            1,
            20,
            mUserId ?: ""
        )
    }

    override fun getLayoutId(): Int {
        return R.layout.main_fans_fragment_layout
    }

    override fun getStatusBarDarkFont(): Boolean {
        return true
    }

    override fun getStatusBarColor(): Int {
        return R.color.white
    }

    override fun onClick(v: View) {
    }


}
