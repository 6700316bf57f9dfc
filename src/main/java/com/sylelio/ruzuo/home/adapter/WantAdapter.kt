/*
 * Shows a row of portraits for SpeakMember items, with placeholder entries drawn differently.
 */
package com.sylelio.ruzuo.home.adapter

import com.base.library.base.entity.SpeakMember
import com.base.library.view.UserImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.sylelio.ruzuo.R

class WantAdapter : BaseQuickAdapter<SpeakMember, BaseViewHolder>(R.layout.item_want) {

    override fun convert(holder: BaseViewHolder, item: SpeakMember) {
        val userImageView = holder.getView<UserImageView>(R.id.user_iv)
        // A positive user_id shows that member's portrait with a 1f border. Zero or a negative id
        // shows a fixed drawable with no border.
        if (item.user_id > 0) {
            userImageView.setImage(item.portrait)
            userImageView.setBorderWidth(1f)
        } else {
            userImageView.setImage(R.drawable.icon_xianglai_more)
            userImageView.setBorderWidth(0f)
        }
    }
}
