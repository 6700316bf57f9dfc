/*
 * Binds each room member to a row with name, portrait and markers for speaking, mute time, manager
 * and vote, and drives each row's WaveView from volume reports. setVotes stores the options that
 * convert reads, so it must be called before binding for vote badges to show. setAudioUser_id
 * finds the matching member in data and acts only on rows currently laid out.
 */
package com.sylelio.ruzuo.chat.adapter

import android.util.Log
import android.view.View
import android.widget.ImageView
import com.base.library.base.entity.ManageVoice
import com.base.library.base.entity.VoteOptions
import com.base.library.view.UserImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.sylelio.ruzuo.R
import com.sylelio.ruzuo.chat.view.WaveView

/**
 * 房间成员Adapter
 */
class RoomMemberAdapter : BaseQuickAdapter<ManageVoice, BaseViewHolder>(R.layout.item_room_personnel_adapter_layout) {

    /**
     * Only the first entry's id is compared in convert; an empty list hides every vote badge.
     */
    private var votes: MutableList<VoteOptions> = ArrayList()
    override fun convert(holder: BaseViewHolder, item: ManageVoice) {
        holder.setText(R.id.name_tv, item.user_info?.name)
        val headView = holder.getView<UserImageView>(R.id.head_iv)
        val itemVote = holder.getView<ImageView>(R.id.item_vote)
        headView.setImage(item.user_info?.portrait)
        // Shown only when voice is off and no mute time remains, e.g. voice_switch_at 0 and
        // voice_disable_remain_seconds 0.
        headView.setImageTypeVisibility(item.voice_switch_at <=0 && item.voice_disable_remain_seconds <= 0)
        holder.setGone(R.id.say_iv,item.say_at<=0)
        holder.setGone(R.id.head_tv,item.voice_disable_remain_seconds<=0)
        if (item.voice_switch_at<=0){
            holder.getView<WaveView>(R.id.wave).visibility = View.GONE
            holder.getView<WaveView>(R.id.wave).stop()
        }else{
            holder.getView<WaveView>(R.id.wave).visibility = View.VISIBLE
        }
        if (item.manage_at<=0){
            holder.getView<ImageView>(R.id.homeowner_iv).visibility = View.GONE
        }else{
            holder.getView<ImageView>(R.id.homeowner_iv).visibility = View.VISIBLE
        }

        // A null or non-numeric is_voted counts as 0 and hides the badge; "3" shows it, with one
        // drawable if votes[0].id is "3" and the other otherwise.
        if (((item.user_info?.is_voted)?.toIntOrNull()?:0)>0 && votes.isNotEmpty()){
            itemVote.setVisibility(View.VISIBLE)
            if (votes[0].id == (item.user_info?.is_voted)) itemVote.setImageResource(R.drawable.bg_c44a8e1_r) else  itemVote.setImageResource(R.drawable.bg_cdcb362_r)
        }else{
            itemVote.visibility = View.GONE
        }



    }

    /**
     * Payloads are ignored and the whole row is bound again.
     */
    override fun convert(holder: BaseViewHolder, item: ManageVoice, payloads: List<Any>) {
        convert(holder, item)
    }

    fun setVotes(votes: MutableList<VoteOptions>?){
        this@RoomMemberAdapter.votes = votes?: arrayListOf()
    }

    /**
     * Volume 10 or below stops the wave and above 10 starts it; members with voice off are
     * skipped.
     */
    fun setAudioUser_id(audName_id: Int,Volume: Int) {
        data.forEach {
            var waves: WaveView?
            if (it.user_id == audName_id && it.voice_switch_at>0) {
                Log.i("声网检测到声音", "找到数据,准备开启声波$audName_id")
                getViewByPosition(data.indexOf(it), R.id.wave)?.let { wave ->
                    waves = wave as WaveView
                    if (Volume <= 10) waves?.stop() else waves?.start()
                }
            }

        }
    }
}
