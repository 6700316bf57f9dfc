/*
 * Shows the home room list, with a header of banners and the user's own reservations and a footer
 * of reservation rooms below the live rooms. A pull refresh first asks the view model for banners.
 * The banner observer stores any non-empty result in bannerData and then requests the first page
 * of rooms, so the header is built from the banner list that was just fetched. The room observer
 * then chooses between header, footer and empty view and hands the rooms to the recycler. Public
 * methods and two event-bus channels start refreshes, and a notice bar offers a manual one.
 */
package com.sylelio.ruzuo.home

import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.base.library.base.BaseFragment
import com.base.library.base.entity.HomeRoomEntity
import com.base.library.base.entity.MessageInfoEntity
import com.base.library.navigation.NavigationActivity
import com.base.library.net.ApiServiceManager
import com.base.library.net.utils.CacheUtil
import com.base.library.util.UMTranceManager
import com.base.library.util.color
import com.base.library.util.dp2px
import com.base.library.util.logd
import com.base.library.util.onRequest
import com.base.library.util.publicDialog
import com.base.library.util.setImageUrl
import com.base.library.util.toast
import com.base.library.util.width
import com.jeremyliao.liveeventbus.LiveEventBus
import com.sylelio.ruzuo.R
import com.sylelio.ruzuo.databinding.FragmentHomelistLayoutBinding
import com.sylelio.ruzuo.home.adapter.HomeBeginAdapter
import com.sylelio.ruzuo.home.adapter.HomeStartAdapter
import com.sylelio.ruzuo.home.adapter.HomeStartHeadViewAdapter
import com.sylelio.ruzuo.home.view.MyRecyclerView
import com.sylelio.ruzuo.utils.isCreRoom
import com.sylelio.ruzuo.utils.messageJump
import com.sylelio.ruzuo.utils.realStartChating
import com.sylelio.ruzuo.utils.setAudioPermission
import com.youth.banner.Banner
import com.youth.banner.adapter.BannerImageAdapter
import com.youth.banner.holder.BannerImageHolder
import com.youth.banner.indicator.CircleIndicator
import com.youth.banner.listener.OnBannerListener
import com.youth.banner.listener.OnPageChangeListener

class HomeStartFragment : BaseFragment<MainHomeViewModel, FragmentHomelistLayoutBinding>() {
    override fun getLayoutId(): Int = R.layout.fragment_homelist_layout
    override fun isMobclickAgent(): Boolean = false
    /**
     * Created on first use; it is shared by the recycler wrapper and by the header and footer
     * logic that adds or removes views on it.
     */
    internal val listAdapter: HomeStartAdapter by lazy {
        HomeStartAdapter()
    }
    /**
     * Both views are inflated in initView before any observer can fire, so the lateinit access in
     * the observers is ordered after creation.
     */
    private lateinit var headView: HeadView
    private lateinit var footView: FootView
    /**
     * Time of the last room response, in milliseconds; it stays 0 until the first response, which
     * keeps setTimeRefresh from firing before any load.
     */
    var mTime = 0L
    override fun initView(view: View, savedInstanceState: Bundle?) {
        binding?.apply {
            headView = HeadView(requireActivity())
            footView = FootView(requireActivity())

            homelistRv.recyclerView.setBackgroundColor(color(R.color.white))
            homelistRv.setEnableLoadMore(false)
            homelistRv.setEndText("暂时没有更多房间")
            homelistRv.setEmpty(
                "当前没有正在进行的房间呢～",
                "不如自己创建一个语音房间或者话题预约吧",
                R.drawable.request_empty_no_room_placeholder
            )
            homelistRv.setAdapter(listAdapter)
            // With both flags on, the header and footer stay visible alongside the empty view
            // instead of being hidden by it.
            listAdapter.headerWithEmptyEnable = true
            listAdapter.footerWithEmptyEnable = true
            listAdapter.isUseEmpty = true

            homelistRv.setOnRefreshLoadMoreListener(object :
                MyRecyclerView.OnRefreshLoadMoreListener {
                override fun OnRefreshLoadMore(isLoadMore: Boolean) {
                    if (isLoadMore) {
                        // Load more is switched off above, so this branch only runs if it is
                        // enabled again; it asks for the wrapper's current page with the same
                        // fixed arguments as a refresh.
                        viewModel.roomList(1, "", page = binding?.homelistRv?.page!!)
                    } else {
                        // A refresh starts at the top, so the bar tied to scroll position is
                        // hidden, and banners are loaded before rooms because the banner observer
                        // chains the room request.
                        homelistView.visibility = View.GONE
                        viewModel.bannerList()
                    }
                }
            })
            //列表不在顶部时显示 homelistView
            homelistRv.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    // A negative direction checks upward scrolling, so this is true whenever the
                    // list has been scrolled away from the top.
                    if (recyclerView.canScrollVertically(-1)) {
                        homelistView.visibility = View.VISIBLE
                    } else {
                        homelistView.visibility = View.GONE
                    }
                }
            })

            //点击提示栏刷新列表
            homelistFl.setOnClickListener {
                homelistRv.autoRefresh()
            }
            viewModel.roomLiveData.observe(viewLifecycleOwner) {
                // Any room response, success or not, hides the new-message bar shown by
                // setTcpMessage and restarts the staleness timer.
                homelistFl.visibility = View.GONE
                mTime = System.currentTimeMillis()
                if (it.isSuccess) {
                    // The header is kept if there are either reservations or banners, because it
                    // hosts both; only when both are empty is it removed and the empty view
                    // allowed.
                    if (it.data?.my_data.isNullOrEmpty() && bannerData.isEmpty()) {
                        listAdapter.isUseEmpty = true
                        if (listAdapter.headerLayoutCount > 0) listAdapter.removeHeaderView(headView.view!!)
                    } else {
                        listAdapter.isUseEmpty = false
                        if (listAdapter.headerLayoutCount == 0) listAdapter.addHeaderView(headView.view!!)
                        // A missing count becomes 0, which makes setData hide the reservation
                        // block while the banner can still show.
                        headView.setData(it.data?.my_count ?: 0, it.data?.my_data)
                    }
                    if (it.data?.sub_data?.isNotEmpty() == true) {
                        listAdapter.isUseEmpty = false
                        if (listAdapter.footerLayoutCount <= 0) listAdapter.addFooterView(footView.view!!)
                        // The footer gets the size of the live room list, not of sub_data, so its
                        // text and top padding tell whether live rooms sit above it.
                        footView.setData(it.data?.data?.size!!, it.data?.sub_data)
                    } else {
                        // Without reservation rooms the empty view comes back only if no header is
                        // attached either; a header with banners still suppresses it.
                        if (listAdapter.headerLayoutCount == 0) {
                            listAdapter.isUseEmpty = true
                        }
                        listAdapter.removeAllFooterView()
                    }

                    binding?.homelistRv?.setData(it.data?.data)
                } else {
                    homelistRv.error(it.error)
                }

            }

            viewModel.bannerListData.observe(viewLifecycleOwner) {
                if (it.isSuccess) {
                    if (it.data != null) {
                        if (it.data?.data?.isNotEmpty() == true) {
                            // An empty or failed banner result leaves the previous banner list in
                            // place rather than clearing it.
                            bannerData = it.data?.data?.toMutableList() ?: mutableListOf()
                        }
                    }
                }
                // Runs on every banner result, including failures, so a banner error never blocks
                // the room list.
                viewModel.roomList(1, "")
            }
        }
        LiveEventBus.get<Any>("EVENT_HOME_LIST").observe(
            viewLifecycleOwner
        ) {
            if (it != null) {
                // Any non-null event triggers a reload with the same argument as setNewRoomOpen.
                binding?.homelistRv?.refresh(false)
            }
        }

        LiveEventBus.get<Any>("CATEGORY_USER").observe(
            viewLifecycleOwner
        ) {
            // Only the exact string "EVENT_USER_CHANGE" counts; the adapter is emptied first so
            // rooms of the previous user are not shown while the new request runs.
            if (it != null && it is String && it == "EVENT_USER_CHANGE") {
                if (CacheUtil.isLogin()) {
                    binding?.homelistRv?.getAdapter<Any>()?.setNewInstance(mutableListOf())
                    binding?.homelistRv?.autoRefresh()
                }
            }
        }
    }

    override fun lazyLoadData() {
        super.lazyLoadData()
        // The first load happens here rather than in initView, so data is fetched only when the
        // base class calls this hook.
        binding?.homelistRv?.autoRefresh()
    }

    fun setTcpMessage() {
        // Shows the tap-to-refresh bar; the next room response hides it again.
        binding?.homelistFl?.visibility = View.VISIBLE
    }

    fun setNewRoomOpen() {
        binding?.homelistRv?.refresh(false)
    }

    fun setTimeRefresh() {
        // Reloads only after a first load and when more than 600000 ms, that is 10 minutes, have
        // passed since the last room response; calling it earlier does nothing.
        if (mTime > 0 && System.currentTimeMillis() - mTime > 10 * 60 * 1000) {
            logd("触发长时间未刷新机制（1小时）推荐")
            binding?.homelistRv?.autoRefresh()
        }
    }

    inner class FootView(context: Context) {
        var view: View? = null
        /**
         * count is the number of live rooms; list fills the footer's own recycler and replaces
         * whatever it held before.
         */
        fun setData(count: Int, list: List<HomeRoomEntity>?) {
            list?.forEach {
                // Sets showRedDot on the passed entities themselves, not on copies.
                it.showRedDot = true
            }
            // With live rooms above, the footer gets 20 dp top spacing and the end-of-list text;
            // with none, it sits flush and uses the no-rooms text.
            if (count > 0) {
                loadMoreLoadEndTextView?.text = "没有更多房间，先看看预约吧"
                foot_ll?.setPadding(0, dp2px(20), 0, 0)
            } else {
                loadMoreLoadEndTextView?.text = "当前没有正在进行的房间，可以先看看预约"
                foot_ll?.setPadding(0, 0, 0, 0)
            }
            beginAdapter.setNewInstance(list?.toMutableList())
        }

        val beginAdapter: HomeBeginAdapter by lazy {
            HomeBeginAdapter(false, false)
        }
        var loadMoreLoadEndTextView: TextView? = null
        var foot_left_tv: TextView? = null
        var roomList: RecyclerView? = null
        var foot_ll: View? = null

        init {
            view = View.inflate(context, R.layout.view_home_start_foot_layout, null)
            loadMoreLoadEndTextView = view?.findViewById(R.id.loadMoreLoadEndTextView)
            foot_left_tv = view?.findViewById(R.id.foot_left_tv)
            foot_ll = view?.findViewById(R.id.foot_ll)
            roomList = view?.findViewById(R.id.foot_recyclerView)
            roomList?.apply {
                layoutManager = LinearLayoutManager(requireContext())
                adapter = beginAdapter
            }

            foot_left_tv?.setOnClickListener {
                // Posts 1 on the event bus; this footer itself does nothing else on the click.
                LiveEventBus.get<Int>("EVENT_HOMEBEGIN_COUNT").post(1)
            }
        }
    }

    /**
     * Read by the room observer's empty check, by HeadView.setData and by the banner page
     * listener, and written only by the banner observer.
     */
    private var bannerData: MutableList<MessageInfoEntity> = mutableListOf()

    inner class HeadView(context: Context) {
        // Holds the user's reservations; the room button reads its first item.
        val headViewAdapter: HomeStartHeadViewAdapter by lazy {
            HomeStartHeadViewAdapter()
        }
        var view: View? = null
        var headCl: ConstraintLayout? = null
        var roomList: RecyclerView? = null
        var banner: Banner<MessageInfoEntity, BannerImageAdapter<MessageInfoEntity>>? = null
        var roomBtn: TextView? = null
        var headViewMore: TextView? = null
        var headViewTitle: TextView? = null

        init {
            view = View.inflate(context, R.layout.view_home_start_head_layout, null)
            headCl = view?.findViewById(R.id.head_cl)
            roomList = view?.findViewById(R.id.roomList)
            banner = view?.findViewById(R.id.banner)
            roomBtn = view?.findViewById(R.id.roomBtn)
            headViewMore = view?.findViewById(R.id.headViewMore)
            headViewTitle = view?.findViewById(R.id.headViewTitle)
            banner?.addBannerLifecycleObserver(this@HomeStartFragment)//添加生命周期观察者
            banner?.setAdapter(object :BannerImageAdapter<MessageInfoEntity>(mutableListOf()){
                override fun onBindView(holder: BannerImageHolder?, data: MessageInfoEntity?, position: Int, size: Int) {
                    //图片加载自己实现
                    holder?.imageView?.scaleType = ImageView.ScaleType.FIT_XY
                    holder?.imageView?.setImageUrl(
                        requireContext(),
                        data?.ext?.image,
                        R.color.cf2f2f2
                    )
                }
            })
            banner?.setIndicator(CircleIndicator(requireContext()))
            banner?.setOnBannerListener(object : OnBannerListener<MessageInfoEntity> {
                override fun OnBannerClick(data: MessageInfoEntity?, position: Int) {
                    //埋点 从哪儿 进入
                    UMTranceManager.getInstance().getMobAgent("banner_click", data?.id)
                    // jump_type is forced non-null here, so a banner entry without ext or
                    // jump_type ends in an exception on click.
                    messageJump(requireActivity() as NavigationActivity, data?.ext?.jump_type!!, data.ext?.private_id, data.ext?.jump_address, data.special_params, out_app = "banner", message = data.type.toString())
                }
            })
            banner?.addOnPageChangeListener(object : OnPageChangeListener {
                override fun onPageSelected(position: Int) {
                    // Positions beyond the stored list return early, so a banner showing data
                    // other than bannerData cannot throw here.
                    val item = bannerData.getOrNull(position) ?: return
                    val url = Uri.parse(item.ext?.image)
                    // Size hints come from the image URL's w and h query parameters; a missing or
                    // non-numeric w falls back to the available width, which makes targetHeight
                    // equal h, and with both missing the height is dp2px(150).
                    val width = url.getQueryParameter("w")?.toIntOrNull() ?: (width() - dp2px(32))
                    val height = url.getQueryParameter("h")?.toIntOrNull() ?: dp2px(150)
                    // Scales the hinted aspect ratio to the available width; for example an
                    // available width of 984 with w=690 and h=300 gives 984*300/690, truncated to
                    // 427 by integer division.
                    val targetHeight = (width() - dp2px(32)) * height / width

                    // The constraint set is reapplied only when the height really changes, which
                    // avoids a layout pass on every page flip between images of equal ratio.
                    if (banner?.height != targetHeight) {
                        val set = ConstraintSet()
                        //从资源文件获取约束集
                        set.clone(requireContext(), R.layout.view_home_start_head_layout)
                        set.constrainHeight(R.id.banner, targetHeight)
                        //将约束集应用于ConstraintLayout
                        set.applyTo(view as ConstraintLayout?)
                    }
                }

                override fun onPageScrollStateChanged(state: Int) {
                }

                override fun onPageScrolled(
                    position: Int,
                    positionOffset: Float,
                    positionOffsetPixels: Int
                ) {
                }
            })
            roomList?.apply {
                layoutManager = LinearLayoutManager(requireContext())
                adapter = headViewAdapter
            }
            headViewMore?.setOnClickListener {
                present(HomeMineScheduledFragment.newInstance())
            }
            roomBtn?.setOnClickListener {
                // The progress dialog is opened before the confirmation dialog and is closed on
                // success, on failure and on cancel, so each path ends with it hidden.
                if (isCreRoom(true)) {
                    setAudioPermission(requireActivity()) {
                        showProgressDialog()
                        requireActivity().publicDialog(
                            "确认现在开启房间吗","邀请的人和想来的人会收到房间开启的通知",{
                                onRequest(
                                    ApiServiceManager.client.cancelReserveRoom(
                                        headViewAdapter.getItem(0).room_id.toString(),"2","3",headViewAdapter.getItem(0).auth.toString()
                                    ),
                                    {
                                        hideProgressDialog()
                                        if (it != null) {
                                            // A non-null response enters the room by the id it
                                            // returns; a null one shows an error toast instead.
                                            realStartChating(
                                                requireActivity(),
                                                it.join_data.room_info.id,
                                            )
                                        } else {
                                            toast("数据错误进入房间失败")
                                        }
                                    }, {
                                        hideProgressDialog()
                                        // The failure toast shows the server message and code
                                        // joined by a colon.
                                        toast("${it.msg}:${it.code}")
                                    }
                                )
                            },
                            "确认开启",
                            "取消", {
                                hideProgressDialog()
                            },
                            false
                        )
                    }
                }
            }
        }

        fun setData(my_count: Int, list: List<HomeRoomEntity>?) {
            // Without banners the banner is hidden and its height is left as it was.
            if(bannerData.isNullOrEmpty()){
                banner?.visibility = View.GONE
            }else{
                banner?.visibility = View.VISIBLE
                val url = Uri.parse(bannerData[0].ext?.image)
                val width = url.getQueryParameter("w")?.toIntOrNull() ?: (width() - dp2px(32))
                val height = url.getQueryParameter("h")?.toIntOrNull() ?: dp2px(150)
                // Same ratio rule as the page listener, but based on the first banner, since the
                // banner shows that page first after new data is set.
                val targetHeight = (width() - dp2px(32)) * height / width

                val set = ConstraintSet()
                //从资源文件获取约束集
                set.clone(requireContext(), R.layout.view_home_start_head_layout)
                set.constrainHeight(R.id.banner, targetHeight)
                //将约束集应用于ConstraintLayout
                set.applyTo(view as ConstraintLayout?)
                // The height is set before the data so the first page shows at its target size.
                banner?.setDatas(bannerData)
            }

            // The reservation block needs both a positive count and a non-empty list; otherwise it
            // is hidden while the banner above it may still show.
            if (my_count > 0) {
                if (list?.isNotEmpty() == true) {
                    headCl?.visibility = View.VISIBLE
                    headViewTitle?.text = "我的预约($my_count)"
                    // A first item of type "my_create" shows only that room together with the
                    // start button; any other first item shows the full list without the button.
                    if (list[0].type == "my_create") {
                        roomBtn?.visibility = View.VISIBLE
                        headViewAdapter.setNewInstance(list.subList(0, 1).toMutableList())
                    } else {
                        roomBtn?.visibility = View.GONE
                        headViewAdapter.setNewInstance(list.toMutableList())
                    }
                } else {
                    headCl?.visibility = View.GONE
                }
            } else {
                headCl?.visibility = View.GONE
            }
        }

    }
}
