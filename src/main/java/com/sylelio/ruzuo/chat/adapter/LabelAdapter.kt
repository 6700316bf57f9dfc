/*
 * Binds a UserLabelEntity into a TagLinkView item with the label text, an optional icon, and a
 * background chosen from the item's isSelected flag. Unlike ConversationLabelAdapter, this one
 * passes img_url on without imgSize.
 */
package com.sylelio.ruzuo.chat.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.base.library.base.entity.UserLabelEntity
import com.base.library.util.setLabelUrl
import com.base.library.view.TagLinkView
import com.sylelio.ruzuo.R

class LabelAdapter : TagLinkView.ViewHolderAdapter<UserLabelEntity> {
    override fun handleData(view: View, item: UserLabelEntity, pos: Int, itemType: Int) {
        val titleTv = view.findViewById<TextView>(R.id.title_tv)
        val iconIv = view.findViewById<ImageView>(R.id.icon_iv)
        titleTv.text = item.label
        // A null, empty or whitespace-only img_url hides the icon; both branches set visibility so
        // the result does not depend on what the view showed before.
        if (item.img_url.isNullOrBlank()) {
            iconIv.visibility = View.GONE
        } else {
            iconIv.visibility = View.VISIBLE
            iconIv.setLabelUrl(view.context, item.img_url)
        }

        setLayoutBackground(view, item.isSelected)
    }

    private fun setLayoutBackground(view: View, isSelected: Boolean) {
        if (isSelected) {
            setDrawable(view, R.drawable.conversation_button_radius18_bg)
        } else {
            setDrawable(view, R.drawable.label_adapter_no_select_bg)
        }
    }

    private fun setDrawable(view: View, resId: Int) {
        view.setBackgroundResource(resId)
    }

    override fun getContentViewId(): Int {
        return R.layout.item_label_adapter_layout
    }
}
