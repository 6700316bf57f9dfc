/*
 * Shows a pickable list of groups built from three server lists plus paged discovery results, with
 * marker entries (headIndex 1 to 4) placed before each section. joinGroupLiveData rebuilds the
 * shared `list`, then always requests discovery page 1, and respGroupLiveData appends that page
 * and hands the whole list to fansList. Tapping an item's first button, or a successful follow,
 * returns the group through setResult under "group" and pops. EVENT_GROUP events edit the
 * displayed list in place, moving a group between sections and adding or dropping section markers
 * so that no empty section remains.
 */
package com.sylelio.ruzuo.chat

import android.app.Activity
import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import com.base.library.base.BaseFragment
import com.base.library.base.entity.InterestEntity
import com.base.library.navigation.FragmentHelper
import com.base.library.navigation.NavigationFragment
import com.base.library.util.toast
import com.bytedance.applog.tracker.Tracker
import com.dylanc.viewbinding.FragmentBindingDelegate
import com.jeremyliao.liveeventbus.LiveEventBus
import com.sylelio.ruzuo.R
import com.sylelio.ruzuo.chat.adapter.SelectGroupAdapter
import com.sylelio.ruzuo.chat.vm.CreateChatFragmentVM
import com.sylelio.ruzuo.databinding.FragmentSelectGroupBinding
import com.sylelio.ruzuo.databinding.LayoutSettingBarBinding
import com.sylelio.ruzuo.group.GroupDetailFragment
import com.sylelio.ruzuo.home.view.MyRecyclerView

class SelectGroupFragment :BaseFragment<CreateChatFragmentVM, FragmentSelectGroupBinding>()  {
    companion object {
        /**
         * The optional group is stored under "group" in the fragment arguments; initView reads it
         * back and passes it to the adapter.
         */
        fun newInstance(group : InterestEntity? = null): NavigationFragment = SelectGroupFragment().apply {
            val arguments = FragmentHelper.getArguments(this)
            group?.let {
                arguments.putParcelable("group", it)
            }
        }
    }
    override fun getLayoutId(): Int = R.layout.fragment_select_group

    override fun getStatusBarColor(): Int = R.color.white

    override fun getStatusBarDarkFont(): Boolean = true

    private var group : InterestEntity ?= null

    private val mAdapter : SelectGroupAdapter by lazy {
        SelectGroupAdapter()
    }
    /**
     * Working copy of the rows. The join observer and the event handler both clear it and rebuild
     * it before it is passed to fansList.setData.
     */
    private val list : MutableList<InterestEntity> =  mutableListOf()
    private val settingBar by FragmentBindingDelegate(LayoutSettingBarBinding::class.java)
    override fun initView(view: View, savedInstanceState: Bundle?) {
        group = arguments?.getParcelable<InterestEntity>("group")

        binding?.apply {
            settingBar?.apply {
                title.text= "选择吧"
                leftTitle.setOnClickListener {
                    Tracker.onClick(it)
                    pop()
                }
            }
            fansList.setOnRefreshLoadMoreListener(object : MyRecyclerView.OnRefreshLoadMoreListener {
                override fun OnRefreshLoadMore(isLoadMore: Boolean) {

                    if(isLoadMore){
                        // Load-more asks for the page that fansList is tracking; a refresh
                        // restarts from the joined and followed lists, which then chain into
                        // discovery page 1.
                        viewModel.find_more_list(binding?.fansList?.page!!)
                    }else{
                        viewModel.joinGroupList()
                    }

                }

            })
            fansList.setAdapter(mAdapter)
            mAdapter?.apply {
                setGroup(group)
                addChildClickViewIds(R.id.itemFollowButton,R.id.itemFollowButton2)
                setOnItemChildClickListener { baseQuickAdapter, view, i ->
                    when(view.id){
                        R.id.itemFollowButton->{
                            val bundle = Bundle()
                            // The tapped row itself becomes the result, so the caller receives the
                            // chosen group.
                            bundle.putParcelable("group", mAdapter?.getItem(i)!!)
                            setResult(Activity.RESULT_OK, bundle)
                            pop()
                        }
                        R.id.itemFollowButton2->{
                            // The result for this path arrives later through followLiveData, which
                            // sets it and pops on success.
                            viewModel.followGroup(view,mAdapter?.getItem(i)!!)
                        }
                        else->{}
                    }
                }
                setOnItemClickListener { adapter, view, position ->
                    if(mAdapter?.getItem(position)!!.group_id > 0){
                        present(GroupDetailFragment.newInstance(mAdapter?.getItem(position)!!.group_id.toString()))
                    }

                }
            }

        }

        viewModel.joinGroupLiveData.observe(viewLifecycleOwner, Observer { data->
            list.clear()
            if(data?.isSuccess == true){
                if(!data.data?.join_list.isNullOrEmpty()){
                    list.add(InterestEntity(headIndex = 1))
                    list.addAll(data?.data?.join_list!!)
                }
                if(!data.data?.follow_list.isNullOrEmpty()){
                    list.add(InterestEntity(headIndex = 2))
                    list.addAll(data?.data?.follow_list!!)
                }
                // The place_top section gets marker 4 when it would be first in the list and
                // marker 3 otherwise.
                if(!data.data?.place_top_list.isNullOrEmpty()){
                    if(list.isEmpty()){
                        list.add(InterestEntity(headIndex = 4))
                    }else {
                        list.add(InterestEntity(headIndex = 3))
                    }
                    list.addAll(data?.data?.place_top_list!!)
                }
            }
            // Runs whether or not the join request succeeded, so discovery page 1 always follows a
            // refresh.
            viewModel.find_more_list(1)
        })
        viewModel.respGroupLiveData.observe(viewLifecycleOwner, Observer { data->
            if (data?.isSuccess == true && !data.data.isNullOrEmpty()) {
                // On load-more only the new page is handed over, and the local list is not
                // extended.
                if (binding?.fansList?.isLoadMore == true) {
                    binding?.fansList?.setData(data.data)
                    return@Observer
                }
                if (list.isNotEmpty()) {
                    // Adds marker 3 only if no 3 or 4 marker already exists. For example, [2, f1,
                    // f2] plus five results becomes [2, f1, f2, 3, r1…r5], while an empty list
                    // gets marker 4 first.
                    val item2: InterestEntity? =
                        list.firstOrNull { it.headIndex == 3 || it.headIndex == 4 }
                    item2 ?: list.add( InterestEntity(headIndex = 3))
                }
                else
                    list.add( InterestEntity(headIndex = 4))
                list.addAll(data.data!!)
                binding?.fansList?.setData(list)
            } else if (data?.isSuccess == true && binding?.fansList?.isLoadMore != true && list.isNotEmpty()) {
                // nothing more to discover: the joined and followed sections still show
                binding?.fansList?.setData(list)
            } else {
                // Falls back to -1 when the response carries no error code.
                binding?.fansList?.error(data?.error ?: -1)
            }
        })
        viewModel.followLiveData.observe(viewLifecycleOwner, Observer {
            if (it.isSuccess) {
                val bundle= Bundle()
                bundle.putParcelable("group", it.data)
                setResult(Activity.RESULT_OK, bundle)
                pop()
            } else {
                toast(it.message)
            }
        })
        LiveEventBus
            .get("EVENT_GROUP", InterestEntity::class.java)
            .observe(viewLifecycleOwner, Observer { eventGroup ->

                list.clear()

                val old =
                    binding?.fansList?.getAdapter<InterestEntity>()?.data
                if (!old.isNullOrEmpty()) {
                    // Copies what the adapter currently shows into `list` and finds the changed
                    // group's row by group_id, giving -1 when it is absent.
                    val indexOld = let {
                        list.addAll(old)
                        val item =
                            list.iterator()
                                .asSequence()
                                .withIndex()
                                .firstOrNull { it.value.group_id == eventGroup.group_id }
                        item?.index ?: -1
                    }

                    // A group that is not displayed cannot be moved locally, so the whole list is
                    // reloaded instead.
                    if(indexOld < 0){
                        binding?.fansList?.autoRefresh()
                        return@Observer
                    }
                    // A role change takes priority over a follow change and ends the handler on
                    // its own.
                    if (eventGroup.isRole != list[indexOld].isRole) {
                        val indexJoin =
                            list.iterator().asSequence().withIndex().firstOrNull { it.value.headIndex == 1 }?.index
                                ?: -1

                        if(eventGroup.isRole){
                            list[indexOld].role = 3
                            val groupOld = list[indexOld]
                            // The group goes directly under marker 1. Without a joined section,
                            // marker 1 and the group are inserted at the top, so marker 1 ends up
                            // first.
                            if(indexJoin > -1){
                                list.removeAt(indexOld)
                                list.add(indexJoin + 1,groupOld)
                            }else{
                                list.removeAt(indexOld)
                                list.add(0,groupOld)
                                list.add(0, InterestEntity(headIndex = 1))
                            }
                            // Once another section sits at the top, a leading marker 4 becomes 3.
                            list.find { it.headIndex == 4 }?.apply {
                                headIndex = 3
                            }
                        }else{
                            list.removeAt(indexOld)
                            // indexJoin was taken before the removal but stays valid, because the
                            // removed row came after its marker.
                            val indexFollow =
                                list.iterator().asSequence().withIndex().firstOrNull { it.value.headIndex == 2 }?.index
                                    ?: -1
                            val indexRecommend =
                                list.iterator().asSequence().withIndex().firstOrNull { it.value.headIndex == 3 }?.index
                                    ?: -1
                            // If marker 1 is now directly followed by marker 2, the joined section
                            // is empty and its marker goes. For example, [1, A, 2, B] losing A
                            // becomes [2, B].
                            if (indexJoin + 1 == indexFollow) {
                                list.removeAt(indexJoin)
                            } else if (indexJoin + 1 == indexRecommend) {
                                // The higher index is removed first so the lower one still points
                                // at marker 1, and discovery then leads with marker 4.
                                list.removeAt(indexRecommend)
                                list.removeAt(indexJoin)
                                list.add(0, InterestEntity(headIndex = 4))
                            }
                        }
                        binding?.fansList?.setData(list)
                        return@Observer
                    }
                    // Follow state is only rearranged for groups without a role, and only when it
                    // actually changed.
                    if (eventGroup.isRole || eventGroup.isFollow == list[indexOld].isFollow)
                        return@Observer
                    var indexFollow =
                        list.iterator().asSequence().withIndex().firstOrNull { it.value.headIndex == 2 }?.index ?: -1

                    if (eventGroup.isFollow) {
                        //关注
                        list[indexOld].is_follow = 1
                        val groupOld = list[indexOld]
                        if (indexFollow > -1) {
                            list.removeAt(indexOld)
                            list.add(indexFollow + 1, groupOld)
                        } else {
                            list.removeAt(indexOld)
                            // Without a followed section, a new marker 2 and the group go before
                            // the first 3 or 4 marker, or at the end. The group is inserted first
                            // so the marker lands above it.
                            val indexRest = list.indexOfFirst { it.headIndex == 3 || it.headIndex == 4 }.takeIf { it > -1 } ?: list.size
                            list.add(indexRest, groupOld)
                            list.add(indexRest, InterestEntity(headIndex = 2))
                        }
                        list.find { it.headIndex == 4 }?.apply {
                            headIndex = 3
                        }
                    } else {
                        //取消关注
                        list.removeAt(indexOld)
                        // indexFollow was taken before the removal and remains correct, since the
                        // removed row followed marker 2.
                        val indexJoin =
                            list.iterator().asSequence().withIndex().firstOrNull { it.value.headIndex == 1 }?.index
                                ?: -1
                        val indexRecommend =
                            list.iterator().asSequence().withIndex().firstOrNull { it.value.headIndex == 3 }?.index
                                ?: -1
                        if (indexJoin > -1) {
                            // Marker 2 is dropped only when nothing remains between it and marker
                            // 3.
                            if (indexFollow + 1 == indexRecommend) {
                                list.removeAt(indexFollow)
                            }
                        } else {
                            // With no joined section either, both markers are removed, higher
                            // index first, and marker 4 is put at the top above the discovery
                            // rows.
                            if (indexFollow + 1 == indexRecommend) {
                                list.removeAt(indexRecommend)
                                list.removeAt(indexFollow)
                                list.add(0, InterestEntity(headIndex = 4))
                            }
                        }
                    }
                    binding?.fansList?.setData(list)
                }
            })
    }

    override fun lazyLoadData() {
        super.lazyLoadData()
        // Starts a refresh of fansList once the fragment's data is due, replacing whatever the
        // list held.
        binding?.fansList?.autoRefresh()
    }
}
