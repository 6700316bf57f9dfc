/*
 * Binds home room cards: title, counts, group, link, followed users and a row of speakers. A tap
 * on the row, or on one of the registered child views, opens that room's chat through startChating
 * with the same source label. convert fills the fixed views and then gathers the room's user and
 * speak members. setUser then rebuilds the speaker row from scratch on each bind.
 */
package com.sylelio.ruzuo.home.adapter

import android.content.Context
import android.text.Html
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.base.library.base.entity.HomeRoomEntity
import com.base.library.base.entity.SpeakMember
import com.base.library.util.FontUtils
import com.base.library.util.dp2px
import com.base.library.view.GroupView
import com.base.library.view.WebLinkView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.sylelio.ruzuo.R
import com.sylelio.ruzuo.home.utils.HomeAdapterManager
import com.sylelio.ruzuo.utils.startChating

class HomeStartAdapter: BaseQuickAdapter<HomeRoomEntity, BaseViewHolder>(R.layout.item_homelist_start,null){
    init {
        // These child views take their own clicks, so they are registered to open the room too.
        addChildClickViewIds(R.id.itemViewLayout,R.id.homelist_user_ll,R.id.homelist_user_ll_group)
        setOnItemClickListener { adapter, view, position ->
            val item=adapter.data[position] as HomeRoomEntity
            // Casting the adapter's context requires it to be a FragmentActivity.
            startChating(context as FragmentActivity,item.room_id,out_app="房间列表")
        }

        setOnItemChildClickListener { adapter, view, position ->
            val item=adapter.data[position] as HomeRoomEntity
            startChating(context as FragmentActivity,item.room_id,out_app="房间列表")
        }
    }
    override fun convert(holder: BaseViewHolder, item: HomeRoomEntity) {
        holder.setText(R.id.homelist_title_tv,item.name)
            .setText(R.id.homelist_speak_tv,item.speak_num)
            .setText(R.id.homelist_all_tv,item.online_num)
            .setGone(R.id.homelist_group,!item.isGroup)
            .setGone(R.id.start_view,if (headerLayoutCount>0) holder.adapterPosition ==0 else holder.adapterPosition ==-1)
            .setGone(R.id.room_public_iv,item.isPublic)

        // The group view is shown only when isGroup is set and a group object exists.
        if (item.isGroup) {
            val groupView = holder.getView<GroupView>(R.id.homelist_group)
            if (item. group != null) {
                groupView.visibility = View.VISIBLE
                groupView.setView(item. group!!)
            } else {
                groupView.visibility = View.GONE
            }
        }
        val titleTv = holder.getView<TextView>(R.id.homelist_title_tv)
        // The title is 16sp when the room has a non-empty link URL, and 18sp otherwise, including
        // when out_url is null.
        if (item.out_url !=null){
            if (!item.out_url?.url.isNullOrEmpty()) {
                titleTv.textSize = 16f
            } else {
                titleTv.textSize = 18f
            }
        }else{
            titleTv.textSize = 18f
        }

        val webLinkView = holder.getView<WebLinkView>(R.id.homelist_weblink)
        webLinkView.setView(item. out_url)
        webLinkView.setBackgroundResource(R.drawable.bg_cf8f8f8_line_r10)

        val followTv = holder.getView<TextView>(R.id.homelist_follow_tv)
        // follow_user is coloured #3A8867 inside HTML. When follow_user_num is 3, the text adds
        // the count, "等3人也在". When it is 1, only "也在" follows the name.
        if (item. follow_user_num > 0) {
            followTv.visibility = View.VISIBLE
            followTv.text = Html.fromHtml(
                "你关注的${FontUtils.setFontColorRED(
                    item.follow_user,
                    "#3A8867"
                )}${if (item.follow_user_num>1)"等${item.follow_user_num}人也在"else "也在"}"
            )
        } else {
            followTv.visibility = View.GONE
        }
        val ll =holder.getView<LinearLayout>(R.id.homelist_user_ll)
        // The room's own user goes first, followed by the speak members in list order.
        val speakMemberList: MutableList<SpeakMember> = mutableListOf()
        if (item.user != null) {
            speakMemberList.add(item.user!!)
        }
        if (!item.speak_member_list.isNullOrEmpty()) {
            speakMemberList.addAll(item.speak_member_list!!)
        }
        setUser(holder.itemView.context, ll, speakMemberList)
    }


    private fun setUser(
        context: Context,
        homelist_user_ll: LinearLayout,
        speak_member_list: List<SpeakMember>?
    ) {
        // Rows are recycled, so the views from an earlier bind are cleared before the new ones are
        // added.
        homelist_user_ll.removeAllViews()
        if (speak_member_list == null || speak_member_list.isEmpty()) {
            return
        }
        // userNum counts the speakers still left and reaches 0 on the last one. index marks the
        // first speaker.
        var userNum=speak_member_list.size
        var index=0
        for (speakMember in speak_member_list) {
            userNum--
            val linearLayout = LinearLayout(context)
            linearLayout.setVerticalGravity(0)
            // Width 0 with weight 1 makes the user view take the full width of its wrapper.
            val lp1 = LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT,1f)
            lp1.gravity= Gravity.LEFT
            val userView = HomeAdapterManager.setUserView(context, speakMember, false)
            linearLayout.addView(userView,lp1)
            val lp2 = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            // Margins for 3 speakers are 24/20dp, 0/20dp and 0/24dp (left/right). A single speaker
            // is index 0, so it gets 24/20dp and never the 24dp end margin.
            when(index){
                0 -> {
                    lp2.setMargins(dp2px(24),0,dp2px(20),0)
                }
                else -> {
                    if (userNum==0){
                        lp2.setMargins(0,0,dp2px(24),0)
                    }else{
                         lp2.setMargins(0,0,dp2px(20),0)
                    }
                }
            }
            homelist_user_ll.addView(linearLayout, lp2)
            index++
        }
    }
}
