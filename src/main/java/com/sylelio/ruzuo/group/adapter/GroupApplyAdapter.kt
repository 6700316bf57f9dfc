/*
 * Renders group join requests, each row showing the applicant, the target group, an optional
 * inviter line and an agree button labelled from the request status. A section header view is
 * shown on the first read request that follows unread ones, found by comparing each item with the
 * one before it in data.
 */
package com.sylelio.ruzuo.group.adapter

import android.widget.TextView
import com.base.library.base.entity.GroupApplyEntity
import com.base.library.view.UserImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.sylelio.ruzuo.R

class GroupApplyAdapter : BaseQuickAdapter<GroupApplyEntity, BaseViewHolder>(R.layout.adapter_groupapply_item) {

    override fun convert(holder: BaseViewHolder, item: GroupApplyEntity) {
        holder.setText(R.id.group_name_tv, item.target_info?.name)
            .setText(R.id.group_info_tv, item.target_info?.one_sentence_introduction)
            .setText(R.id.group_head_tv, item.group?.name)
        holder.getView<UserImageView>(R.id.group_user_uiv).setImage(item.target_info?.portrait)
        holder.getView<UserImageView>(R.id.group_head_uiv).setImage(item.group?.portrait)
        // Invitations get a line naming the inviting member; other requests hide it with GONE so
        // it takes no space.
        if (item.isInvitation()) {
            holder.setVisible(R.id.group_from_tv, true)
            holder.setText(R.id.group_from_tv, "来自成员“${item.source_info?.name}”的邀请")
        } else {
            holder.setGone(R.id.group_from_tv, true)
        }
        val btn = holder.getView<TextView>(R.id.group_btn)
        // Status 1 shows 已同意 with the button unselected; any other value, including 0, shows 同意
        // selected.
        if (item.status == 1) {
            btn.isSelected = false
            btn.text = "已同意"
        } else {
            btn.isSelected = true
            btn.text = "同意"
        }

        // For read flags [0,0,1,1] the header shows only at position 2; for [1,1] only at position
        // 0.
        if (item.is_read == 1) { // 已读 标题头
            if (holder.layoutPosition == 0) {
                holder.setGone(R.id.loadMoreLoadEndView, false)
            } else {
                if (data[holder.layoutPosition - 1].is_read != 1) {
                    holder.setGone(R.id.loadMoreLoadEndView, false)
                } else {
                    holder.setGone(R.id.loadMoreLoadEndView, true)
                }
            }
        } else { // 未读
            holder.setGone(R.id.loadMoreLoadEndView, true)
        }
    }
}
