/*
 * Binds home room entities into list rows styled by the constructor's type: 1 and 3 get vertical
 * padding, 2 becomes a horizontally padded card with a one-line title and no avatar, and 3 adds a
 * label prefixed by sex. A row tap runs onClick, then passes the room's id and a type-specific tag
 * to ListRoomDialogManager.
 */
package com.sylelio.ruzuo.home.adapter

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.base.library.base.entity.HomeRoomEntity
import com.base.library.util.dp2px
import com.base.library.util.width
import com.base.library.view.GroupView
import com.base.library.view.UserImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.sylelio.ruzuo.R
import com.sylelio.ruzuo.home.utils.ListRoomDialogManager

class HomeStartHeadViewAdapter(val type: Int = 0,
                               val userId: String = "",
                               onClick: () -> Unit = {})
    : BaseQuickAdapter<HomeRoomEntity, BaseViewHolder>(R.layout.view_start_head_view_adapter) {
    // Prefix for the type 3 label; changing it affects only rows bound afterwards.
    var sex = "Ta"

    init {
        setOnItemClickListener { adapter, view, position ->
            onClick()
            // A positive room_id wins over id; zero or below falls back to the entity id.
            var id = data[position].id
            if (data[position].room_id > 0) id = data[position].room_id.toString()
            // The view's context is cast to Activity, so the list must be hosted in one; types
            // other than 2 and 3 pass an empty tag.
            ListRoomDialogManager.getInstance().setInvitation(view.context as Activity, id, when (type) {
                2 -> "room_bio_upcoming"
                3 -> "bio_upcoming"
                else -> ""
            })
        }
    }

    override fun convert(holder: BaseViewHolder, item: HomeRoomEntity) {
        when (type) {
            1, 3 -> holder.itemView.setPadding(0, dp2px(15), 0, dp2px(15))
            2 -> {
                holder.itemView.setPadding(dp2px(24), 0, dp2px(24), 0)
                // Two or more items make each card the screen width minus 90dp, e.g. 1080px -
                // 270px = 810px at 3x density; a single item fills the parent.
                val params = RecyclerView.LayoutParams(if (data.size > 1) width() - dp2px(90) else ViewGroup.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT)
                params.topMargin = dp2px(15)
                params.bottomMargin = dp2px(15)
                holder.itemView.layoutParams = params
                holder.getView<TextView>(R.id.roomTitle).setLines(1)
            }
        }
        holder.setText(R.id.roomTitle, item.name)
                .setText(R.id.roomTime, item.start_atcn)

        val romeGroup = holder.getView<GroupView>(R.id.romeGroup)
        val roomType = holder.getView<TextView>(R.id.room_type)
        val userAvatar = holder.getView<UserImageView>(R.id.userAvatar)
        if (type == 3) {
            roomType.visibility = View.VISIBLE
            // A null user turns the left side into the text "null", so such rows get the second
            // label unless userId is also "null".
            if (item.user?.user_id.toString() == userId) {
                roomType.text = "${sex}创建的"
            } else {
                roomType.text = "${sex}想来的"
            }
        } else roomType.visibility = View.GONE
        // Owner portrait first, then the first speaker's, else an empty string.
        val img = when {
            item.user != null -> item.user!!.portrait
            item.speak_member_list.isNullOrEmpty() -> ""
            else -> item.speak_member_list!!.first().portrait
        }
        // Reset on every bind because holders are reused; only rows whose type is not 2 show it.
        userAvatar.visibility = View.GONE
        if (type != 2) {
            userAvatar.visibility = View.VISIBLE
            userAvatar.setImage(img)
        }


        if (item.isGroup) {
            romeGroup.visibility = View.VISIBLE
            romeGroup.setView(item.group!!)
        } else romeGroup.visibility = View.GONE
    }
}
