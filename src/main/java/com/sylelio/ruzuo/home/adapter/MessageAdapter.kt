/*
 * Binds message entries into rows showing the sender's avatar and name, title, content and time,
 * styled by is_read: 2 gets dark text, a full-opacity avatar and a visible badge, anything else
 * gets grey text, a half-transparent avatar and no badge. Tapping the avatar opens the sender's
 * MineFragment, and messageRead sets every entry to 1.
 */
package com.sylelio.ruzuo.home.adapter

import android.widget.TextView
import com.base.library.base.BaseActivity
import com.base.library.base.entity.MessageInfoEntity
import com.base.library.view.UserImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.sylelio.ruzuo.R
import com.sylelio.ruzuo.mine.MineFragment

class MessageAdapter : BaseQuickAdapter<MessageInfoEntity, BaseViewHolder>(R.layout.item_homemessage) {

    override fun convert(holder: BaseViewHolder, item: MessageInfoEntity) {
        val msgUserIv = holder.getView<UserImageView>(R.id.item_msguser_iv)

        val msgNameTv = holder.getView<TextView>(R.id.item_msgname_tv)
        val msgInfoTv = holder.getView<TextView>(R.id.item_msginfo_tv)
        val msgTypeTv = holder.getView<TextView>(R.id.item_msgtype_tv)
        val timeTv = holder.getView<TextView>(R.id.item_msgtime_tv)
        // ext and source_info may be null; the safe calls then pass null to setImage and the name
        // view.
        msgUserIv.setImage(item.ext?.source_info?.portrait)
        msgNameTv.text = item.ext?.source_info?.name
        msgInfoTv.text = item.title
        msgTypeTv.text = item.content
        timeTv.text = item.created_at2

        if (item.is_read == 2) {
            msgNameTv.setTextColor(holder.itemView.resources.getColor(R.color.font_black111))
            msgInfoTv.setTextColor(holder.itemView.resources.getColor(R.color.font_black111))
            msgTypeTv.setTextColor(holder.itemView.resources.getColor(R.color.font_black666))
            timeTv.setTextColor(holder.itemView.resources.getColor(R.color.font_black666))
            msgUserIv.alpha = 1F
            // setGone(false) shows the badge; both branches set every colour, the alpha and the
            // badge, so a reused holder carries nothing over.
            holder.setGone(R.id.item_msgnumber_tv, false)
        } else {
            msgUserIv.alpha = 0.5F
            holder.setGone(R.id.item_msgnumber_tv, true)
            msgNameTv.setTextColor(holder.itemView.resources.getColor(R.color.font_blackBBB))
            msgInfoTv.setTextColor(holder.itemView.resources.getColor(R.color.font_blackBBB))
            msgTypeTv.setTextColor(holder.itemView.resources.getColor(R.color.font_blackBBB))
            timeTv.setTextColor(holder.itemView.resources.getColor(R.color.font_blackBBB))
        }

        msgUserIv.setUserClick {
            (holder.itemView.context as BaseActivity<*, *>).present(MineFragment.newInstance(item.ext?.source_info?.user_id.toString()))
        }
    }

    /**
     * Returns true when at least one entry had is_read 2 before the pass, after setting every
     * entry to 1 and redrawing the whole list; an empty or null list returns false.
     */
    fun messageRead(): Boolean {
        var isRefresh = false
        data?.forEach {
            if (it.is_read == 2) {
                isRefresh = true
            }
            it.is_read = 1
        }
        notifyDataSetChanged()
        return isRefresh
    }
}
