/*
 * Binds each user to a follow card view and forwards avatar taps as the user id text. The
 * analytics source set through setBuriedType is copied into every card when it is bound, so it
 * should be set before the list is filled.
 */
package com.base.library.adapter

import com.base.library.R
import com.base.library.base.entity.UserEntity
import com.base.library.view.FollowsHorizontalItemView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/**
 * Horizontal list of user cards with a follow button. onAvatar gets the user id of a tapped avatar.
 */
class CommonMemberHorizontalAdapter(private val onAvatar: (String) -> Unit) :
    BaseQuickAdapter<UserEntity, BaseViewHolder>(R.layout.adapter_common_member_horizontal_item) {

    /** Analytics source reported when a user is followed from a card. */
    private var buriedType: String = ""

    fun setBuriedType(buriedType: String) {
        this.buriedType = buriedType
    }

    override fun convert(holder: BaseViewHolder, item: UserEntity) {
        // The source and the listener are set again on every bind, because recycled card views
        // still hold the previous row's values.
        holder.getView<FollowsHorizontalItemView>(R.id.followsItemView).run {
            BuriedType = buriedType
            setUserInfo(item)
            setOnAvatarListener(object : FollowsHorizontalItemView.OnAvatarListener {
                override fun onAvatarListener(userEntity: UserEntity?) {
                    // A tap that reports no user is ignored. Otherwise user_id is converted to
                    // text for the callback.
                    if (userEntity != null) onAvatar(userEntity.user_id.toString())
                }
            })
        }
    }
}
