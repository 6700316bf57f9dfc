/*
 * Shows one user's followed members, followed labels or followed interests inside a parent
 * FollowsFragment. initView picks the adapter that matches type and wires pull-to-refresh and
 * load-more to the MineViewModel. It also registers observers on three LiveData streams that feed
 * commonList and push each count into the parent's tab titles. refreshData always asks for the
 * first page. It runs from lazyLoadData, from a pull to refresh and from a matching event on the
 * "EVENT_MINE_GROUP" bus, and does nothing while binding is null.
 */
package com.sylelio.ruzuo.mine

import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import com.base.library.base.BaseFragment
import com.base.library.base.entity.Label
import com.base.library.navigation.FragmentHelper
import com.base.library.navigation.NavigationFragment
import com.base.library.net.utils.CacheUtil
import com.bytedance.applog.tracker.Tracker
import com.jeremyliao.liveeventbus.LiveEventBus
import com.sylelio.ruzuo.R
import com.sylelio.ruzuo.databinding.MainMineFollowsCommonFragmentBinding
import com.sylelio.ruzuo.home.adapter.CommonMemberAdapter
import com.sylelio.ruzuo.home.view.MyRecyclerView
import com.sylelio.ruzuo.mine.adapter.FollowInterestAdapter
import com.sylelio.ruzuo.mine.adapter.MineLabelAdapter
import com.cydalor.login.fragment.LabelsFragment

/**
 * Shows one of three lists, chosen by type. Any value other than the follow and tag constants
 * falls through to the interest branch in every switch. uid is the user whose list is loaded.
 * Both come from the arguments, so a page restored by the pager keeps them.
 */
class FollowsOrTagUserFragment :
    BaseFragment<MineViewModel, MainMineFollowsCommonFragmentBinding>() {
    //关注或粉丝用户界面 or 标签 or 兴趣 的布局封装
    companion object {
        const val KEY_FRAGMENT_SHOW_FOLLOW = 0
        const val KEY_FRAGMENT_INTEREST = 1
        const val KEY_FRAGMENT_SHOW_TAG = 2
        private const val KEY_TYPE = "KEY_TYPE"
        private const val KEY_UID = "KEY_UID"

        /**
         * The values go into the bundle returned by FragmentHelper.getArguments, and the type and
         * uid getters read them back under the same keys.
         */
        fun newInstance(type: Int, uid: String = "") = FollowsOrTagUserFragment().apply {
            FragmentHelper.getArguments(this).run {
                putInt(KEY_TYPE, type)
                putString(KEY_UID, uid)
            }
        }
    }

    /**
     * Arguments are read again on every access. With no arguments the follow list is shown and uid
     * is empty.
     */
    val type: Int get() = arguments?.getInt(KEY_TYPE) ?: KEY_FRAGMENT_SHOW_FOLLOW
    val uid: String get() = arguments?.getString(KEY_UID) ?: ""

    /**
     * Each adapter is built on first use, so normally only the one picked in initView is ever
     * created.
     */
    private val commonMemberAdapter: CommonMemberAdapter by lazy { CommonMemberAdapter() }
    private val mineLabelAdapter by lazy { MineLabelAdapter() }
    private val interestAdapter by lazy { FollowInterestAdapter() }


    override fun initView(view: View, savedInstanceState: Bundle?) {
        binding?.apply {
            addLabelButton.setOnClickListener {
                Tracker.onClick(it)
                // Takes the labels currently shown in the list that are marked isFollow and copies
                // them into a java.util.ArrayList for LabelsFragment.
                val list = java.util.ArrayList(commonList.getAdapter<Label>().data.filter { it.isFollow })
                present(LabelsFragment.newInstance(false, list))//添加标签模式
            }
            commonList.setOnRefreshLoadMoreListener(object : MyRecyclerView.OnRefreshLoadMoreListener {
                override fun OnRefreshLoadMore(isLoadMore: Boolean) {
                    // Load-more passes commonList.page to the request, and the follow list fixes
                    // the page size at 20. A refresh goes through refreshData, which starts again
                    // at page 1.
                    if (isLoadMore) {
                        if (type != KEY_FRAGMENT_SHOW_FOLLOW) viewModel.getMineFollowInterestList(
                            uid, commonList.page
                        )
                        else viewModel.getFollowsOrFansContent("1", commonList.page, 20, uid)/*type == ‘0’ 关注*/
                    } else refreshData()
                }
            })

            // Shown only for the tag list and only when uid matches the cached user's id. With no
            // cached user the right-hand side becomes the string "null", so an ordinary uid hides
            // the button.
            addLabelButton.apply { visibility = if (type != KEY_FRAGMENT_SHOW_FOLLOW && type != KEY_FRAGMENT_INTEREST) { if (uid == CacheUtil.getUser()?.user_id.toString()) View.VISIBLE else View.GONE } else View.GONE }
            when (type) {
                KEY_FRAGMENT_SHOW_FOLLOW -> {
                    commonList.setAdapter(commonMemberAdapter)
                }
                KEY_FRAGMENT_SHOW_TAG -> {
                    // Load-more is off here, so the tag list only loads through refreshData.
                    commonList.setEnableLoadMore(false)
                    commonList.setAdapter(mineLabelAdapter)
                }
                else -> {/*兴趣*/
                    commonList.setAdapter(interestAdapter.apply { isUseEmpty = true })
                }
            }


            // All three observers are registered whatever the type. Each sends its count to the
            // top fragment of parentFragmentManager under a different named argument, and nothing
            // is sent if that fragment is not a FollowsFragment. A null data becomes the text
            // "null".
            viewModel.followsLiveData.observe(viewLifecycleOwner) {
                if (it.isSuccess) {
                    commonList.setData(it.data)
                    (NavigationFragment.getTopFragment(parentFragmentManager) as? FollowsFragment)?.setTableTitleInfo(
                        user = it.data?.count.toString()
                    )
                } else {
                    commonList.error(it.error)
                }
            }
            viewModel.followsLabelsLiveData.observe(viewLifecycleOwner) {
                if (it.isSuccess) {
                    commonList.setData(it.data?.labels)
                    (NavigationFragment.getTopFragment(parentFragmentManager) as? FollowsFragment)?.setTableTitleInfo(
                        table = it.data?.count.toString()
                    )
                } else {
                    commonList.error(it.error)
                }

            }

            // The interest response nests its rows in data.data and reports its size as total
            // rather than count.
            viewModel.mineFollowInterestList.observe(viewLifecycleOwner) {
                if (it.isSuccess) {
                    commonList.setData(it.data?.data)
                    (NavigationFragment.getTopFragment(parentFragmentManager) as? FollowsFragment)?.setTableTitleInfo(
                        interest = it.data?.total.toString()
                    )
                } else {
                    commonList.error(it.error)
                }
            }
            // Reloads from page 1 only when the posted value equals
            // "EVENT_MINE_NOTIFY_FOLLOW_ALL". The observer is bound to viewLifecycleOwner.
            LiveEventBus.get<Any>("EVENT_MINE_GROUP")
                .observe(viewLifecycleOwner, object : Observer<Any> {
                    override fun onChanged(t: Any) {
                        if (t =="EVENT_MINE_NOTIFY_FOLLOW_ALL") refreshData()
                    }
                })

        }
    }

    override fun showAnimation(): Boolean {
        return false
    }

    /**
     * The first load happens here rather than in initView.
     */
    override fun lazyLoadData() {
        super.lazyLoadData()
        refreshData()
    }

    fun refreshData() {
        binding?.apply {
            when (type) {/*//0：关注 1关注兴趣 2关注标签 */
                KEY_FRAGMENT_SHOW_TAG -> viewModel.getFollowsLabels(uid)
                KEY_FRAGMENT_SHOW_FOLLOW -> viewModel.getFollowsOrFansContent("1", 1, 20, uid)/*关注*/
                else -> viewModel.getMineFollowInterestList(uid, 1)
            }
        }
    }

    override fun getLayoutId(): Int = R.layout.main_mine_follows_common_fragment

}
