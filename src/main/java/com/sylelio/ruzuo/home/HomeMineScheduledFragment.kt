/*
 * Shows a paged list of scheduled rooms for a group, for a target, or for the user when both ids
 * are empty. A refresh or load-more from the list view calls viewModel.roomList, and results come
 * back through the roomLiveData observer. That observer marks each item with a red dot and
 * compares the response max_id with begin_id, which is persisted under "HOMEBEGIN_ID". The list
 * loads first after the opening animation ends, and again whenever EVENT_HOME_LIST posts a
 * non-null value. The title is rebuilt after each response and after each item removal.
 */
package com.sylelio.ruzuo.home

import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import com.base.library.base.BaseFragment
import com.base.library.util.MMKVUtils
import com.jeremyliao.liveeventbus.LiveEventBus
import com.sylelio.ruzuo.R
import com.sylelio.ruzuo.databinding.LayoutSettingBarBinding
import com.sylelio.ruzuo.databinding.MainHomeMineScheduledRoomLayoutBinding
import com.sylelio.ruzuo.home.adapter.HomeBeginAdapter

class HomeMineScheduledFragment(val group_id: String = "", val target_id: String = "") : BaseFragment<MainHomeViewModel, MainHomeMineScheduledRoomLayoutBinding>(),
    HomeBeginAdapter.onRemoveItemNotifyListener {

        companion object {
        fun newInstance(
        group_id: String = "",
        target_id: String = ""
        ): HomeMineScheduledFragment {
            return HomeMineScheduledFragment(group_id, target_id)
        }
    }

    /**
     * Room id baseline, read from storage in initView and handed to the adapter through setId
     * before every response is applied.
     */
    private var begin_id: Int = 0
    private lateinit var toolBar: LayoutSettingBarBinding
    /**
     * Stays true until the first successful non-empty response, so empty responses leave it set.
     */
    private var firstLoad:Boolean = true
    /**
     * The adapter's flag is true exactly when group_id is empty, which is the same case that
     * requests list type 3 instead of 2.
     */
    private val listAdapter: HomeBeginAdapter by lazy {
        HomeBeginAdapter(group_id.isEmpty())
    }

    override fun initView(view: View, savedInstanceState: Bundle?) {
        toolBar = LayoutSettingBarBinding.bind(view)
        // The !! throws if decodeInt returns null.
        begin_id = MMKVUtils.get().decodeInt("HOMEBEGIN_ID", 0)!!
        listAdapter.eventVote(this)
        listAdapter.setRemoveItemNotifyListener(this)
        binding?.run {
            listAdapter.setIsShowLabel(false)
            toolBar.leftTitle.setOnClickListener {
                pop()
            }
            toolBar.title.text = getTitle()
            toolBar.title.setTextSize(17F)
            toolBar.title.setTextColor(Color.parseColor("#111111"))
            homelistRv.setEndText("暂时没有更多预约")
            homelistRv.setEmpty("现在没有正在进行的房间", "如果你有想聊的话题，试试创建一个语音房间", R.drawable.request_empty_no_room_placeholder)
            homelistRv.setAdapter(listAdapter)
            homelistRv.setOnRefreshLoadMoreListener {
                // A true flag continues from homelistRv.lastId and its page; false restarts the
                // list with an empty last id.
                if (it) {
                    // remember the highest room id seen so far
                    val homebegin_id = MMKVUtils.get().decodeInt("HOMEBEGIN_ID", 0) ?: 0
                    // Only ever raises the stored id: with 40 stored and the adapter reporting 55,
                    // 55 is written; with 60 stored, nothing changes.
                    if (homebegin_id < listAdapter.sortByRoomId()) {
                        MMKVUtils.get().encode("HOMEBEGIN_ID", listAdapter.sortByRoomId())
                    }
                    viewModel.roomList(if(group_id.isEmpty())3 else 2,
                        homelistRv.lastId,
                        page = binding?.homelistRv?.page!!,
                        target_id = target_id,
                        group_id = group_id)
                } else {
                    viewModel.roomList(if(group_id.isEmpty())3 else 2,"", target_id = target_id, group_id = group_id)
                }
            }
            viewModel.roomLiveData.observe(viewLifecycleOwner) {
                listAdapter.setId(begin_id)
                if (it.isSuccess) {
                    if (it.data?.data != null && it.data?.data?.size!! > 0) {
                        it.data?.data?.forEach{data->
                            data.showRedDot = true
                        }
                        // A max_id that is null or not numeric counts as 0. With begin_id 10 and
                        // max_id "25", the first load only posts EVENT_HOMEBEGIN; later loads set
                        // begin_id to 25 and save it.
                        if (begin_id < it.data!!.max_id?.toIntOrNull() ?: 0) {
                            if (!firstLoad){
                                begin_id = it.data!!.max_id?.toIntOrNull() ?: 0
                                MMKVUtils.get().encode("HOMEBEGIN_ID", begin_id)
                            }
                            if (firstLoad) {
                                LiveEventBus.get<Any>("EVENT_HOMEBEGIN").post(true)
                            }
                        } else {
                            listAdapter.setId(begin_id)
                        }
                        firstLoad = false
                    }
                    // Runs for empty results too, so the list view receives them as well.
                    binding?.homelistRv?.setData(it.data?.data)
                    toolBar.title.text = getTitle()
                } else {
                    homelistRv.error(it.error)
                    toolBar.title.text = getTitle()
                }
            }
        }
        LiveEventBus.get<Any>("EVENT_HOME_LIST")
            .observe(viewLifecycleOwner,object : Observer<Any?> {
                override fun onChanged(t: Any?) {
                    if (t != null) {
                        binding?.homelistRv?.refresh(false)
                    }
                }
            })
    }

    override fun onOpenAnimationEnd() {
        super.onOpenAnimationEnd()
        // The first load starts here rather than in initView.
        binding?.homelistRv?.autoRefresh()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Detaches the fragment, because removeItemNotify writes to toolBar.
        listAdapter.setRemoveItemNotifyListener(null)
    }
    override fun getLayoutId(): Int {
        return R.layout.main_home_mine_scheduled_room_layout
    }

    override fun removeItemNotify() {
        toolBar.title.text = getTitle()
        // After the last item is removed, -1 is passed to the list view's error state.
        if (listAdapter.itemCount <= 0){
            binding?.homelistRv?.error(-1)
        }
    }

    fun isMyRoom(): Boolean {
        return group_id.isEmpty() && target_id.isEmpty()
    }

    /**
     * With no group or target, the title shows the adapter's item count, for example 3 items gives
     * "我的预约（3）", and the count is left out when the list is empty.
     */
    fun getTitle():String {
        return  if (group_id.isNotEmpty()){
                 "该吧的全部预约"
            }else if(target_id.isNotEmpty()){
                 "和Ta有关的全部预约"
            }else{
            if (listAdapter.itemCount > 0){
                "我的预约（${listAdapter.itemCount}）"
            }else{
                "我的预约"
            }
        }
    }

    override fun getStatusBarColor(): Int {
        return R.color.white
    }

    override fun getStatusBarDarkFont(): Boolean {
        return true
    }
}
