/*
 * Creates the profile section holders, mapping each view type to a MineChildUserAdapter. Each
 * holder gets the owner flag, and only the joined-groups holder gets the load-more listener. Both
 * values are read when a holder is created, so the listener has to be set before the list builds
 * its holders.
 */
package com.sylelio.ruzuo.mine.adapter

import android.view.ViewGroup
import com.base.library.adapter.GroupAdapter
import com.base.library.adapter.GroupHolder

class MineGroupAdapter : GroupAdapter() {
    private var isSelf: Boolean = false
    private var mListener: onLoadJoinGroupListener? = null

    /**
     * This triggers a full rebind, but holders already created keep the isSelf value they were
     * constructed with.
     */
    fun setIsSelf(self: Boolean = false) {
        this.isSelf = self

        notifyDataSetChanged()
    }

    /**
     * These view types match the type codes that MineChildUserAdapter switches on.
     */
    companion object {
        const val MINE_JOIN_GROUP = 1

        const val MINE_ESCORT_USER = 2

        const val MINE_FOLLOW_USER = 3
    }

    interface onLoadJoinGroupListener {
        fun onLoadJoin(lastId: String)
    }

    fun setOnLoadJoinGroupListener(listener: onLoadJoinGroupListener) {
        mListener = listener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GroupHolder<out Any> {
        return when (viewType) {
            MINE_JOIN_GROUP -> {
                MineChildUserAdapter(viewType, isSelf, mListener, parent)
            }
            MINE_ESCORT_USER -> {
                MineChildUserAdapter(viewType, isSelf, null, parent)
            }
            MINE_FOLLOW_USER -> {
                MineChildUserAdapter(viewType, isSelf, null, parent)
            }
            else -> {
                // Unknown view types are shown as the follow-user section.
                MineChildUserAdapter(MINE_FOLLOW_USER, isSelf, null, parent)
            }
        }
    }
}
