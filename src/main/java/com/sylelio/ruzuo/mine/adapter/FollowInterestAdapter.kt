/*
 * Binds each interest entity into an InterestItemView in display mode 1. A tap opens the group
 * detail screen for the tapped group id through the hosting activity, and the id is passed on
 * without checks.
 */
package com.sylelio.ruzuo.mine.adapter

import com.base.library.base.BaseActivity
import com.base.library.base.entity.InterestEntity
import com.base.library.view.InterestItemView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.sylelio.ruzuo.R
import com.sylelio.ruzuo.group.GroupDetailFragment

class FollowInterestAdapter :
    BaseQuickAdapter<InterestEntity, BaseViewHolder>(R.layout.view_follow_interest_item_mine_view) {

    override fun convert(holder: BaseViewHolder, item: InterestEntity) {
        holder.getView<InterestItemView>(R.id.itemInterestView).run {
            setInterestInfo(item, 1)
            setOnItemClickListener(object : InterestItemView.onItemClickListener {
                override fun onItemClick(groupId: String) {
                    // The as cast throws ClassCastException if the view's context is not a
                    // BaseActivity.
                    val activity = holder.itemView.context as BaseActivity<*, *>
                    activity.present(GroupDetailFragment.newInstance(groupId))
                }

            })
        }
    }
}
