/*
 * Shows chosen users as avatars, each with a remove badge. Tapping the badge drops the user from
 * the adapter's own data, tells DoRemoveUserListener, then redraws.
 */
package com.sylelio.ruzuo.chat.adapter

import android.view.View
import com.base.library.base.entity.UserEntity
import com.base.library.util.dp2px
import com.base.library.view.UserImageView
import com.bytedance.applog.tracker.Tracker
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.sylelio.ruzuo.R

class PersonnelAdapter :
    BaseQuickAdapter<UserEntity, BaseViewHolder>(R.layout.item_personnel_adapter_layout) {
    override fun convert(holder: BaseViewHolder, item: UserEntity) {
        // Adds 24dp of left padding to the first row and right padding to the last; a single-row
        // list gets only the left padding because position 0 is checked first. The full redraw
        // after a removal reapplies this, so the new first or last row gets its padding.
        if (holder.adapterPosition == 0) {
            holder.itemView.setPadding(dp2px(24), 0, 0, 0)
        } else if (holder.adapterPosition == data.size - 1) {
            holder.itemView.setPadding(0, 0, dp2px(24), 0)
        } else {
            holder.itemView.setPadding(0, 0, 0, 0)
        }
        holder.getView<UserImageView>(R.id.UserImageView_iv).setImage(item.portrait)
        holder.getView<UserImageView>(R.id.UserImageView_iv).setImageType(R.drawable.icon_24_yichuren)
        holder.getView<UserImageView>(R.id.UserImageView_iv)
            .setTypeClick(View.OnClickListener {
                Tracker.onClick(it)
                data.remove(item)
                mListener?.doRemoveUserListener(item)
                notifyDataSetChanged()
            })
    }

    interface DoRemoveUserListener {
        fun doRemoveUserListener(userEntity: UserEntity)
    }

    private var mListener: DoRemoveUserListener? = null
    fun setDoRemoveUserListener(removeUserListener: DoRemoveUserListener?) {
        this.mListener = removeUserListener
    }
}
