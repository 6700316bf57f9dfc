/*
 * Binds Area entries in two layouts chosen by item type: type 1 is a header showing only the name,
 * type 2 a row showing name and code.
 */
package com.cydalor.login.adapter

import com.base.library.base.entity.Area
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cydalor.login.R

/**
 * Starts with no data; the items supplied later need item type 1 or 2.
 */
class PhoneAreaAdapter : BaseMultiItemQuickAdapter<Area, BaseViewHolder>(null) {
    override fun convert(holder: BaseViewHolder, item: Area) {
        if (holder.itemViewType == 1) {
            holder.setText(R.id.head_name_tv, item.name)
        } else {
            holder.setText(R.id.area_name_tv, item.name).setText(R.id.area_code_tv, item.code)
        }
    }

    init {
        addItemType(1, R.layout.adapter_head_area_item)
        addItemType(2, R.layout.adapter_area_item)
    }
}
