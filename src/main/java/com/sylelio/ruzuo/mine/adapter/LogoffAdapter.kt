/*
 * Shows logoff notices as rows numbered from 1, each with the notice's title and message.
 */
package com.sylelio.ruzuo.mine.adapter

import android.annotation.SuppressLint
import com.base.library.base.entity.LogoffMessageEntity
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.sylelio.ruzuo.R

class LogoffAdapter :
    BaseQuickAdapter<LogoffMessageEntity, BaseViewHolder>(R.layout.item_logoff) {
    @SuppressLint("SetTextI18n")
    override fun convert(holder: BaseViewHolder, item: LogoffMessageEntity) {
        // The shown number is the adapter position plus one, so position 0 reads "1".
        holder.setText(R.id.item_num, "${holder.adapterPosition + 1}")
            .setText(R.id.item_title, item.title)
            .setText(R.id.item_content, item.message)
    }
}
