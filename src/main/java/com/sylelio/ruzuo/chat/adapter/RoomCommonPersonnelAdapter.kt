/*
 * Lists room members with name and avatar, showing the avatar badge only for users whose source is
 * 1, plus a vote dot driven by is_voted and the options given to setVotes.
 */
package com.sylelio.ruzuo.chat.adapter

import android.view.View
import android.widget.ImageView
import com.base.library.base.entity.ManageVoice
import com.base.library.base.entity.VoteOptions
import com.base.library.view.UserImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.sylelio.ruzuo.R

class RoomCommonPersonnelAdapter :
    BaseQuickAdapter<ManageVoice, BaseViewHolder>(R.layout.item_room_personnel1_adapter_layout) {
    override fun convert(holder: BaseViewHolder, item: ManageVoice) {
        holder.setText(R.id.name_tv, item.user_info?.name)
        val mUserImageView = holder.getView<UserImageView>(R.id.head_iv)
        val ivVote = holder.getView<ImageView>(R.id.item_vote)
        mUserImageView.setImage(item.user_info?.portrait)
        mUserImageView.setImageType(R.drawable.ic_wx_user)
        mUserImageView.setImageTypeVisibility(item.user_info?.source == 1)

        // the dot colour tells whether the user voted for the first option
        val votedCount = item.user_info?.is_voted?.toIntOrNull() ?: 0
        // is_voted holds an option id: "0", null or a non-numeric value hides the dot; for
        // example, is_voted "5" with votes[0].id "5" picks bg_c44a8e1_r, and any other id picks
        // bg_cdcb362_r.
        if (votedCount > 0 && votes.isNotEmpty()) {
            ivVote.setVisibility(View.VISIBLE)
            ivVote.setImageResource(if (votes[0].id == item.user_info?.is_voted) R.drawable.bg_c44a8e1_r else R.drawable.bg_cdcb362_r)
        } else {
            ivVote.setVisibility(View.GONE)
        }
    }

    /**
     * Payloads are ignored, so partial updates rebind the whole row.
     */
    override fun convert(
        holder: BaseViewHolder,
        item: ManageVoice,
        payloads: List<Any>
    ) {
        convert(holder,item)
    }

    private var votes: List<VoteOptions> = arrayListOf()
    /**
     * Null becomes an empty list, which hides every dot; nothing is redrawn here, so rows show new
     * options only when next bound.
     */
    fun setVotes(votes: List<VoteOptions>?) {
        this.votes = votes ?: arrayListOf()
    }
}
