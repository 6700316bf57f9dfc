/*
 * Shows a refreshable, paged list of rooms from MainHomeViewModel. When type is 2, it also keeps a
 * begin_id marker persisted in MMKV under "HOMEBEGIN_ID". A pull-to-refresh requests roomList with
 * an empty cursor, and load-more passes the view's lastId and page. Each result from roomLiveData
 * either fills the list or shows its error. Event-bus messages can reload the list, reset it on a
 * user change, or prompt once for notification permission. begin_id is shared by the load-more
 * listener, the data observer and the user-change handler, and the adapter receives it through
 * setId.
 */
package com.sylelio.ruzuo.home

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import com.base.library.base.BaseFragment
import com.base.library.net.utils.CacheUtil
import com.base.library.util.MMKVUtils
import com.base.library.util.color
import com.base.library.util.logd
import com.base.library.util.publicDialog
import com.base.library.util.NotificationUtil
import com.jeremyliao.liveeventbus.LiveEventBus
import com.sylelio.ruzuo.R
import com.sylelio.ruzuo.databinding.FragmentHomelistLayoutBinding
import com.sylelio.ruzuo.home.adapter.HomeBeginAdapter
import com.sylelio.ruzuo.home.view.MyRecyclerView

class HomeBeginFragment(var type: Int) : BaseFragment<MainHomeViewModel, FragmentHomelistLayoutBinding>() {

    var begin_id:Int = 0
    private var mTime:Long = 0L
    private var firstLoad:Boolean = true

    private val listAdapter: HomeBeginAdapter by lazy {
        HomeBeginAdapter()
    }

    override fun initView(view: View, savedInstanceState: Bundle?) {
        if(type == 2){
            // Only type 2 restores the marker saved earlier; every other type leaves begin_id at
            // 0.
            begin_id = MMKVUtils.get().decodeInt("HOMEBEGIN_ID",0)!!
        }
        binding?.let {
            listAdapter.eventVote(this)
            listAdapter.setIsShowLabel(false)
            it.homelistRv.recyclerView.setBackgroundColor(color(R.color.white))
            it.homelistRv.setEndText("暂时没有更多预约")
            it.homelistRv.setEmpty("现在没有可以预约的房间","如果你有想聊的话题，试试创建一个话题预约",R.drawable.request_empty_no_room_placeholder)
            // The cast assumes the list's animator is a SimpleItemAnimator. Disabling change
            // animations stops items that update in place from cross-fading.
            val animator: SimpleItemAnimator = it.homelistRv.recyclerView.itemAnimator as SimpleItemAnimator
            animator.supportsChangeAnimations = false
            it.homelistRv.setAdapter(listAdapter)
        }

        LiveEventBus.get<Any>("EVENT_HOME_LIST").observe(viewLifecycleOwner){
            if(it != null){
                binding?.homelistRv?.refresh(false)
            }
        }

        viewModel.apply {
            roomLiveData.observe(viewLifecycleOwner){ data ->
                mTime = System.currentTimeMillis()
                // The adapter gets the marker as it stands before this result may raise it.
                if(type == 2) listAdapter.setId(begin_id)
                if(data.isSuccess()){
                    // Only a successful, non-empty type-2 result touches the marker. For example,
                    // with begin_id 5 and max_id "9", later loads save 9, while the first load
                    // keeps 5 and posts EVENT_HOMEBEGIN true. If max_id does not parse, it counts
                    // as 0, so the else branch runs.
                    if(data.data?.data!= null && data.data!!.data!!.isNotEmpty() && type == 2){
                        if(begin_id < (data.data?.max_id?.toIntOrNull() ?: 0)){
                            if(!firstLoad){
                                begin_id = data.data?.max_id?.toIntOrNull() ?: 0
                                MMKVUtils.get().encode("HOMEBEGIN_ID",begin_id)
                            }
                            if(firstLoad && type == 2){
                                LiveEventBus.get<Any>("EVENT_HOMEBEGIN").post(true)
                            }
                        }else{
                            listAdapter.setId(begin_id)
                        }
                        // firstLoad stays true until a non-empty type-2 result arrives, so empty
                        // or failed loads do not use up the first-load case.
                        firstLoad = false
                    }
                    binding?.homelistRv?.setData(data.data?.data)
                }else{
                    binding?.homelistRv?.error(data.error)
                }
            }
        }

        // 用户切换后清空列表并重新加载
        LiveEventBus.get<Any>("CATEGORY_USER").observe(viewLifecycleOwner) {
            if (it != null && it is String) {
                if (it == "EVENT_USER_CHANGE" && CacheUtil.isLogin()) {
                    // The marker is reset in memory only. The next save happens on load-more or on
                    // a later non-first result.
                    if(type == 2) begin_id = 0
                    binding?.homelistRv?.getAdapter<Any>()?.setNewInstance(mutableListOf())
                    binding?.homelistRv?.autoRefresh()
                }
            }
        }

        binding?.let{
            it.homelistRv.setOnRefreshLoadMoreListener(object: MyRecyclerView.OnRefreshLoadMoreListener{
                override fun OnRefreshLoadMore(isLoadMore: Boolean) {
                    if(isLoadMore){
                        // Load-more raises the marker to the adapter's sortByRoomId(), never lowers it.
                        begin_id = maxOf(begin_id, listAdapter.sortByRoomId())
                        MMKVUtils.get().encode("HOMEBEGIN_ID",begin_id)
                        // The page is force-unwrapped, so the view must already hold a page number
                        // when load-more fires.
                        viewModel.roomList(type,it.homelistRv.lastId,page = binding?.homelistRv?.page!!)
                    }else{
                        // A refresh hides homelistView and signals EVENT_HOMEBEGIN false before
                        // reloading from an empty cursor.
                        LiveEventBus.get<Any>("EVENT_HOMEBEGIN").post(false)
                        binding?.homelistView?.visibility = View.GONE
                        viewModel.roomList(type,"")
                    }
                }
            })

            it.homelistRv.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener(){
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    // homelistView is visible whenever the list can still scroll upward, that is,
                    // whenever it is not at the top.
                    if (recyclerView.canScrollVertically(-1)){
                        binding?.homelistView?.visibility = View.VISIBLE
                    }else{
                        binding?.homelistView?.visibility = View.GONE
                    }
                }
            })
        }


        // 是否提示开启通知
        LiveEventBus.get<Any>("NAVIGATION_MAIN_HOME_FRAGMENT_GROUP").observe(viewLifecycleOwner) {
            if (it != null &&
                it is String &&
                it == "NAVIGATION_BEGIN_FRAGMENT_TWO" &&
                !NotificationUtil.isNotifyEnabled(requireContext()) &&
                MMKVUtils.get().decodeBoolean("NOTIFICATIONSETTING",true)
            ) {
                // The flag is cleared before the dialog opens. As a result, the prompt appears at
                // most once while notifications stay disabled.
                MMKVUtils.get().encode("NOTIFICATIONSETTING",false)
                publicDialog(requireContext(),"建议开启通知权限","用于在预约开始时间前10分钟通知你\n避免错过开启时间",{
                    NotificationUtil.startNotificationSetting(requireContext())
                },"去开启","暂不")
            }
        }

        binding?.homelistRv?.autoRefresh()
    }

    fun setTcpMessage() {
        // The isAdded check skips the refresh when the fragment is not attached.
        if(isAdded){
            binding?.homelistRv?.refresh(false)
        }
    }

    fun setTimeRefresh() {
        // This refreshes only after at least one result has arrived (mTime > 0) and more than
        // 600000 ms, which is ten minutes, have passed since then.
        if (mTime>0 && System.currentTimeMillis()-mTime>600000){
            logd(this,"触发长时间未刷新机制（1小时）预约")
            binding?.homelistRv?.autoRefresh()
        }
    }

    override fun getLayoutId() = R.layout.fragment_homelist_layout

    override fun isMobclickAgent(): Boolean {
        return false
    }
}
