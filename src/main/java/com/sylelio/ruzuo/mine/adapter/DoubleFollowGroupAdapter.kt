/*
 * Creates grouped follow-list holders by view type. Type 1 gets a holder with its heading hidden,
 * while type 2 and any unknown type fall back to the recommended-users holder with its heading
 * shown.
 */
package com.sylelio.ruzuo.mine.adapter

import android.view.ViewGroup
import com.base.library.adapter.GroupAdapter
import com.base.library.adapter.GroupHolder

class DoubleFollowGroupAdapter : GroupAdapter() {
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): GroupHolder<out Any> = when (viewType) {
        FOLLOW_DOUBLE_USER -> DoubleFollowChildAdapter(FOLLOW_DOUBLE_USER,parent)
        FOLLOW_RECOMMEND_USER -> DoubleFollowChildAdapter(FOLLOW_RECOMMEND_USER,parent)
        else ->  DoubleFollowChildAdapter(FOLLOW_RECOMMEND_USER,parent)
    }

    companion object{
        const val FOLLOW_DOUBLE_USER  = 1//互相关注
        const val FOLLOW_RECOMMEND_USER = 2//推荐关注
    }
}
