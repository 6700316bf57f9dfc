/*
 * Shows each InterestEntity through an InterestItemView in the item_recommendgroup layout, passing
 * the entity and the fixed value 4 to setInterestInfo.
 */
package com.cydalor.login.adapter

import com.base.library.base.entity.InterestEntity
import com.base.library.view.InterestItemView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cydalor.login.R

class RecommendGroupsAdapter : BaseQuickAdapter<InterestEntity, BaseViewHolder>(R.layout.item_recommendgroup) {
    override fun convert(holder: BaseViewHolder, item: InterestEntity) {
        holder.getView<InterestItemView>(R.id.itemInterestView).setInterestInfo(item, 4)
    }
}
