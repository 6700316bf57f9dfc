/*
 * Binds system messages into rows of title, content and time, greying all three when is_read is 1
 * and otherwise using a dark title with mid-grey content and time; it mixes in the library's
 * load-more module for paging.
 */
package com.sylelio.ruzuo.home.adapter

import android.widget.TextView
import com.base.library.base.entity.MessageInfoEntity
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.sylelio.ruzuo.R

class MessageSystemAdapter : BaseQuickAdapter<MessageInfoEntity, BaseViewHolder>(R.layout.item_homemessagesystem),
    LoadMoreModule {

    override fun convert(holder: BaseViewHolder, item: MessageInfoEntity) {
        val titleTv = holder.getView<TextView>(R.id.item_msgname_tv)
        val contentTv = holder.getView<TextView>(R.id.item_msgtype_tv)
        val timeTv = holder.getView<TextView>(R.id.item_msgtime_tv)
        titleTv.text = item.title
        // Jump-enabled entries get a plain-text suffix, with no HTML or colour applied.
        if (item.ext?.isJump() == true){
            contentTv.text = item.content + " 点击查看"
        }else {
            contentTv.text = item.content
        }
        timeTv.text = item.created_at2

        // Both branches set all three colours, so a recycled holder never keeps a previous row's
        // colours.
        if (item.is_read == 1) {
            titleTv.setTextColor(holder.itemView.resources.getColor(R.color.font_blackBBB))
            contentTv.setTextColor(holder.itemView.resources.getColor(R.color.font_blackBBB))
            timeTv.setTextColor(holder.itemView.resources.getColor(R.color.font_blackBBB))
        } else {
            titleTv.setTextColor(holder.itemView.resources.getColor(R.color.font_black111))
            contentTv.setTextColor(holder.itemView.resources.getColor(R.color.font_black666))
            timeTv.setTextColor(holder.itemView.resources.getColor(R.color.font_black666))
        }
    }
}
