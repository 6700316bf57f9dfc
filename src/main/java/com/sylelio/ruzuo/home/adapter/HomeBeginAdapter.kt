/*
 * Binds each home room entity to a list row and handles taps on the row and its child views. A row
 * shows the title, want count, group info, web link, speaker avatars, vote options, followed
 * users, a start or want button and a new-room red dot. Button taps call the backend through
 * onRequest and then update or remove the item. The red dot depends on the roomId threshold from
 * setId, the item's showRedDot flag and the row view's tag, and notifyRedDot stores the highest
 * seen id in MMKV. Vote results from other screens reach rows only after eventVote has been called
 * with a lifecycle owner.
 */
package com.sylelio.ruzuo.home.adapter

import android.app.Activity
import android.content.Context
import android.text.Html
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import com.base.library.adapter.BaseRuZuoQuickAdapter
import com.base.library.base.BaseActivity
import com.base.library.base.entity.HomeRoomEntity
import com.base.library.base.entity.SpeakMember
import com.base.library.base.entity.VoteOptionsBean
import com.base.library.net.ApiServiceManager
import com.base.library.net.utils.CacheUtil
import com.base.library.util.FontUtils
import com.base.library.util.MMKVUtils
import com.base.library.util.NotificationUtil
import com.base.library.util.ToastExt
import com.base.library.util.dp2px
import com.base.library.util.onRequest
import com.base.library.util.publicDialog
import com.base.library.view.GroupView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.base.library.view.VoteView
import com.base.library.view.WebLinkView
import com.jeremyliao.liveeventbus.LiveEventBus
import com.sylelio.ruzuo.R
import com.sylelio.ruzuo.group.GroupDetailFragment
import com.sylelio.ruzuo.home.utils.HomeAdapterManager
import com.sylelio.ruzuo.home.utils.ListRoomDialogManager
import com.sylelio.ruzuo.utils.isCreRoom
import com.sylelio.ruzuo.utils.realStartChating
import com.sylelio.ruzuo.utils.setAudioPermission

/**
 * 首页全平台列表
 * group是否显示组织信息
 * showStartView是否显示第一项顶部的布局划分线
 */
class HomeBeginAdapter(val group:Boolean = true,val showStartView:Boolean = true) :
    BaseRuZuoQuickAdapter<HomeRoomEntity>(
        R.layout.item_homelist_begin
    ) {

    /**
     * Told after a room started from its button has been removed from the list.
     */
    private var removeItemNotify: onRemoveItemNotifyListener? = null
    /**
     * Red-dot threshold: only rooms whose numeric id is greater than this can show a dot, so the
     * default 0 lets every room by another user qualify.
     */
    private var roomId = 0
    private var isShowLabel = true

    init {
        // Only these registered ids reach the child-click listener below; other child views fall
        // through to the row click.
        addChildClickViewIds(
            R.id.homelist_btn,
            R.id.homelist_group,
            R.id.homelist_user_ll,
            R.id.homelist_weblink
        )
        setOnItemClickListener { _, _, position ->
            ListRoomDialogManager.getInstance().showRoomInfoDialog(context as Activity, data[position], this)
        }
        // Any child tap first marks the item's dot as seen and rebinds the row, whichever branch
        // runs next.
        setOnItemChildClickListener { _, view, position ->
            //点击后标记红点已显示
            data[position].showRedDot = true
            notifyItemChanged(position)
            when (view.id) {
                R.id.homelist_btn -> {
                    // Three button states: start_but 1 starts the room, want_status 1 cancels a
                    // want (act 2), anything else registers a want (act 1).
                    if (getItem(position).start_but == 1) {//开始
                        if (!isCreRoom(true)) return@setOnItemChildClickListener
                        setAudioPermission(context) {
                            // The progress dialog opens before the confirm dialog. It is hidden on
                            // success or cancel inside cancelReserveRoom, or by the error callback
                            // here.
                            showProgressDialog()
                            // Operate "3" makes cancelReserveRoom ask for confirmation and start
                            // the chat before success runs.
                            cancelReserveRoom(
                                getItem(position).room_id.toString(), "2", "3",
                                getItem(position).auth.toString(),
                                {
                                    // Uses the position captured at click time, then tells the
                                    // listener the list shrank.
                                    removeAt(position)
                                    removeItemNotify?.removeItemNotify()
                                },
                                { _, msg ->
                                    hideProgressDialog()
                                    showToast(msg)
                                },
                                context as Activity
                            )
                        }

                    } else if(getItem(position).want_status == 1){//我想来取消
                        dialogRoomWant(getItem(position).room_id.toString(), 2) {
                            changeJoinBtnStatus(position)
                        }
                    }else {//想来
                        // The notification prompt appears at most once, because the flag defaults
                        // to true and is cleared before the dialog. On that tap no want request is
                        // sent, so the user must tap again.
                        if (!NotificationUtil.isNotifyEnabled(context)
                            && MMKVUtils.get()
                                .decodeBoolean("NOTIFICATIONSETTING", true)
                        ) {
                            MMKVUtils.get()
                                .encode("NOTIFICATIONSETTING", false)
                            context.publicDialog(
                                "建议开启通知权限",
                                "用于发起人创建房间后，可以收到提醒通知\n避免错过精彩讨论",
                                {
                                    NotificationUtil.startNotificationSetting(
                                        context
                                    )
                                },
                                "去开启",
                                "暂不"
                            )
                        } else {
                            dialogRoomWant(getItem(position).room_id.toString(), 1) {
                                changeJoinBtnStatus(position)
                            }
                        }
                    }
                }

                R.id.homelist_group -> {
                    val group = data[position].group
                    present(GroupDetailFragment.newInstance(group?.group_id.toString()))
                }

                R.id.homelist_user_ll -> {
                    ListRoomDialogManager.getInstance().showRoomInfoDialog(context as Activity, data[position], this@HomeBeginAdapter)
                }

                R.id.homelist_weblink -> {
                    view as WebLinkView
                    view.startActivity((context as? BaseActivity<*, *>)!!)
                }
            }
        }
    }

    override fun convert(holder: BaseViewHolder, item: HomeRoomEntity) {
        // start_view is hidden only for position 0 when showStartView is false. The public icon is
        // hidden for public rooms.
        holder.setText(R.id.homelist_title_tv, item.name)
            .setText(
                R.id.homelist_ponder_tv,
                "${item.want_num}人想来"
            )//想来数
            .setVisible(R.id.homelist_ponder_tv, item.want_num > 0)
            .setGone(R.id.homelist_group, !item.isGroup || !group)
            .setGone(R.id.room_public_iv, item.isPublic)
            .setGone(R.id.start_view, holder.adapterPosition == 0 && !showStartView)
        //组织信息
        val group = holder.getView<GroupView>(R.id.homelist_group)
        val weblinkView = holder.getView<WebLinkView>(R.id.homelist_weblink)
        // The local val group shadows the property, so this.group is the constructor flag. Group
        // data is set only when both the item and the adapter allow it.
        if (item.isGroup && this.group) {
            group.setView(item.group!!, item.start_atcn ?: "")
        }
        val tvTitle = holder.getView<TextView>(R.id.homelist_title_tv)
        // A title above a web link with a non-empty url uses 16sp; any other title uses 18sp.
        if (item.out_url != null && !item.out_url?.url.isNullOrEmpty()) {
            tvTitle.textSize = 16f
        } else {
            tvTitle.textSize = 18f
        }
        weblinkView.setView(item.out_url)
        //用户
        val userLl = holder.getView<LinearLayout>(R.id.homelist_user_ll)
        // The creator comes first, followed by the invited users in list order.
        val newList = mutableListOf<SpeakMember>()
        if (item.user != null) {
            newList.add(item.user!!)
        }
        if (item.invite_user?.isNotEmpty() == true) {
            newList.addAll(item.invite_user!!)
        }
        setUser(holder.itemView.context, userLl, newList)
        //投票
        val voteView = holder.getView<VoteView>(R.id.homelist_vote)
        // Votes show only with at least two options; a null option list counts as zero.
        if ((item.vote_options?.size ?: 0) > 1) {
            voteView.visibility = View.VISIBLE
            voteView.setOptions(item.vote_options)
        } else {
            voteView.visibility = View.GONE
        }
        //关注者
        val follow = holder.getView<TextView>(R.id.homelist_follow_tv)
        // For example, follow_user_num 3 gives "你关注的" + the green name + "等3人也想来", and 1 gives the
        // name + "也想来".
        if (item.follow_user_num > 0) {
            follow.visibility = View.VISIBLE
            follow.text = Html.fromHtml(
                "你关注的" + FontUtils.setFontColorRED(
                    item.follow_user,
                    "#3A8867"
                ) + if (item.follow_user_num > 1) "等${item.follow_user_num}人也想来" else "也想来"
            )
        } else {
            follow.visibility = View.GONE
        }
        //开启/想来按钮
        val joinBtn = holder.getView<TextView>(R.id.homelist_btn)
        val wantTv = holder.getView<TextView>(R.id.homelist_ponder_tv)
        // start_but takes priority over want_status: a startable room shows "开启" even if the user
        // already wants it.
        if (item.start_but == 1) {
            joinBtn.text = "开启"
            joinBtn.setTextColor(holder.itemView.resources.getColor(R.color.common_green_theme))
            joinBtn.setBackgroundResource(R.drawable.shape_round_18_green_stroke_white_solid)
        } else if (item.want_status == 1) {
            joinBtn.text = "已想来"
            joinBtn.setTextColor(holder.itemView.resources.getColor(R.color.common_green_theme))
            joinBtn.setBackgroundResource(R.drawable.shape_round_18_green_stroke_white_solid)
        } else {
            joinBtn.text = "想来"
            joinBtn.setTextColor(holder.itemView.resources.getColor(R.color.white))
            joinBtn.setBackgroundResource(R.drawable.bg_c3a8867_r18)
        }
        //新房间提醒红点
        group.setRedDot(View.GONE)
        // The tag is set only the first time this view is bound and then moves with the view. Once
        // a dot has shown on a view, its tag stays true for any later item bound to it.
        if (holder.itemView.tag == null) {
            holder.itemView.tag = item.showRedDot
        }
        // Covers a non-numeric id in toInt() and a non-Boolean tag; either is printed and the dot
        // stays hidden.
        try {
            if (item.user?.user_id != CacheUtil.getUser()?.user_id) {
                // Example: roomId 100, item id 120, showRedDot false and tag false show the dot,
                // then set both the flag and the tag to true so the next bind hides it.
                if (item.id.toInt() > roomId) {//房间id大于记录的房间id时才需要判断
                    if (!item.showRedDot) {//如果没显示过
                        val tag = holder.itemView.tag as Boolean
                        if (!tag) {//如果没有展示过
                            group.setRedDot(View.VISIBLE)
                            item.showRedDot = true
                            holder.itemView.tag = item.showRedDot
                        }
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Clears the container and adds one view per member. The first gets a left margin of 24dp and
     * a right margin of 20dp, the last a right margin of 24dp and the rest 20dp. A single member
     * takes the first branch and so ends with 20dp on the right.
     */
    private fun setUser(
        context: Context,
        homelist_user_ll: LinearLayout,
        invite_user: List<SpeakMember>
    ) {
        homelist_user_ll.removeAllViews()
        invite_user.forEachIndexed { index, speakMember ->
            val params = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            )
            if (index == 0) {
                params.leftMargin = 24.dp2px()
                params.rightMargin = 20.dp2px()
            } else if (index == invite_user.lastIndex) {
                params.rightMargin = 24.dp2px()
            } else {
                params.rightMargin = 20.dp2px()
            }
            val inviteUser = HomeAdapterManager.setUserView(context, speakMember,false)
            homelist_user_ll.addView(inviteUser, params)
        }
    }

    /**
     * Flips the item's want state locally only after the request succeeded, then redraws every
     * row.
     */
    private fun changeJoinBtnStatus(position: Int) {
        getItem(position).toggleWant()
        notifyDataSetChanged()
    }

    /**
     * The act values come from the callers: 1 adds a want and 2 removes it. A failure only toasts
     * the server message and leaves the item unchanged.
     */
    private fun dialogRoomWant(room_id: String, act: Int, success: () -> Unit = {}) {
        onRequest(
            ApiServiceManager.homeClient.roomWant(room_id, act),
            { success() },
            { ToastExt.showShort(it.msg) })
    }

    /**
     * With operate "3" the request is sent only after the user confirms. The returned
     * join_data.room_info.id opens the chat before success runs, and a null response reports error
     * code 0. Any other operate value sends the request immediately.
     */
    private fun cancelReserveRoom(
        room_id: String,
        mode: String,
        operate: String,
        auth: String,
        success: () -> Unit = {},
        error: (errorCode: Int, msg: String) -> Unit = { _, _ -> },
        activity: Activity
    ) {
        if (operate == "3") {
            activity.publicDialog("确认现在开启房间吗", "邀请的人和想来的人会收到房间开启的通知", {
                onRequest(
                    ApiServiceManager.client.cancelReserveRoom(room_id, mode, operate, auth),
                    {
                        hideProgressDialog()
                        it?.let {
                            realStartChating(
                                activity,
                                it.join_data.room_info.id
                            )
                            success()
                        } ?: error(0, "数据错误进入房间失败")
                    },
                    { error(it.code, it.msg ?: "") })
            }, "确认开启", "取消", cancelListener = { hideProgressDialog() })
            return
        }
        onRequest(ApiServiceManager.client.cancelReserveRoom(
            room_id,
            mode,
            operate,
            auth
        ), { success() }, { error(it.code, it.msg ?: "") })
    }

    /**
     * Only stores the threshold; rows already bound keep their dot until rebound.
     */
    fun setId(id: Int) {
        this.roomId = id
    }

    fun setIsShowLabel(isShow: Boolean) {
        this.isShowLabel = isShow
    }

    /**
     * 排序房间id,返回最后位置房间Id大小
     */
    fun sortByRoomId(): Int {
        // Sorts a copy so the adapter's order is left unchanged. Ids that fail to parse become
        // null and sort first.
        val list = mutableListOf<HomeRoomEntity>()
        list.addAll(data)
        if (list.size > 1) {
            list.sortBy { it.id.toIntOrNull() }
        }
        // Requires non-empty data, since last() throws on an empty list. For ids "5", "12", "9" it
        // returns 12.
        return list.last().id.toInt()
    }

    /**
     * Stores the largest id seen. For example, a stored 100 with item id 120 becomes 120, while an
     * item id of 90 leaves 100.
     */
    fun notifyRedDot(position: Int) {
        data[position].showRedDot = true
        val roomId = MMKVUtils.get().decodeInt("HOMEBEGIN_ID", 0) ?: 0
        if (roomId < data[position].id.toInt()) {
            MMKVUtils.get().encode("HOMEBEGIN_ID", data[position].id.toInt())
        }
        notifyItemChanged(position)
    }

    fun setRemoveItemNotifyListener(listener: onRemoveItemNotifyListener?) {
        removeItemNotify = listener
    }

    interface onRemoveItemNotifyListener {
        fun removeItemNotify()
    }

    /**
     * Each call adds another observer for the owner's lifecycle, so it should run once per owner.
     */
    fun eventVote(l: LifecycleOwner) {
        LiveEventBus
            .get("EVENT_VOTE", VoteOptionsBean::class.java)
            .observe(l, object : Observer<VoteOptionsBean> {
                override fun onChanged(bean: VoteOptionsBean) {
                    // An event with a null or empty state list is ignored.
                    if (bean?.state.isNullOrEmpty() == true) return
                    if (!data.isNullOrEmpty()) {
                        var isChanged = false
                        // Matches options by id across every room and copies total and is_voted.
                        // If any option matched, one full refresh follows.
                        data.forEach { homeRoomEntity ->
                            if (homeRoomEntity.vote_options.isNullOrEmpty()) return@forEach
                            homeRoomEntity.vote_options?.forEach { voteOptions ->
                                val options = bean?.state?.find { it.id == voteOptions.id }
                                if (options != null) {
                                    voteOptions.total = options.total
                                    voteOptions.is_voted = options.is_voted
                                    isChanged = true
                                }
                            }
                        }
                        if (isChanged) {
                            notifyDataSetChanged()
                        }
                    }
                }
            })

    }
}
