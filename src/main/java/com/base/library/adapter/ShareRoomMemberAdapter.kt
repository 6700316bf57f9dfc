/*
 * Binds each ManageVoice row by loading the user's portrait and name from user_info, and it shows
 * a creator icon beside the name when manage_at is non-zero.
 */
package com.base.library.adapter

import android.widget.TextView
import com.base.library.R
import com.base.library.base.entity.ManageVoice
import com.base.library.view.UserImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class ShareRoomMemberAdapter :
    BaseQuickAdapter<ManageVoice, BaseViewHolder>(R.layout.adapter_poster_room_member_view) {

    override fun convert(holder: BaseViewHolder, item: ManageVoice) {

        val shareUserAvatar = holder.getView<UserImageView>(R.id.shareUserAvatar)
        val shareUserName = holder.getView<TextView>(R.id.shareUserName)
        shareUserAvatar.setImageVIewCache(item.user_info?.portrait)
        // manage_at 不为0时在名字左侧显示创建者图标
        if (item.manage_at != 0) {
            shareUserName.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_20_chuangjianzhe,0,0,0)
        } else {
            // Rows are recycled, so the icon must be cleared explicitly or a non-creator row could
            // keep a previous item's icon.
            shareUserName.setCompoundDrawablesWithIntrinsicBounds(0,0,0,0)
        }
        shareUserName.text = item.user_info?.name
    }

}
