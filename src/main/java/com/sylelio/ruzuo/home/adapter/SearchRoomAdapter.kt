/*
 * Shows search result rooms in one of two modes. Type 3 shows speak and online counts and opens
 * the room's chat on click. Type 4 shows notice, start time and interest count, and does nothing
 * on click unless another listener replaces the default one. Up to two portraits are shown per
 * room.
 */
package com.sylelio.ruzuo.home.adapter

import android.text.Html
import android.view.View
import com.base.library.base.BaseActivity
import com.base.library.base.entity.HomeRoomEntity
import com.base.library.view.UserImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.sylelio.ruzuo.R
import com.sylelio.ruzuo.utils.startChating

class SearchRoomAdapter (var type: Int = 3) :
    BaseQuickAdapter<HomeRoomEntity, BaseViewHolder>(R.layout.item_search_room) {
    init {
        // Only type 3 opens a chat. The view's context must be a BaseActivity, or the cast throws.
        setOnItemClickListener { adapter, view, position ->
            if (type == 3){
                startChating(
                    view.context as BaseActivity<*, *>,
                    getItem(position).room_id,
                    out_app = "搜索"
                )
            }

        }
    }

    override fun convert(holder: BaseViewHolder, item: HomeRoomEntity) {
        // Name and notice are parsed as HTML before display. The setGone calls show the speak and
        // online counts only for type 3, and show the notice, countdown and "want" count only for
        // type 4.
        holder.setText(R.id.homelist_title_tv, Html.fromHtml(item.name))
            .setText(R.id.homelist_info_tv, Html.fromHtml(item.notice))
            .setText(R.id.homelist_speak_tv, item.speak_num)
            .setText(R.id.homelist_all_tv, item.online_num)
            .setText(R.id.homelist_count_down_tv, item.start_at)
            .setText(R.id.homelist_ponder_tv, item.want_num.toString() + "人想来")
            .setGone(R.id.homelist_speak_tv,type!= 3)
            .setGone(R.id.homelist_all_tv,type!= 3)
            .setGone(R.id.homelist_info_tv,type!= 4)
            .setGone(R.id.homelist_count_down_tv,type!= 4)
            .setGone(R.id.homelist_ponder_tv,type!= 4)
        val iv1: UserImageView = holder.getView(R.id.user_iv1)
        val iv2: UserImageView = holder.getView(R.id.user_iv2)

        // An empty or null portrait list hides both images. One portrait shows only the first
        // image. Two or more show the first two, and any others are not shown. INVISIBLE keeps the
        // layout space.
        if (item.portrait_list.isNullOrEmpty()) {
            iv1.visibility = View.INVISIBLE
            iv2.visibility = View.INVISIBLE
        } else {
            if (item.portrait_list?.size == 1) {
                iv1.visibility = View.VISIBLE
                iv2.visibility = View.INVISIBLE
                iv1.setImage(item.portrait_list!![0])
            } else {
                iv1.visibility = View.VISIBLE
                iv2.visibility = View.VISIBLE
                iv1.setImage(item.portrait_list!![0])
                iv2.setImage(item.portrait_list!![1])
            }
        }
        // Both portrait views are disabled on every bind, whichever branch ran.
        iv1.setEnabled(false)
        iv2.setEnabled(false)
    }
}
