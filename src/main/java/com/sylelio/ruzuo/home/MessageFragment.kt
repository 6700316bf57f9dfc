/*
 * Message tab screen. A header with four entry rows and a notification prompt sits above a list of
 * interaction messages that can be refreshed and paged. A refresh reloads page 1 and the notice
 * counts; load-more asks for the page the list reports. The first page is cached through
 * CacheDataManager, and the cache is shown until real data arrives. Badge counts come from the
 * sticky EVENT_MESSAGE bus event, and the notification prompt is checked again on every onResume.
 */
package com.sylelio.ruzuo.home

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import com.base.library.base.BaseFragment
import com.base.library.base.entity.NoticeEntity
import com.base.library.base.entity.NoticeSubMessageEntity
import com.base.library.navigation.NavigationActivity
import com.base.library.util.CacheDataManager
import com.base.library.util.NotificationUtil
import com.jeremyliao.liveeventbus.LiveEventBus
import com.sylelio.ruzuo.R
import com.sylelio.ruzuo.databinding.FragmentMessageBinding
import com.sylelio.ruzuo.databinding.HeadHomemessageBinding
import com.sylelio.ruzuo.group.GroupApplyFragment
import com.sylelio.ruzuo.home.adapter.MessageAdapter
import com.sylelio.ruzuo.home.view.MyRecyclerView
import com.sylelio.ruzuo.mine.FansFragment
import com.sylelio.ruzuo.utils.messageJump
import kotlinx.coroutines.launch

/**
 * 消息（底部第四个标签）：头部是粉丝、入吧申请、系统消息、小助手四个入口和通知开关提示，
 * 下面是互动消息列表。
 */
class MessageFragment : BaseFragment<MainHomeViewModel, FragmentMessageBinding>() {

    companion object {
        fun newInstance(): MessageFragment {
            return MessageFragment()
        }
    }

    private val listAdapter by lazy { MessageAdapter() }
    /**
     * Null until initView inflates it; onResume and setHeadNotice do nothing with the header while
     * it is null.
     */
    private var head: HeadHomemessageBinding? = null

    override fun getLayoutId(): Int = R.layout.fragment_message

    override fun getStatusBarColor(): Int = R.color.white

    override fun getStatusBarDarkFont(): Boolean = true

    override fun initView(view: View, savedInstanceState: Bundle?) {
        // Without a binding, nothing is set up, not even the observers.
        val binding = binding ?: return
        binding.roomName.text = getString(R.string.main_message)
        binding.roomRead.text = "全部已读"
        binding.roomRead.setOnClickListener {
            if (isFastClick()) return@setOnClickListener
            // 服务器置为已读后重新拉取角标（messageRead → notice）
            listAdapter.messageRead()
            viewModel.messageRead()
        }

        val headBinding = HeadHomemessageBinding.inflate(layoutInflater)
        head = headBinding
        headBinding.itemMsgtitleTv.text = "粉丝"
        headBinding.itemGrouptitleTv.text = "入吧申请"
        headBinding.itemSystemtitleTv.text = "系统消息"
        headBinding.itemZhushoutitleTv.text = "小助手"
        headBinding.headNotificationTv.text = "开启通知"
        headBinding.headNotificationTv2.text = "及时收到新消息提醒"
        headBinding.headNotificationBtn.text = "去开启"
        headBinding.headMsgCl.setOnClickListener { if (!isFastClick()) present(FansFragment.newInstance()) }
        headBinding.headGroupCl.setOnClickListener { if (!isFastClick()) present(GroupApplyFragment()) }
        headBinding.headSystemCl.setOnClickListener { if (!isFastClick()) present(MessageSystemFragment.newInstance()) }
        headBinding.headZhushouCl.setOnClickListener { if (!isFastClick()) present(MessageAssistantFragment.newInstance()) }
        // Opens the system notification settings; when the user comes back, onResume reads
        // isNotifyEnabled again and hides the prompt if notifications are now on.
        headBinding.headNotificationBtn.setOnClickListener {
            NotificationUtil.startNotificationSetting(requireContext())
        }
        listAdapter.addHeaderView(headBinding.root)
        // No empty page: the entries in the header stay when the list is empty.
        listAdapter.isUseEmpty = false
        listAdapter.setOnItemClickListener { _, _, position ->
            if (isFastClick()) return@setOnItemClickListener
            val item = listAdapter.getItem(position)
            // Items without ext or jump_type ignore the click.
            val jumpType = item.ext?.jump_type ?: return@setOnItemClickListener
            // The item type is passed as a string, so type 3 becomes "3".
            messageJump(
                requireActivity() as NavigationActivity,
                jumpType,
                item.ext?.private_id,
                item.ext?.jump_address,
                item.special_params,
                "消息",
                null,
                null,
                "${item.type}"
            )
        }

        binding.recyclerView.setEndText("没有更多消息了")
        binding.recyclerView.setAdapter(listAdapter)
        binding.recyclerView.setOnRefreshLoadMoreListener(object : MyRecyclerView.OnRefreshLoadMoreListener {
            // Load-more passes recyclerView.page as it stands. A refresh always asks for page 1
            // and also reloads the badge counts through notice().
            override fun OnRefreshLoadMore(isLoadMore: Boolean) {
                if (isLoadMore) {
                    viewModel.message(binding.recyclerView.page)
                } else {
                    viewModel.message(1)
                    viewModel.notice()
                }
            }
        })

        // Each response either fills the list or shows its error in the list.
        viewModel.messageListLiveData.observe(viewLifecycleOwner) {
            if (it.isSuccess()) {
                val list = it.data?.data
                // Only the first page is cached, so the tab opens with it next time.
                if (!this.binding!!.recyclerView.isLoadMore) {
                    // A null list is passed to the cache as null, and the write runs in the
                    // fragment's lifecycleScope.
                    lifecycleScope.launch { CacheDataManager.setMessageFragmentCache(list?.toMutableList()) }
                }
                this.binding?.recyclerView?.setData(list)
            } else {
                this.binding?.recyclerView?.error(it.error)
            }
        }

        // 角标：与底部标签同一份公告数据
        LiveEventBus.get<Any>("EVENT_MESSAGE").observeSticky(viewLifecycleOwner, Observer<Any> {
            // Payloads that are not NoticeEntity are ignored.
            if (it is NoticeEntity) setHeadNotice(it)
        })

        // The cached first page shows until the first answer arrives.
        viewLifecycleOwner.lifecycleScope.launch {
            // The isEmpty check keeps the cache from overwriting a response that arrived before
            // the cache read finished.
            val cache = CacheDataManager.getMessageFragmentCache()
            // A null or empty cache leaves the list as it is.
            if (!cache.isNullOrEmpty() && listAdapter.data.isEmpty()) {
                listAdapter.setNewInstance(cache)
            }
        }
    }

    override fun lazyLoadData() {
        // The first load goes through the same refresh path as pull-to-refresh.
        message()
    }

    override fun onResume() {
        super.onResume()
        // The prompt shows only while notifications are disabled.
        head?.headNotificationCl?.visibility =
            if (NotificationUtil.isNotifyEnabled(requireContext())) View.GONE else View.VISIBLE
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // Each time the tab is shown again, message() runs, just as on the first lazy load.
        if (!hidden) message()
    }

    /**
     * 刷新消息列表和角标
     */
    fun message() {
        binding?.recyclerView?.refresh(false)
    }

    private fun setHeadNotice(notice: NoticeEntity) {
        // Notices that arrive before the header is inflated are dropped.
        val head = head ?: return
        val sub = notice.message?.sub
        // Each row takes its own sub entry: fans, group, system and helper, in header order. A
        // missing message or sub counts as zero for all four.
        setCount(head.headMsgnumberTv, head.headMsgtimeIv, sub?.fans)
        setCount(head.headGroupnumberTv, head.headGrouptimeIv, sub?.group)
        setCount(head.headSystemnumberTv, head.headSystemtimeIv, sub?.system)
        setCount(head.headZhushounumberTv, head.headZhushoutimeIv, sub?.helper)
    }

    /**
     * A count shows as a number; otherwise a red_num shows as a dot; otherwise neither shows.
     */
    private fun setCount(number: TextView, dot: ImageView, count: NoticeSubMessageEntity?) {
        // Example: num 150 shows "99+" with no dot; num 0 with red_num 2 shows only the dot; num 0
        // with red_num 0 hides both. A null count acts like zero for both.
        val num = count?.num ?: 0
        number.visibility = if (num > 0) View.VISIBLE else View.GONE
        number.text = if (num > 99) "99+" else num.toString()
        dot.visibility = if (num <= 0 && (count?.red_num ?: 0) > 0) View.VISIBLE else View.GONE
    }
}
