/*
 * Binds GroupEntity rows in a group list: portrait, name, introduction, follower and member
 * counts, plus optional label and remind texts. The follow button is registered as a child click
 * view, so taps on it reach the adapter's child-click listener instead of the row's item click.
 * The button's text, color and background depend on the item's role and follow flag.
 */
package com.sylelio.ruzuo.group.adapter

import android.graphics.Color
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.base.library.base.entity.GroupEntity
import com.base.library.view.UserImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.sylelio.ruzuo.R

class GroupListAdapter : BaseQuickAdapter<GroupEntity, BaseViewHolder>(R.layout.item_group_list) {
    init {
        addChildClickViewIds(R.id.is_follow_tv)
    }

    override fun convert(holder: BaseViewHolder, item: GroupEntity) {
        holder.getView<UserImageView>(R.id.group_head).setImage(item.portrait)

        holder.getView<TextView>(R.id.group_name_et).text = item.name
        holder.getView<TextView>(R.id.group_introduction_tv).text = item.introduce
        holder.getView<TextView>(R.id.group_followers_tv).text =
            "关注:${item.follow}"
        holder.getView<TextView>(R.id.group_member_tv).text =
            "成员:${item.total_member}"
        val groupRemindTv = holder.getView<TextView>(R.id.group_remind_tv)!!
        val textView = holder.getView<TextView>(R.id.interestTalbel)!!
        val followsTv = holder.getView<TextView>(R.id.is_follow_tv)
        // Role 0 shows 关注 or 已关注 from is_follow, with the selected state driving the color state
        // list and background; any other role shows 已加入 in gray.
        if (item.role == 0) {
            followsTv.setTextColor(
                ContextCompat.getColorStateList(
                    context,
                    R.color.color_c333333_white
                )
            )
            followsTv.setBackgroundResource(R.drawable.shape_16_follow_interest_gray_black)
            if (item.is_follow == 1) {
                followsTv.text = "已关注"
                followsTv.isSelected = true
            } else {
                followsTv.setText("关注")
                followsTv.isSelected = false
            }
        } else {
            followsTv.text = "已加入"
            followsTv.setTextColor(
                Color.parseColor("#cccccc")
            )
            // Resource 0 clears the background, so a recycled row that showed the follow pill for
            // a role 0 item loses it.
            followsTv.setBackgroundResource(0)
        }

        // Both optional texts are set GONE when null or empty and VISIBLE otherwise, so a recycled
        // holder never keeps a label from an earlier item.
        if (item.remind_label.isNullOrEmpty()) {
            textView.visibility = View.GONE
        } else {
            textView.visibility = View.VISIBLE
            textView.text = item.remind_label
        }

        if (item.remind.isNullOrEmpty()) {
            groupRemindTv.visibility = View.GONE
        } else {
            groupRemindTv.visibility = View.VISIBLE
            groupRemindTv.text = item.remind
        }
    }
}
