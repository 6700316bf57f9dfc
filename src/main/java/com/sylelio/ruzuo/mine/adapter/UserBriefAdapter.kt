/*
 * Shows brief user entries as an icon plus text, and can empty itself in one call.
 */
package com.sylelio.ruzuo.mine.adapter

import android.widget.ImageView
import android.widget.TextView
import com.base.library.base.entity.UserBriefEntity
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.sylelio.ruzuo.R

class UserBriefAdapter : BaseQuickAdapter<UserBriefEntity, BaseViewHolder>(R.layout.main_user_brief_item_layout) {
    override fun convert(holder: BaseViewHolder, item: UserBriefEntity) {
        val itemImg = holder.getView<ImageView>(R.id.itemImg)
        val itemContent = holder.getView<TextView>(R.id.itemContent)

        // tag is used directly as a drawable resource id.
        itemImg.setImageResource(item.tag)

        itemContent.text = item.content
    }

    /**
     * Clears the backing list in place and refreshes every row, leaving the adapter empty.
     */
    fun clearNotifyData() {
        data.clear()
        notifyDataSetChanged()
    }
}
