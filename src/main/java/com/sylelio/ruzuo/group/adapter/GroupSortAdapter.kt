/*
 * Lists UserLabelEntity aliases with one highlighted row, the one whose adapter position equals
 * mIndex, which shows the icon, bold text and color c3a8867; other rows hide the icon and use
 * c111111.
 */
package com.sylelio.ruzuo.group.adapter

import com.base.library.base.entity.UserLabelEntity
import com.base.library.util.color
import com.base.library.view.MyTextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.sylelio.ruzuo.R

class GroupSortAdapter : BaseQuickAdapter<UserLabelEntity, BaseViewHolder>(R.layout.item_group_sort) {
    /**
     * This is the highlighted position, so row 0 is highlighted until index is set.
     */
    private var mIndex = 0

    override fun convert(holder: BaseViewHolder, item: UserLabelEntity) {
        holder.setText(R.id.item_group_tv, item.alias)
        holder.setGone(R.id.item_group_iv, mIndex != holder.adapterPosition)
        holder.getView<MyTextView>(R.id.item_group_tv).run {
            this.paint.isFakeBoldText = mIndex == holder.adapterPosition
            this.setTextColor(
                holder.itemView.context.color(
                    if (mIndex == holder.adapterPosition) R.color.c3a8867 else R.color.c111111
                )
            )
        }
    }

    /**
     * Setting index rebinds the whole list with notifyDataSetChanged, so both old and new rows
     * redraw; index 0 then 2 moves the highlight from the first row to the third.
     */
    var index: Int
        get() = mIndex
        set(index) {
            mIndex = index
            notifyDataSetChanged()
        }
}
