/*
 * Lists users with a FollowsItemView per row and opens a user's MineFragment when the row or its
 * avatar is tapped. The list's own user, compared by user_id against the cached user, never opens.
 * The follow state of one row can be changed in place. New pages can be merged through
 * onDuplication.
 */
package com.sylelio.ruzuo.home.adapter

import com.base.library.base.BaseActivity
import com.base.library.base.entity.UserEntity
import com.base.library.net.utils.CacheUtil
import com.base.library.util.onDuplication
import com.base.library.view.FollowsItemView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.sylelio.ruzuo.R
import com.sylelio.ruzuo.mine.MineFragment

class CommonMemberAdapter(val type: Int = 0) : BaseQuickAdapter<UserEntity, BaseViewHolder>(R.layout.adapter_common_member_item, null){

    init {
        // Both this listener and the avatar listener cast the context to BaseActivity, so the
        // adapter must be shown inside one, or the cast throws.
        setOnItemClickListener { adapter, view, position ->
            if (data[position] != null) {
                // If no user is cached, the right side is null, so every row opens a profile.
                if (data[position].user_id != CacheUtil.getUser()?.user_id) {
                    (view.context as BaseActivity<*, *>).present(
                        MineFragment.newInstance(
                            getItem(position).user_id.toString()
                        )
                    )
                }
            }
        }
    }

    override fun convert(holder: BaseViewHolder, item: UserEntity) {
        holder.getView<FollowsItemView>(R.id.followsItemView).run {
            this.setUserInfo(item, this@CommonMemberAdapter.type)
            setOnAvatarListener(object : FollowsItemView.OnAvatarListener{
                override fun onAvatarListener(userEntity: UserEntity?) {
                    if (userEntity != null) {
                        if (userEntity.user_id != CacheUtil.getUser()?.user_id) {
                            (holder.itemView.context as BaseActivity<*, *>).present(
                                MineFragment.newInstance(
                                    userEntity.user_id.toString()
                                )
                            )
                        }
                    }
                }
            })
        }
    }

    fun setFollowButtonStatus(isFollow:Int, index:Int){
        // index must be a position in this adapter; the row is bound again with the new state.
        data[index].is_follow = isFollow
        notifyItemChanged(index)
    }

    /**
     * Gives the user_id of the last row as a string, or an empty string when there are no rows.
     */
    fun getLastUserId(): String = if (data.isNullOrEmpty()) "" else data.last().user_id.toString()


    /**
     * A null or empty list returns at once, so the list is not redrawn for nothing.
     */
    fun onDuplication(duplicationData: List<UserEntity>?) {
        if (duplicationData.isNullOrEmpty()) return
        this.data.onDuplication(duplicationData)
        notifyDataSetChanged()
    }
}
