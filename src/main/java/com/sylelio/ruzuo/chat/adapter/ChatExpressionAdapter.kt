/*
 * Binds each ExpressionEntity to an item_chatexpression cell by loading its pic_url, passed
 * through imgSize, into the chat_expression ImageView, with ic_expression_default as the fallback
 * drawable.
 */
package com.sylelio.ruzuo.chat.adapter

import android.widget.ImageView
import com.base.library.base.entity.ExpressionEntity
import com.base.library.util.imgSize
import com.base.library.util.setImageUrl
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.sylelio.ruzuo.R

class ChatExpressionAdapter : BaseQuickAdapter<ExpressionEntity, BaseViewHolder>(R.layout.item_chatexpression) {
    override fun convert(holder: BaseViewHolder, item: ExpressionEntity) {
        with(holder.getView<ImageView>(R.id.chat_expression)){
            // The load uses the row's own item view context, so no outside context has to be held.
            setImageUrl(holder.itemView.context, item.pic_url.imgSize(), R.drawable.ic_expression_default)
        }
    }


}
