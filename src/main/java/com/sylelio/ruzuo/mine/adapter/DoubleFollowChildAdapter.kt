/*
 * Holds one group of a grouped follow list: a heading plus a nested vertical list of the group's
 * users. Each bind looks the views up again, sets a 25dp top margin on the heading and attaches
 * the member adapter. It then replaces that adapter's rows with item.user and shows or hides the
 * heading based on the type fixed at construction.
 */
package com.sylelio.ruzuo.mine.adapter

import android.graphics.Color
import android.graphics.Typeface
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.base.library.adapter.GroupHolder
import com.base.library.base.entity.MineGroupEntity
import com.base.library.util.dp2px
import com.base.library.util.margin
import com.sylelio.ruzuo.R
import com.sylelio.ruzuo.home.adapter.CommonMemberAdapter

class DoubleFollowChildAdapter(val type: Int, parent: ViewGroup) :
    GroupHolder<MineGroupEntity>(R.layout.item_mine_child_view_adapter, parent) {
    /**
     * There is one nested adapter per holder, created on first use and reused on every rebind, so
     * setList swaps the old users for the new ones.
     */
    private val commonMemberAdapter by lazy {
        CommonMemberAdapter()
    }
    private var itemTitle: TextView? = null
    private var itemList: RecyclerView? = null

    override fun bindVH(item: MineGroupEntity) {
        super.bindVH(item)
        itemTitle = itemView.findViewById(R.id.itemTitle)
        itemList = itemView.findViewById(R.id.itemList)
        itemTitle?.margin(topMargin = dp2px(25f))
        itemList?.apply {
            isNestedScrollingEnabled = true
            layoutManager = LinearLayoutManager(itemView.context, RecyclerView.VERTICAL, false)
            adapter = commonMemberAdapter
        }
        commonMemberAdapter.setList(item.user)
        // Mutual-follow groups show no heading; every other type gets the bold dark heading.
        if(type == DoubleFollowGroupAdapter.FOLLOW_DOUBLE_USER){
            itemTitle?.visibility = View.GONE
        }else{
            itemTitle?.apply {
                visibility = View.VISIBLE
                text = "推荐关注"
                typeface = Typeface.defaultFromStyle(Typeface.BOLD)
                setTextColor(Color.parseColor("#111111"))
            }
        }
    }
}
