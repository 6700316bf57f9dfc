/*
 * Creates one SearchAdapter section holder for each search result kind. It also stores an item
 * click listener that those holders read when they bind.
 */
package com.sylelio.ruzuo.home.adapter

import android.view.ViewGroup
import com.base.library.adapter.GroupAdapter
import com.base.library.adapter.GroupHolder
import com.chad.library.adapter.base.listener.OnItemClickListener

class SearchGroupAdapter : GroupAdapter() {

    var listener: OnItemClickListener? = null

    companion object {
        const val USER_GROUP_VH = 1
        const val GROUP_GROUP_VH = 2
        const val CIRCLE_GROUP_VH = 3
        const val CIRCLE_GROUP_VH2 = 4
    }


    /**
     * An unknown view type falls back to the user section (type 1), so each holder gets a type
     * from 1 to 4.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GroupHolder<*> {
        return when (viewType) {
            USER_GROUP_VH -> SearchAdapter(1,parent,this)
            GROUP_GROUP_VH -> SearchAdapter(2,parent,this)
            CIRCLE_GROUP_VH -> SearchAdapter(3,parent,this)
            CIRCLE_GROUP_VH2 -> SearchAdapter(4,parent,this)
            else -> SearchAdapter(1,parent,this)
        }
    }


    /**
     * Holders read this field during bind, so a listener set after a section is bound reaches it
     * only at its next bind.
     */
    fun setOnItemClickListener(listener: OnItemClickListener?) {
        this.listener = listener
    }
}
