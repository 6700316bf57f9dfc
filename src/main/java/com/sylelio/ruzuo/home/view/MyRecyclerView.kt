/*
 * A ConstraintLayout that holds a pull-to-refresh layout, a RecyclerView and a status view, and
 * runs paged list loading through them. A pull, a load-more swipe or a call to refresh or
 * autoRefresh sets isLoading, isLoadMore and page, then asks the outside listener for data. The
 * caller answers with setData or error, which clear isLoading, move page on and close the refresh
 * or load-more animation. A delayed progress job shows the loading state only when a reply takes
 * more than 600 ms, and setData and error cancel it.
 */
package com.sylelio.ruzuo.home.view

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import com.base.library.base.bean.ExclusionBean
import com.base.library.base.entity.BaseListEntity
import com.base.library.util.deduplicationData
import com.base.library.util.tryCatchFunction
import com.bytedance.applog.tracker.Tracker
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.view.ClassicsFooter
import com.sylelio.ruzuo.R
import com.sylelio.ruzuo.databinding.LayoutMyrecyclerviewBinding
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.ensureActive

class MyRecyclerView : ConstraintLayout {
    /**
     * Callback that fetches a page; its argument is true for load-more and false for a reload from
     * page 1.
     */
    private var listener: OnRefreshLoadMoreListener? = null
    private var isEnableLoadMore = true
    private var isEnableRefresh = true


    // 如果是加载下一页需要设为true
    var isLoadMore = false
    /**
     * Set to 1 on each refresh and raised after each non-empty setData, so once page 1 arrives it
     * is 2, the next page to ask for.
     */
    var page = 1 // 从第一页开始加载
    /**
     * Stored as Any-typed so setData can pass raw lists to it; setAdapter makes the cast.
     */
    private var adapter: BaseQuickAdapter<Any, BaseViewHolder>? = null

    /**
     * 防止重复请求数据
     */
    private var isLoading = false
    /**
     * Pending delayed-progress coroutine; cancelling it stops the loading state from appearing.
     */
    private var lazyProgressJob: Deferred<Unit>? = null


    constructor(context: Context) : super(context) {
        init()
    }

    @SuppressLint("Recycle")
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init()
    }

    // 绑定当前视图的布局
    private val layoutBinding: LayoutMyrecyclerviewBinding by lazy {
        // Resolved lazily, so the first access comes in init after inflate has attached the layout
        // to this view.
        LayoutMyrecyclerviewBinding.bind(this)
    }


    private fun init() {
        inflate(context, R.layout.layout_myrecyclerview, this)
        // Change animations are turned off so that updated items are redrawn in place.
        val itemAnimator = layoutBinding.myRecyclerView.itemAnimator as SimpleItemAnimator
        itemAnimator.supportsChangeAnimations = false //取消Change动画效果
        (layoutBinding.myRecyclerView.itemAnimator as SimpleItemAnimator).changeDuration =
            0 // 移除更改动画的延长时间
        // 添加到recyclerView中
        layoutBinding.myRecyclerView.layoutManager = WrapContentLinearLayoutManager(context)

        layoutBinding.refresh.setOnRefreshLoadMoreListener(object :
            com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener {
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                // Load-more is ignored while any request is in flight and, unlike refresh, keeps
                // the current page.
                if (isLoading) return
                isLoading = true
                isLoadMore = true
                listener?.OnRefreshLoadMore(true)
            }

            override fun onRefresh(refreshLayout: RefreshLayout) {
                // Pull-to-refresh goes through the same guarded reload as refresh().
                refreshnLoadMore()
            }
        })
        // 点击重新加载

        layoutBinding.loading.setErrorClickListener {
            // Retry on the error view hides it, schedules the delayed progress and reloads from
            // page 1.
            Tracker.onClick(it)
            it?.visibility = View.GONE
            //显示加载进度
            showProgressDialog()
            refreshnLoadMore()
        }
        isLoading = false

    }

    fun autoRefresh() {
        // Posted so it runs after the refresh layout has been attached and measured.
        layoutBinding.refresh.post {
            refresh(true)
        }
    }

    /**
     * 默认要显示弹窗提示
     */
    fun refresh(loading: Boolean) {
        // Needs an adapter to be set. If the list already has items, a header or a footer, the
        // refresh layout's own pull animation is started, and its onRefresh calls
        // refreshnLoadMore; otherwise the delayed progress state is shown and loading starts at
        // once.
        if (loading) {
            if (adapter?.data?.size!! > 0) {
                layoutBinding.refresh.autoRefresh()
                return
            }
            if (adapter?.headerLayoutCount!! > 0) {
                layoutBinding.refresh.autoRefresh()
                return
            }
            if (adapter?.footerLayoutCount!! > 0) {
                layoutBinding.refresh.autoRefresh()
                return
            }
            // No second progress job is started while a request is already running.
            if (!isLoading) {
                showProgressDialog()
            }
        }
        refreshnLoadMore()
    }

    fun refreshnLoadMore() {
        // Blocks a second request while one is pending, for example a pull and a load-more fired
        // close together.
        if (isLoading) return
        isLoading = true
        // 刷新
        isLoadMore = false
        page = 1
        // 防止快速交替调用下拉刷新和上拉加载以至于调用两次相同接口
        if (listener != null) {
            listener?.OnRefreshLoadMore(false)
        } else {
            // With no listener nothing would ever finish the refresh animation, so it is closed
            // here.
            layoutBinding.refresh.finishRefresh()
        }
    }

    /**
     * 处理数据
     *
     * @param data
     */
    fun <T : ExclusionBean> setData(data: BaseListEntity<out T>?, isClearData: Boolean = false) {
        // Unwraps the entity's list and passes it to the list overload.
        setData(data?.data, isClearData)
    }

    /**
     * 处理数据
     *
     * @param list
     */
    fun setData(list: List<Any>?, isClearData: Boolean = false) {
        //隐藏加载进度
        hideProgressDialog()
        // A null or empty list counts as error code -1: the empty state on a first load, or "no
        // more data" during load-more.
        if (list.isNullOrEmpty()) {
            if (isClearData) {
                clearData()
            }
            error(-1)
            return
        }
        layoutBinding.myRecyclerView.visibility = View.VISIBLE
        layoutBinding.loading.showContent()

        // Scrolling is stopped before the data set is swapped out.
        checkScrollState()

        // Load-more adds the list through deduplicationData; a refresh replaces the data with a
        // mutable copy.
        if (isLoadMore) {
            adapter?.deduplicationData(list)
        } else {
            adapter?.setNewInstance(list.toMutableList())
        }
        // Only a non-empty result moves the page on, so an empty or failed page is asked for again
        // next time.
        page++
        layoutBinding.refresh.finishRefresh()
        layoutBinding.refresh.finishLoadMore()
        isLoading = false
    }

    /**
     * 处理错误状态
     */
    fun error(code: Int) {
        //隐藏加载进度
        hideProgressDialog()
        isLoading = false
        // During load-more with items already shown, any error code closes the footer with "no
        // more data" and keeps the list visible.
        if (isLoadMore && adapter?.data != null && adapter?.data?.isNotEmpty() == true) {
            //没有更多数据了
            layoutBinding.refresh.finishLoadMoreWithNoMoreData()
            layoutBinding.loading.showContent()
            layoutBinding.myRecyclerView.visibility = View.VISIBLE
            layoutBinding.refresh.finishRefresh(false)
            layoutBinding.refresh.finishLoadMore(false)
            return
        }
        // Adapters that use an empty view hide the list and show the empty state for code -1, or
        // the error state for any other code.
        if (adapter != null && adapter?.isUseEmpty == true) {
            layoutBinding.refresh.finishRefresh(false)
            layoutBinding.refresh.finishLoadMore(false)
            layoutBinding.myRecyclerView.visibility = View.GONE
            if (-1 == code) {
                layoutBinding.loading.showEmpty()
            } else {
                layoutBinding.loading.showError()
            }
        } else {
            // Otherwise a failed refresh clears old items and shows the now empty list as content.
            if (!isLoadMore && adapter?.data != null && adapter?.data?.isNotEmpty() == true) {
                //不是加载更多时清空已有数据
                adapter?.setNewInstance(arrayListOf())
            }
            layoutBinding.refresh.finishRefresh()
            layoutBinding.refresh.finishLoadMore()
            layoutBinding.myRecyclerView.visibility = View.VISIBLE
            layoutBinding.loading.showContent()
        }
    }

    /**
     * 获取数据的最后一个id
     *
     * @return
     */
    val lastId: String
        get() {
            // Gives "" when there is no data, or when the last item is not an ExclusionBean or has
            // a null id.
            var lastId = ""
            if (adapter != null && adapter?.data?.isNotEmpty() == true) {
                val data = adapter?.data?.get(adapter?.data!!.size - 1)
                if (data is ExclusionBean && data.id != null) {
                    lastId = data.id
                }
            }
            return lastId
        }

    fun getCount(): Int {
        return adapter?.data?.size ?: 0
    }

    private fun checkScrollState() {
        // Stops a running fling before the data changes.
        if (layoutBinding.myRecyclerView.scrollState != RecyclerView.SCROLL_STATE_IDLE) {
            layoutBinding.myRecyclerView.stopScroll()
        }
    }

    private fun clearData() {
        if (adapter != null) {
            // Clears the adapter's data in place and redraws the whole list.
            adapter!!.data.clear()
            adapter!!.notifyDataSetChanged()
        }
    }

    /**
     * 是否支持“加载更多”功能
     *
     * @param loadMore 是否支持
     */
    fun setEnableLoadMore(loadMore: Boolean) {
        // The flag is kept in step with the refresh layout's own setting.
        isEnableLoadMore = loadMore
        layoutBinding.refresh.setEnableLoadMore(isEnableLoadMore)
    }

    /**
     * 是否支持“下拉刷新”功能
     *
     * @param isrefresh 是否支持
     */
    fun setEnableRefresh(isrefresh: Boolean) {
        isEnableRefresh = isrefresh
        layoutBinding.refresh.setEnableRefresh(isEnableRefresh)
    }

    fun setEmpty(
        titleString: String,
        content: String,
        emptyView: Int = R.drawable.request_empty_placeholder
    ) {
        layoutBinding.loading.setEmpty(titleString, content, emptyView)
    }

    fun setError(
        titleString: String,
        emptyView: Int = R.drawable.request_error_placeholder
    ) {
        layoutBinding.loading.setError(titleString, emptyView)
    }

    /**
     * A null argument drops the stored adapter and the progress job reference but leaves the
     * RecyclerView's current adapter attached.
     */
    fun <T> setAdapter(adapter: BaseQuickAdapter<T, BaseViewHolder>?) {
        if (adapter == null) {
            lazyProgressJob = null
            this.adapter = null
        }
        adapter?.let {
            tryCatchFunction {
                // The unchecked cast runs inside tryCatchFunction; the RecyclerView gets the
                // adapter even so.
                this.adapter = it as BaseQuickAdapter<Any, BaseViewHolder>
            }
            layoutBinding.myRecyclerView?.adapter = adapter
        }
    }

    /**
     * Unchecked cast: the caller picks T, and a wrong T fails only when items are read.
     */
    fun <T> getAdapter(): BaseQuickAdapter<T, BaseViewHolder> {
        return adapter as BaseQuickAdapter<T, BaseViewHolder>
    }

    val recyclerView: RecyclerView
        get() = this.layoutBinding.myRecyclerView

    fun setOnRefreshLoadMoreListener(listener: OnRefreshLoadMoreListener?) {
        this.listener = listener
    }

    private fun showProgressDialog() {
        val lifecycleOwner = this.findViewTreeLifecycleOwner()
        // Runs in the view tree's lifecycle scope; with no lifecycle owner the job is null and no
        // progress is shown. After 600 ms it shows the loading state, and it ends itself 6000 ms
        // later.
        lazyProgressJob = lifecycleOwner?.lifecycleScope?.async {
            delay(600)
            ensureActive()
            createLazyProgress()
            delay(6000)
            ensureActive()
            hideProgressDialog()
            cancel()
        }
    }

    private fun hideProgressDialog() {
        // Cancelling before 600 ms have passed keeps the loading state from ever showing.
        lazyProgressJob?.cancel()
    }

    private fun createLazyProgress() {
        // Skips showing the loading state if the job was cancelled in the meantime.
        if (lazyProgressJob != null && lazyProgressJob!!.isCancelled) {
            return
        }
        layoutBinding.loading.showLoading()
    }

    /**
     * 当前加载状态
     */
    val loadStatus: Boolean
        get() = isLoadMore

    /**
     * 页面被系统回收后需要重新创建的数据
     */
    fun <T> isRestoreCreate(
        restoreListener: OnRefreshLoadMoreListener?,
        restoreAdapter: BaseQuickAdapter<T, BaseViewHolder>
    ) {
        // Restores the listener and adapter only when neither is set, so it never overwrites live
        // ones.
        if (adapter == null && listener == null) {
            listener = restoreListener
            setAdapter(restoreAdapter)
        }
    }

    fun setEndText(loadEndText: String) {
        val refreshFooter = layoutBinding.refresh.refreshFooter
        // The end text can only be set on a ClassicsFooter; other footers are left alone.
        if (refreshFooter is ClassicsFooter) {
            refreshFooter.setNoMoreDataText(loadEndText)
        }
    }


    fun interface OnRefreshLoadMoreListener {
        fun OnRefreshLoadMore(isLoadMore: Boolean)
    }

    //修复IndexOutOfBoundsException
    class WrapContentLinearLayoutManager : LinearLayoutManager {
        constructor(context: Context) : super(context)

        /**
         * Any exception thrown during child layout is caught and dropped.
         */
        override fun onLayoutChildren(recycler: RecyclerView.Recycler?, state: RecyclerView.State?) {
            try {
                super.onLayoutChildren(recycler, state)
            } catch (e: java.lang.Exception) {
                // 忽略布局时的异常，避免崩溃
            }
        }
    }
}
