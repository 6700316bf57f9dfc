/*
 * Binds each UserInfoEntity label to a row, using iocn as the icon's drawable resource id and text
 * as its caption.
 */
package com.sylelio.ruzuo.chat.adapter

import android.widget.ImageView
import com.base.library.base.entity.UserInfoEntity
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.sylelio.ruzuo.R

class UserCardLabelAdapter : BaseQuickAdapter<UserInfoEntity, BaseViewHolder>(R.layout.item_user_label_layout) {

    override fun convert(holder: BaseViewHolder, item: UserInfoEntity) {
        holder.getView<ImageView>(R.id.label_iv).setImageResource(item.iocn)
        holder.setText(R.id.text,item.text)

    }
}
