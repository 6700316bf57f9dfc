/*
 * Shows two groups of users in one grouped list for the user id passed through newInstance. The
 * common-follow result goes at position 0 as group type 1, and recommended contacts go at position
 * 1 as group type 2. onCreate reads the id and initView wires the refresh listener and both
 * LiveData observers. Loading starts only once the open animation ends: autoRefresh fires the
 * listener, which sends both requests, and each observer stops the refresh and inserts or replaces
 * its own group.
 */
package com.sylelio.ruzuo.mine

import android.graphics.Typeface
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.base.library.adapter.GroupEntity
import com.base.library.base.BaseFragment
import com.base.library.base.entity.MineGroupEntity
import com.base.library.navigation.FragmentHelper
import com.sylelio.ruzuo.R
import com.sylelio.ruzuo.databinding.MainDoubleFollowFragmentBinding
import com.sylelio.ruzuo.mine.adapter.DoubleFollowGroupAdapter

class DoubleFollowFragment : BaseFragment<MineViewModel, MainDoubleFollowFragmentBinding>() {

    companion object {
        const val KEY_USER_ID = "KEY_USER_ID"
        /**
         * The id is stored in the fragment arguments rather than a field, so it survives
         * recreation and is read back in onCreate.
         */
        fun newInstance(uid: String): DoubleFollowFragment {
            return DoubleFollowFragment().apply {
                FragmentHelper.getArguments(this).putString(KEY_USER_ID, uid)
            }
        }
    }


    /**
     * Stays "" when no id was passed, and the common-follow request is then sent with "".
     */
    private var mUserId = ""

    internal val groupAdapter: DoubleFollowGroupAdapter by lazy { DoubleFollowGroupAdapter() }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.apply {
            mUserId = getString(KEY_USER_ID, "")
        }
    }


    override fun initView(view: View, savedInstanceState: Bundle?) {
        binding?.apply {
            layoutSettingBar.apply {
                title.text = "你关注的人也关注了Ta"
                leftTitle.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
                leftTitle?.setOnClickListener { pop() }
            }
            refreshView.apply {
                setEnableLoadMore(false)
                // Every refresh sends both requests, with contacts always fixed at page 1. Both
                // observers call finishRefresh, so the indicator stops at whichever response comes
                // first.
                setOnRefreshListener {
                    viewModel.getCommFollow(mUserId)
                    viewModel.getRecommendContacts(1)
                }
            }

            commonList.apply {
                adapter = groupAdapter
                layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
                adapter = groupAdapter
            }

            // Only a successful response with data changes the list; a failed one just stops the
            // refresh.
            viewModel.commFollowLiveData.observe(viewLifecycleOwner) {
                refreshView.finishRefresh()
                if (it.isSuccess && it.data != null) {
                    MineGroupEntity().apply {
                        // A null list becomes an empty one, so this group is still added when
                        // nobody matches, unlike the contacts group.
                        user = it.data!!.list ?: emptyList()
                    }.also {
                        // When position 0 already holds entries, the group is replaced in place,
                        // so a second refresh updates it instead of adding another group.
                        if (groupAdapter.getSize(0) > 0) {
                            groupAdapter.changeEntity(0, GroupEntity(1, it))
                        } else {
                            groupAdapter.addEntity(
                                0, GroupEntity(1, it)
                            )
                        }
                    }
                }
            }

            viewModel.contactsLiveData.observe(viewLifecycleOwner) {
                refreshView.finishRefresh()
                if (it.isSuccess) {
                    MineGroupEntity().apply {
                        user = it.data ?: emptyList()
                    }.also {
                        // An empty contacts result leaves position 1 as it was, so no empty group
                        // is added.
                        if (it.user?.isNotEmpty() == true) {
                            if (groupAdapter.getSize(1) > 0) {
                                groupAdapter.changeEntity(1, GroupEntity(2, it))
                            } else {
                                groupAdapter.addEntity(1, GroupEntity(2, it))
                            }
                        }
                    }
                } else {
                    // Only the contacts request reports failures to the user.
                    showToast(it.message)
                }
            }
        }
    }

    override fun onOpenAnimationEnd() {
        super.onOpenAnimationEnd()
        // Data is first requested here rather than in initView, so the loading waits for the open
        // animation to finish.
        requestData()
    }

    private fun requestData() {
        binding?.apply {
            refreshView.autoRefresh()
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.main_double_follow_fragment
    }

    override fun getStatusBarDarkFont(): Boolean {
        return true
    }

    override fun getStatusBarColor(): Int {
        return R.color.white
    }

}
