/*
 * Lists users who have applied to join a group in a paged MyRecyclerView and lets the viewer
 * approve each one. A refresh calls viewModel.applyGroup with an empty cursor and load-more passes
 * groupList.lastId. Results fill the list and update MessageCursorManager's GC cursor. Tapping
 * group_btn on a row whose status is not 1 sends agreeJoinGroup with the row index, and the
 * agreeJoinGroup result carries that index back so the row is set to 1 and redrawn.
 */
package com.sylelio.ruzuo.group

import android.os.Bundle
import android.view.View

import com.base.library.base.BaseFragment
import com.base.library.base.entity.GroupApplyEntity
import com.base.library.util.toast
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dylanc.viewbinding.FragmentBindingDelegate
import com.sylelio.ruzuo.R
import com.sylelio.ruzuo.databinding.FragmentGroupapplyBinding
import com.sylelio.ruzuo.databinding.LayoutSettingBarBinding
import com.sylelio.ruzuo.group.adapter.GroupApplyAdapter
import com.sylelio.ruzuo.home.utils.MessageCursorManager
import com.sylelio.ruzuo.home.view.MyRecyclerView

class GroupApplyFragment : BaseFragment<GroupViewModel, FragmentGroupapplyBinding>() {

    override fun getLayoutId(): Int {
        return R.layout.fragment_groupapply
    }

    override fun getStatusBarDarkFont(): Boolean {
        return true
    }

    override fun getStatusBarColor(): Int {
        return R.color.white
    }

    private val settingBar: LayoutSettingBarBinding by FragmentBindingDelegate(LayoutSettingBarBinding::class.java)

    /**
     * One adapter instance is shared by the click listener, the list and the approval observer, so
     * indices from clicks match those used in the observer.
     */
    private val listAdapter by lazy { GroupApplyAdapter() }

    override fun initView(view: View, savedInstanceState: Bundle?) {
        // All setup runs inside this block, so nothing is wired if binding is null.
        binding?.apply {
            settingBar.title.text = "申请加入吧的用户"
            settingBar.leftTitle.setOnClickListener { pop() }
            // Child clicks are delivered only for ids registered here, so the group_btn check
            // below matches the one registered id.
            listAdapter.addChildClickViewIds(R.id.group_btn)
            listAdapter.setOnItemChildClickListener(object : OnItemChildClickListener {
                override fun onItemChildClick(
                    adapter: BaseQuickAdapter<*, *>,
                    view: View,
                    i: Int
                ) {
                    if (view.id == R.id.group_btn) {
                        // Drops rapid repeat taps so one tap does not send duplicate approvals.
                        if (isFastClick()) {
                            return
                        }
                        val status =
                            (listAdapter.data[i] as GroupApplyEntity).status
                        // Status 1 is what a successful approval writes back, so rows already
                        // approved here are not sent again.
                        if (status != 1) {
                            viewModel.agreeJoinGroup(
                                i,
                                (listAdapter.data[i] as GroupApplyEntity).group_id.toString(),
                                (listAdapter.data[i] as GroupApplyEntity).target_id.toString()
                            )
                        }
                    }
                }
            })
            groupList.setOnRefreshLoadMoreListener(object :
                MyRecyclerView.OnRefreshLoadMoreListener {
                override fun OnRefreshLoadMore(isLoadMore: Boolean) {
                    if (isLoadMore) {
                        // Paging is cursor-based: the last loaded id asks for the next page, and
                        // an empty string requests the first page.
                        viewModel.applyGroup(groupList.lastId)
                    } else {
                        viewModel.applyGroup("")
                    }
                }
            })
            groupList.setAdapter(listAdapter)
            viewModel.applyGroup.observe(viewLifecycleOwner) { result ->
                if (result.isSuccess) {
                    groupList.setData(result.data?.data)
                    MessageCursorManager.updateCursorGC(result.data?.gc)
                } else {
                    groupList.error(result.error)
                }
            }
            viewModel.agreeJoinGroup.observe(viewLifecycleOwner) {
                if (it.isSuccess) {
                    // The index passed as i to agreeJoinGroup returns as it.data and selects the
                    // row that is updated in place.
                    listAdapter.data[it.data!!]?.status = 1
                    listAdapter.notifyItemChanged(it.data!!)
                } else {
                    it.message.toast()
                }
            }
            // Called after the listeners and observers are attached, so the first result is
            // delivered to them.
            groupList.autoRefresh()
        }
    }
}
