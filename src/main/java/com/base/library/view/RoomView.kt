/*
 * Builds a room card by inflating the room layout into this ConstraintLayout and filling it from a
 * HomeRoomEntity. The constructors inflate and bind the layout once. setView then fills in up to
 * two portraits, the common line, the name, the speak count and the online count. It also shows
 * either the interest group or userFl, with padding to match.
 */
package com.base.library.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.base.library.R
import com.base.library.base.entity.HomeRoomEntity
import com.base.library.databinding.ViewRoomBinding
import com.base.library.util.dp2px

class RoomView : ConstraintLayout {

    /**
     * Set during construction by init; setView does nothing while it is null.
     */
    var binding: ViewRoomBinding? = null

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init()
    }

    private fun init() {
        // Inflating with this as the root attaches the layout's views here, so bind(this) on the
        // next line can find them.
        inflate(context, R.layout.view_room, this)
        binding = ViewRoomBinding.bind(this)
    }

    /**
     * 1-显示兴趣组并使用较小内边距  其他-显示userFl
     */
    fun setView(room: HomeRoomEntity, type: Int = 1) {
        binding?.let {
            //头像
            if (room.portrait_list.isNullOrEmpty()) {
                it.userIv1.visibility = View.INVISIBLE
                it.userIv2.visibility = View.GONE
            } else if (room.portrait_list?.size == 1) {
                it.userIv1.visibility = View.VISIBLE
                it.userIv2.visibility = View.GONE
                it.userIv1.setImage(room.portrait_list!![0])
            } else {
                it.userIv1.visibility = View.VISIBLE
                it.userIv2.visibility = View.VISIBLE
                it.userIv1.setImage(room.portrait_list!![0])
                it.userIv2.setImage(room.portrait_list!![1])
            }
            // Both portraits are disabled on every call, whatever the list holds.
            it.userIv1.isEnabled = false
            it.userIv2.isEnabled = false

            if (room.common.isNullOrEmpty()) {
                it.homelistTitle.visibility = View.GONE
            } else {
                it.homelistTitle.visibility = View.VISIBLE
            }
            // The text is set even when the title is hidden.
            it.homelistTitle.text = room.common

            //房间标题
            it.homelistTitleTv.text = room.name

            //说话数量
            it.homelistSpeakTv.text = room.speak_num

            //总在线数量
            it.homelistAllTv.text = room.online_num

            // Any type other than 1 keeps 16dp on all four sides. For example, type 2 gives 16dp,
            // while type 1 gives 12dp.
            var padding: Int = dp2px(16)
            //兴趣组
            if (type == 1) {
                padding = dp2px(12)
                it.userFl.visibility = View.GONE
                if (room.isGroup()) {
                    it.userGroup.visibility = View.VISIBLE
                    it.userGroup.setView(room.group!!)
                } else {
                    it.userGroup.visibility = View.GONE
                }
            } else {
                it.userFl.visibility = View.VISIBLE
                it.userGroup.visibility = View.GONE
            }

            it.viewRoom.setPadding(padding, padding, padding, padding)
        }
    }

}
