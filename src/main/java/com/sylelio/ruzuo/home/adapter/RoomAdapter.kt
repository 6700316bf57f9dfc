/*
 * Binds each home room entity by handing it, with the fixed argument 2, to the RoomView in the row
 * layout, leaving all further binding to that view.
 */
package com.sylelio.ruzuo.home.adapter

import com.base.library.base.entity.HomeRoomEntity
import com.base.library.view.RoomView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.sylelio.ruzuo.R

class RoomAdapter : BaseQuickAdapter<HomeRoomEntity, BaseViewHolder>(R.layout.item_room) {
    override fun convert(holder: BaseViewHolder, item: HomeRoomEntity) {
        holder.getView<RoomView>(R.id.item_room).setView(item, 2)
    }
}
