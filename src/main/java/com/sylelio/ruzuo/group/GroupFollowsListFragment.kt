/*
 * Shows a paged list of a group's followers. `newInstance` stores the group id in the arguments,
 * and `onCreate` reads it back. `initView` sets up the list so that every refresh or load-more
 * calls `getData` with the list's current page, then starts an automatic refresh. Results come
 * through `viewModel.followsList`, which is observed with this fragment as lifecycle owner and
 * handed to the list. Failures pass their error code to the list. Tapping the title bar's left
 * title pops the fragment.
 */
package com.sylelio.ruzuo.group

import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import com.base.library.base.BaseFragment
import com.base.library.base.entity.GroupFollowsListEntity
import com.sylelio.ruzuo.home.adapter.CommonMemberAdapter
import com.base.library.navigation.FragmentHelper
import com.base.library.navigation.NavigationFragment
import com.sylelio.ruzuo.R
import com.sylelio.ruzuo.databinding.FragmentGroupFollowsListBinding
import com.sylelio.ruzuo.home.view.MyRecyclerView

class GroupFollowsListFragment : BaseFragment<GroupViewModel, FragmentGroupFollowsListBinding>(),
    View.OnClickListener {

    companion object {

        val GROUP_ID_KEY = "Group_id_key"
        /**
         * With no id given, the default "0" is stored.
         */
        fun newInstance(Group_id: String = "0"): NavigationFragment {
            val fragment = GroupFollowsListFragment()
            val args = FragmentHelper.getArguments(fragment)
            args.putString(GROUP_ID_KEY, Group_id)
            return fragment
        }
    }

    private val userAdapter by lazy {
        CommonMemberAdapter(
        )
    }
    private var mGroupId: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing key gives an empty string; without arguments, `mGroupId` stays "".
        if (arguments != null) mGroupId = requireArguments().getString(GROUP_ID_KEY, "")
    }

    override fun initView(view: View, savedInstanceState: Bundle?) {
        // The adapter starts with an empty list before any data arrives.
        userAdapter.setNewInstance(ArrayList())
        binding?.layoutSettingBar?.leftTitle?.setOnClickListener(this)
        binding?.layoutSettingBar?.leftTitle?.text = "关注者"
        binding?.layoutSettingBar?.leftTitle?.paint!!.isFakeBoldText = true
        binding?.let {
            it.groupFollowsList.setAdapter(userAdapter)
            it.groupFollowsList.setEndText("没有更多关注者了")
            it.groupFollowsList.setEnableLoadMore(true)
            it.groupFollowsList.recyclerView?.itemAnimator = null
            it.groupFollowsList.setEmpty("还没关注者", "赶快去当第一位关注者吧", R.drawable.request_empty_no_room_placeholder)
            it.groupFollowsList.setOnRefreshLoadMoreListener(object : MyRecyclerView.OnRefreshLoadMoreListener {
                override fun OnRefreshLoadMore(isLoadMore: Boolean) {

                    // Refresh and load-more share this call, so the page number comes from the
                    // list's own counter, and `isLoadMore` is not consulted.
                    getData(mGroupId,
                        binding!!.groupFollowsList.page)
                }
            })
        }
        binding?.groupFollowsList?.autoRefresh()
        //关注者列表监听
        viewModel.followsList.observe(this, Observer<GroupFollowsListEntity> {
            binding?.let {binding ->
                binding.groupFollowsList.setData(it.data)
            }
        })
    }

        fun getData(group_id: String, mPage: Int = 1) {
            // The success callback is empty, so the list is filled only by the `followsList`
            // observer set up in `initView`.
            viewModel.followListGroup(group_id, mPage, {},
                object :(Int, String?) -> Unit {
                    override fun invoke(p1: Int, p2: String?) {
                        binding?.groupFollowsList?.error(p1)
                    }
                })

        }

    override fun onClick(v: View?) {
        when (v?.id) {
           R.id.leftTitle-> pop()
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_group_follows_list
    }
}
