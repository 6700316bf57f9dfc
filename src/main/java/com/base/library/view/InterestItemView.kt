/*
 * A ConstraintLayout that shows one interest group entry and lets the user join or leave it. The
 * constructor inflates the layout and wires the click handlers once. setInterestInfo then stores
 * the entity and a display type, and setView chooses the avatar, the follow-button look and which
 * text rows show. A follow click runs onRequestFollowGroup, which asks for confirmation before
 * leaving, then onRequestFollow. That method calls followGroup, writes the new state into the
 * entity, refreshes the button and posts the change on LiveEventBus "EVENT_GROUP".
 */
package com.base.library.view

import android.content.Context
import android.content.res.TypedArray
import android.graphics.Typeface
import android.text.Html
import android.util.AttributeSet
import android.view.View
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat

import com.base.library.R
import com.base.library.base.entity.InterestEntity
import com.base.library.net.ApiServiceManager
import com.base.library.util.color
import com.base.library.util.onRequest
import com.base.library.util.publicDialog
import com.base.library.util.toast
import com.bytedance.applog.tracker.Tracker
import com.jeremyliao.liveeventbus.LiveEventBus

/**
 * desc   : 兴趣部落模块Item
 */
class InterestItemView : ConstraintLayout {
    private var addInterestListener:OnAddInterestListener?=null
    /**
     * When set, this listener also takes over avatar clicks from avatarListener.
     */
    private var itemClickListener:onItemClickListener?=null
    private var itemClick:ConstraintLayout?=null
    /**
     * Typeface style for interestMineTitle. It is 0 when initView runs, so the title starts in the
     * default style until setNameTextStyle is called.
     */
    private var nameTextStyle:Int = 0;
    private var interestTitle:TextView?=null;
    private var interestSubtitle:TextView?=null;
    private var interestTalbel:TextView?=null;
    private var interestDescription:TextView?=null;
    private var itemFollowButton:TextView?=null;
    private var interestAvatar:UserImageView?=null;
    private var avatarListener:OnAvatarListener?=null;
    private var interestMineTitle:TextView?=null;
    private var mInterestEntity:InterestEntity?=null;
    /**
     * Read by setView to pick a branch, and by onRequestFollow to invert the selected state for
     * KEY_INTEREST_RECOMMEND.
     */
    private var interestType:Int = 0//取值见 KEY_INTEREST_* 常量
    /**
     * Only the attribute constructor fills these. A view built in code passes 0 and 0 to
     * setWidthHeight.
     */
    private var mAvatarWidth = 0f;
    private var mAvatarHeight = 0f

    constructor(context: Context) : super(context) {
        initView()
    }

    /**
     * Attributes are read before initView because initView sizes the avatar from them.
     */
    constructor(context: Context, att: AttributeSet?) : super(context, att) {
        var array: TypedArray? = null
        try {
            array = context.obtainStyledAttributes(
                att, R.styleable.InterestItemView, 0, 0
            )
            // getDimension returns pixels, and the fallback 58F is also taken as raw pixels, not
            // dp.
            mAvatarWidth = array.getDimension(R.styleable.InterestItemView_avatar_width,58F)
            mAvatarHeight = array.getDimension(R.styleable.InterestItemView_avatar_height,58F)
        } finally {
            // Recycled in finally, so the TypedArray is released even if reading an attribute
            // throws.
            array?.recycle()
        }
        initView()
    }

    /**
     * 初始化view
     */
    private fun initView() {
        // Inflates straight into this view, so the findViewById calls below search its own
        // children.
        inflate(context, R.layout.view_interest_item_view, this)
        interestTitle = findViewById(R.id.interestTitle)
        interestSubtitle = findViewById(R.id.interestSubtitle)
        interestTalbel = findViewById(R.id.interestTalbel)
        interestDescription = findViewById(R.id.interestDescription)
        itemFollowButton = findViewById(R.id.itemFollowButton)
        interestAvatar = findViewById(R.id.interestAvatar)
        itemClick = findViewById(R.id.itemClick)
        interestMineTitle = findViewById(R.id.interestMineTitle)

        // toInt truncates, so 58.7f becomes 58.
        interestAvatar?.setWidthHeight(mAvatarWidth.toInt(),mAvatarHeight.toInt())
        interestMineTitle?.typeface = Typeface.defaultFromStyle(nameTextStyle)
        itemFollowButton?.setOnClickListener{
            Tracker.onClick(it)
            // Only roles 0 and -1 may toggle following. A null entity also returns here, because
            // null differs from both values.
            if (this.mInterestEntity?.role != 0 && this.mInterestEntity?.role != -1) {
                return@setOnClickListener
            }
            // Blocks repeat taps while a request or dialog is pending. onRequestFollowGroup or the
            // onRequest callbacks turn it back on.
            itemFollowButton?.isClickable = false
            onRequestFollowGroup()
        }
        interestAvatar?.setUserClick {
            Tracker.onClick(it)
            // A non-zero resId marks a local "add" placeholder, which only notifies
            // addInterestListener. The !! throws if setInterestInfo has not been called yet.
            if(this.mInterestEntity!!.resId != 0){
                addInterestListener?.onAddInterestClick()
                return@setUserClick
            }
            // With no item listener, the avatar reports the whole entity. Otherwise it follows the
            // same status rules as the row click.
            if (this.itemClickListener == null){
                avatarListener?.onAvatarListener(mInterestEntity)
            }else{
                // Statuses 1, 3 and 4 only show a toast. Any other status opens the group by its
                // id as a string.
                when(mInterestEntity?.status){
                    1 -> { toast("正在审核中")}
                    3 -> { toast("审核拒绝")}
                    4 -> { toast("已解散")}
                    else -> itemClickListener?.onItemClick(mInterestEntity?.group_id.toString())
                }
            }
        }
        // Behaves like the avatar click, but has no avatarListener fallback.
        itemClick?.setOnClickListener {
            Tracker.onClick(it)
            if(this.mInterestEntity!!.resId != 0){
                addInterestListener?.onAddInterestClick()
                return@setOnClickListener
            }
            when(mInterestEntity?.status){
                1 -> { toast("正在审核中")}
                3 -> { toast("审核拒绝")}
                4 -> { toast("已解散")}
                else -> itemClickListener?.onItemClick(mInterestEntity?.group_id.toString())
            }
        }
    }

    /**
     * 设置兴趣数据及展示类型并刷新界面
     */
    fun setInterestInfo(interestEntity: InterestEntity,type:Int){
        // The type is stored before setView, which reads it.
        interestType = type
        mInterestEntity = interestEntity
        setView()
    }

    /**
     * 分兴趣、频道 设置界面显示
     */
    private fun setView() {
        // A remote portrait gets a border of width 1. A local placeholder resource gets none.
        if (this.mInterestEntity != null && this.mInterestEntity!!.resId == 0) {
            interestAvatar?.setImage(this.mInterestEntity!!.portrait)
            interestAvatar?.setBorderWidth(1f)
        }else{
            interestAvatar?.setImage(this.mInterestEntity!!.resId)
            interestAvatar?.setBorderWidth(0f)
        }
        // role!! throws if role is null. A role above 0 shows a greyed "已加入" with no background.
        // For type 4, the branch below later replaces that background and colour.
        if (mInterestEntity?.role!! > 0) {
            itemFollowButton?.text = "已加入"
            itemFollowButton?.setTextColor(color(R.color.font_blackCCC))
            itemFollowButton?.background = null
        } else {
            itemFollowButton?.text=this.mInterestEntity?.followStatus
            itemFollowButton?.setTextColor(ContextCompat.getColorStateList(context,R.color.color_c333333_white))
            itemFollowButton?.setBackgroundResource(R.drawable.shape_16_follow_interest_gray_black)
            // The subtitle's selected state mirrors isFollow only for entities that have not
            // joined.
            interestSubtitle?.isSelected = mInterestEntity?.isFollow ?: false
        }
        // There is no else branch, so an unknown type keeps the visibilities set earlier.
        when (interestType) {
            0 -> {//我的兴趣部落
                interestSubtitle?.visibility = View.GONE
                interestTalbel?.visibility = View.GONE
                interestDescription?.visibility = View.GONE
                itemFollowButton?.visibility = View.GONE
                interestMineTitle?.visibility = View.VISIBLE
                // Type 0 writes only interestMineTitle. interestTitle keeps whatever text it held
                // before.
                interestMineTitle?.text = Html.fromHtml(mInterestEntity!!.name)//标题
            }
            1 ->{//全网通用兴趣
                interestDescription?.visibility = View.GONE//描述
                interestMineTitle?.visibility = View.GONE
                interestTalbel?.visibility = View.GONE;
                interestSubtitle?.visibility = View.VISIBLE
                itemFollowButton?.visibility = View.VISIBLE
                itemFollowButton?.isSelected = mInterestEntity?.isFollow ?: false
                interestTitle?.text = Html.fromHtml(mInterestEntity!!.name)
                val follow = mInterestEntity!!.follow
                val totalMember = mInterestEntity!!.total_member
                interestSubtitle?.text = getInterestBaseInfo()
                // The tag is hidden first and shown only for a non-empty remind_label, so a reused
                // view does not keep an old label.
                var remindLabel = mInterestEntity?.remind_label.isNullOrEmpty()
                if (!remindLabel) {
                    interestTalbel?.visibility = View.VISIBLE;
                    interestTalbel?.text = this.mInterestEntity?.remind_label
                }
            }
            2 -> {//兴趣广场
                interestMineTitle?.visibility = View.GONE
                interestSubtitle?.visibility = View.VISIBLE
                interestTalbel?.visibility = View.GONE;
                interestDescription?.visibility = View.VISIBLE
                itemFollowButton?.visibility = View.VISIBLE
                itemFollowButton?.isSelected = mInterestEntity?.isFollow ?: false
                // Unlike the other types, the name is set as plain text without Html.fromHtml.
                interestTitle?.text = mInterestEntity!!.name
                interestSubtitle?.text = getInterestBaseInfo()
                interestDescription?.text = Html.fromHtml(mInterestEntity!!.introduce)
                var remindLabel = mInterestEntity?.remind_label.isNullOrEmpty()
                if(!remindLabel){
                    interestTalbel?.visibility = View.VISIBLE;
                    interestTalbel?.text = this.mInterestEntity?.remind_label
                }
            }
            3 -> { //创建频道
                interestSubtitle?.visibility = View.GONE
                interestTalbel?.visibility = View.GONE
                interestDescription?.visibility = View.GONE
                itemFollowButton?.visibility = View.GONE
                interestMineTitle?.visibility = View.GONE
                // The subtitle is hidden above and shown again here, so it ends visible and shows
                // the member count only.
                interestSubtitle?.visibility = View.VISIBLE
                interestTitle?.text = Html.fromHtml(mInterestEntity!!.name)//标题
                interestSubtitle?.text = getInterestBaseInfo(true)
            }
            4 -> { // 推荐部落
                interestDescription?.visibility = View.GONE//描述
                interestMineTitle?.visibility = View.GONE
                interestTalbel?.visibility = View.GONE;
                interestSubtitle?.visibility = View.VISIBLE
                itemFollowButton?.visibility = View.VISIBLE
                itemFollowButton?.isSelected = !(mInterestEntity?.isFollow ?: false)
                interestTitle?.text = Html.fromHtml(mInterestEntity!!.name)
                itemFollowButton?.setBackgroundResource(R.drawable.shape_15_follow_white_green)//可取消关注背景
                itemFollowButton?.setTextColor(ContextCompat.getColorStateList(context,R.color.color_c3a8867_white))//可取消关注文字颜色
                val follow = mInterestEntity!!.follow
                val totalMember = mInterestEntity!!.total_member
                interestSubtitle?.text = getInterestBaseInfo()
            }
        }
    }
    /**
     * 获取兴趣关注的基本信息
     */
    private fun getInterestBaseInfo(isRoom:Boolean = false):String {
        // Example: follow 12 and total_member 30 give "关注:12   成员:30". With isRoom the result is
        // "成员:30".
        val buffer = StringBuffer()
        if(isRoom){
            buffer.append("成员:" + mInterestEntity!!.total_member)
        }else{
            buffer.append("关注:" + mInterestEntity!!.follow + "   成员:" + mInterestEntity!!.total_member)
        }
        return buffer.toString()
    }
    /**
     * 维护兴趣部落
     */
    private fun onRequestFollowGroup() {
        if (mInterestEntity == null) {
            toast("操作失败")
            return
        }
        // Following leads to "-1" (leave). Not following leads to "1" (join).
        val joinType = if (mInterestEntity!!.isFollow) "-1" else "1"// 是否为退出兴趣圈 1加入 -1退出
        if (joinType == "-1") {
            // Leaving goes through publicDialog, which is given onRequestFollow as a lambda, "确定"
            // and "点错了".
            context.publicDialog("确认取消关注吧吗", "取关后，不会再收到关于这个吧的通知", {
                onRequestFollow(joinType)
            }, "确定", "点错了")
            // The button is enabled again right after the dialog call, so it can be tapped while
            // the dialog is still open.
            itemFollowButton?.isClickable = true
        } else {
            onRequestFollow(joinType)
        }

    }
    /**
     * 维护兴趣部落
     */
    private fun onRequestFollow(act: String) {
        onRequest(ApiServiceManager.getMimeClient()
                .followGroup(mInterestEntity!!.group_id.toString(), act), {
            itemFollowButton?.isClickable = true
            // Leaving stores 2 in is_follow and joining stores 1. The button then re-reads
            // isFollow and followStatus from the entity.
            val status = if (act == "-1") 2 else 1
            mInterestEntity?.is_follow = status
            itemFollowButton?.isSelected = if (interestType == KEY_INTEREST_RECOMMEND) !(mInterestEntity?.isFollow ?: false) else (mInterestEntity?.isFollow ?: false)
            itemFollowButton?.text=mInterestEntity?.followStatus
            // Other screens get a new entity carrying only group_id, with the status 1 or 2 placed
            // in its follow field.
            LiveEventBus.get<InterestEntity>("EVENT_GROUP")
                .post(InterestEntity(group_id = mInterestEntity!!.group_id, follow = status))
        }, {
            // On failure the button is enabled again and the server message is shown. The entity
            // is left unchanged.
            itemFollowButton?.isClickable = true
            toast(it.msg)
        })
    }
    /**
     * 设置名称样式
     */
    public fun setNameTextStyle(style:Int){
        // Applied to the title at once, since initView does not run again.
        nameTextStyle = style;
        interestMineTitle?.typeface = Typeface.defaultFromStyle(style)
    }

    /**
     * 设置头像点击监听
     */
    fun setOnAvatarListener(listener: OnAvatarListener) {
        this.avatarListener = listener;
    }

    /**
     * 设置添加兴趣监听
     */
    fun setOnAddInterestListener(listener: OnAddInterestListener) {
        this.addInterestListener = listener;
    }
    /**
     * 设置点击监听
     */
    fun setOnItemClickListener(listener: onItemClickListener) {
        // Once this is set, avatar clicks stop reaching avatarListener and use the status rules
        // instead.
        this.itemClickListener = listener;
    }

    /**
     * These values match the branches of setView: 0 mine, 1 common, 2 square, 3 room, 4 recommend.
     */
    companion object {
        const val KEY_INTEREST_MINE = 0; // 我的兴趣部落
        const val KEY_INTEREST_COMMON = 1; // 全网通用兴趣
        const val KEY_INTEREST_ALL = 2; // 兴趣广场
        const val KEY_INTEREST_ROOM = 3; // 创建频道
        const val KEY_INTEREST_RECOMMEND = 4; // 推荐部落
    }

    /**
     * Receives the entity on an avatar click when no item listener is set.
     */
    interface OnAvatarListener{
        fun onAvatarListener(mInterestEntity: InterestEntity?);
    }
    /**
     * Fired by avatar or row clicks on an entry with a non-zero resId.
     */
    interface OnAddInterestListener{
        fun onAddInterestClick();
    }
    /**
     * Receives group_id as a string when the status allows opening the group.
     */
    interface onItemClickListener{
        fun onItemClick(groupId:String);
    }
}
