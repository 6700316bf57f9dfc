/*
 * Shows group members through FollowsItemView; tapping a row or its avatar posts a UserEntity on
 * the LiveEventBus key "Group_Look_Over_User" for observers of that key.
 */
package com.sylelio.ruzuo.group.adapter

import com.base.library.base.entity.UserEntity
import com.base.library.view.FollowsItemView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.jeremyliao.liveeventbus.LiveEventBus
import com.sylelio.ruzuo.R

class GroupMemberAdapter : BaseQuickAdapter<UserEntity, BaseViewHolder>(R.layout.adapter_common_member_item) {
    init {
        setOnItemClickListener { _, _, position ->
            LiveEventBus.get<Any>("Group_Look_Over_User").post(data[position])
        }
    }

    override fun convert(holder: BaseViewHolder, item: UserEntity) {
        val followsItemView = holder.getView<FollowsItemView>(R.id.followsItemView)
        followsItemView.setUserInfo(item)
        // A new listener replaces the previous one on every bind, so a recycled view does not keep
        // a listener from an earlier item.
        followsItemView.setOnAvatarListener(object : FollowsItemView.OnAvatarListener {
            override fun onAvatarListener(userEntity: UserEntity?) {
                LiveEventBus.get<Any>("Group_Look_Over_User").post(userEntity)
            }
        })
    }
}
