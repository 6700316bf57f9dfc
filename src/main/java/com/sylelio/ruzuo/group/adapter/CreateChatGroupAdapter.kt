/*
 * Binds each InterestEntity to a selectable group row, showing its name, portrait and a checkmark
 * image picked from its select flag.
 */
package com.sylelio.ruzuo.group.adapter

import android.widget.ImageView
import com.base.library.base.entity.InterestEntity
import com.base.library.view.UserImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.sylelio.ruzuo.R

/**
 * 创建聊天组添加
 */
class CreateChatGroupAdapter : BaseQuickAdapter<InterestEntity, BaseViewHolder>(R.layout.item_conversation_group) {
    override fun convert(holder: BaseViewHolder, item: InterestEntity) {
        holder.setText(R.id.group_tv, item.name)
        // Because this runs on every bind, a changed select flag appears once the item is rebound:
        // true shows ic_select_room1, false ic_select_room2.
        holder.getView<ImageView>(R.id.group_select_iv).setImageResource(
            if (item.select) R.drawable.ic_select_room1 else R.drawable.ic_select_room2
        )
        holder.getView<UserImageView>(R.id.group_head_iv).setImage(item.portrait)
    }
}
