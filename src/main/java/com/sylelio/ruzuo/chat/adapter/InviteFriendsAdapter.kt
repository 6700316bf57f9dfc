/*
 * Renders invite rows whose button has three states: in the room when the user's exist field
 * parses to 1, invited when setInviteId has recorded the user's id, and otherwise an open invite
 * button. The adapter has no click handling; callers report a sent invite through setInviteId,
 * which triggers a full redraw.
 */
package com.sylelio.ruzuo.chat.adapter

import android.widget.TextView
import com.base.library.base.entity.UserEntity
import com.base.library.view.UserImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.sylelio.ruzuo.R

class InviteFriendsAdapter: BaseQuickAdapter<UserEntity, BaseViewHolder>(R.layout.item_invitefriends) {
    private val inviteList =arrayListOf<Int>()

    override fun convert(holder: BaseViewHolder, item: UserEntity) {
        holder.setText(R.id.item_title_tv,item.name)
        holder.setText(R.id.item_info_tv,item.one_sentence_introduction)
        val itemUserImageView = holder.getView<UserImageView>(R.id.item_user_iv)
        val btnInvited = holder.getView<TextView>(R.id.item_btn)

        itemUserImageView.setImage(item.portrait)

        // A null or non-numeric value, or any number other than 1 such as "0", falls through to
        // the invite checks.
        val isCurrentRoom = item.exist?.toIntOrNull()
        if (isCurrentRoom == 1){
            btnInvited.isSelected = false
            btnInvited.background = null
            btnInvited.text = "在这个房间"
        }else{
            if (inviteList.contains(item.user_id)){
                btnInvited.isSelected = false
                btnInvited.background = null
                btnInvited.text ="已邀请"
            }else{
                btnInvited.setBackgroundResource(R.drawable.shape_15_follow_white_green)
                btnInvited.text ="邀请"
                btnInvited.isSelected = true
            }
        }


    }

    /**
     * Ids are only ever added, so an invited row stays invited for the adapter's lifetime.
     */
    fun setInviteId(userid:Int){
        inviteList.add(userid)
        notifyDataSetChanged()
    }
}
