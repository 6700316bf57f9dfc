/*
 * Shows the followed topic labels and follows or unfollows one from its button. The init block
 * registers the button as a child click view and sends the opposite action for the tapped row. On
 * success it sets the row's is_follow, redraws just that row and rewrites the cached user's
 * comma-separated label_id list. On failure it only toasts the message. convert draws every row
 * from the Label as it stands, so the button's checked state and its text always follow isFollow.
 */
package com.sylelio.ruzuo.mine.adapter

import com.base.library.base.entity.Label
import com.base.library.net.ApiServiceManager
import com.base.library.net.utils.CacheUtil
import com.base.library.util.imgSize
import com.base.library.util.onRequest
import com.base.library.util.setLabelUrl
import com.base.library.util.toast
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.sylelio.ruzuo.R
import com.sylelio.ruzuo.databinding.MainMineUserLabelItemBinding

/**
 * 关注的话题标签：图标、名称、关注人数、话题数；按钮关注或取消关注该标签。
 */
class MineLabelAdapter : BaseQuickAdapter<Label, BaseViewHolder>(R.layout.main_mine_user_label_item) {

    init {
        addChildClickViewIds(R.id.itemFollowButton)
        setOnItemChildClickListener { _, _, position ->
            val label = data[position]
            // "-1" unfollows and "1" follows, and the action is chosen from the row's current
            // state.
            val act = if (label.isFollow) "-1" else "1"
            ApiServiceManager.mimeClient.followLabel(act, label.label_id.toString()).onRequest({
                // is_follow is set from the action that was sent rather than toggled, so the row
                // matches what the server was told.
                label.is_follow = if (act == "1") 1 else 0
                notifyItemChanged(position)
                // 缓存用户的 label_id 随之增删：添加标签从它和仍关注的行开始
                CacheUtil.getUser()?.let { user ->
                    val ids = user.label_id.orEmpty().split(',').filter { it.isNotBlank() && it != label.label_id.toString() }
                    // The id is removed before it is added back, so following never duplicates it.
                    // With label_id "3,5," and label 5 followed, ids is [3] and the result is
                    // "3,5". Unfollowing instead gives "3".
                    user.label_id = (if (act == "1") ids + label.label_id.toString() else ids).joinToString(",")
                    CacheUtil.setUser(user)
                }
            }, { toast(it.msg) })
        }
    }

    override fun convert(holder: BaseViewHolder, item: Label) {
        MainMineUserLabelItemBinding.bind(holder.itemView).run {
            labelIcon.setLabelUrl(context, item.img_url.imgSize())
            labelTitle.text = item.label
            labelFollows.text = "${item.follow_count}人关注"
            labelTopic.text = "${item.son_count}个话题"
            itemFollowButton.isChecked = item.isFollow
            itemFollowButton.text = if (item.isFollow) "已关注" else "关注"
        }
    }
}
