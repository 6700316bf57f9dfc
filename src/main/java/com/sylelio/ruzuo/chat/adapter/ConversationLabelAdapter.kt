/*
 * Fills a TagLinkView chip from a UserLabelEntity with the label text, an icon loaded from img_url
 * through imgSize, and a delete button. The adapter never removes labels itself: a tap on delete
 * only posts the whole item on the LiveEventBus channel "labe_delete", so whatever observes that
 * channel must update the label list.
 */
package com.sylelio.ruzuo.chat.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.base.library.base.entity.UserLabelEntity
import com.base.library.util.imgSize
import com.base.library.util.setLabelUrl
import com.base.library.view.TagLinkView
import com.bytedance.applog.tracker.Tracker
import com.jeremyliao.liveeventbus.LiveEventBus
import com.sylelio.ruzuo.R

class ConversationLabelAdapter : TagLinkView.ViewHolderAdapter<UserLabelEntity> {
    override fun handleData(view: View, item: UserLabelEntity, pos: Int, itemType: Int) {
        val titleTv = view.findViewById<TextView>(R.id.title_tv)
        val iconIv = view.findViewById<ImageView>(R.id.icon_iv)
        val labeldelete = view.findViewById<ImageView>(R.id.delete_iv)
        titleTv.text = item.label
        iconIv.setLabelUrl(view.context, item.img_url.imgSize())
        // A new listener is set on each bind, so it always posts the item bound last to this view.
        labeldelete.setOnClickListener {
            Tracker.onClick(it)
            LiveEventBus.get<Any>("labe_delete").post(item)
        }
    }
    override fun getContentViewId(): Int {
        return R.layout.item_conversation_label_adapter_layout
    }


}
