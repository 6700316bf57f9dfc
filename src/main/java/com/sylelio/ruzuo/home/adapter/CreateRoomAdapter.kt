/*
 * Shows a horizontal row of interest portraits, with extra padding so the first and last items are
 * set in from the edges.
 */
package com.sylelio.ruzuo.home.adapter

import com.base.library.base.entity.InterestEntity
import com.base.library.util.dp2px
import com.base.library.view.UserImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.sylelio.ruzuo.R

class CreateRoomAdapter : BaseQuickAdapter<InterestEntity, BaseViewHolder>(R.layout.item_createroom,null){
    override fun convert(holder: BaseViewHolder, item: InterestEntity) {
        // The first item gets 24dp on the left. The last gets 24dp on the right, and the others
        // 15dp. A single item gets 24dp on both sides.
        val paddingLeft = if (holder.layoutPosition==0) dp2px(24) else 0
        val paddingRight = if (holder.layoutPosition==data.size-1)  dp2px(24) else  dp2px(15)
        holder.itemView.setPadding(paddingLeft,dp2px(10), paddingRight,0)
        holder.getView<UserImageView>(R.id.user_iv).setImage(item.portrait)
    }
}
