/*
 * Binds one section of a profile page, picked by type: joined groups (1), escort users (2) or
 * people you may know (3). Each bind looks up the title, the nested list and the expand button,
 * and styles the title. It then attaches the interest adapter (type 1) or the member adapter (any
 * other type) and fills it from the matching list of the entity. For type 1, the expand button
 * shows how many groups are still unloaded. Tapping it hands the list's last id to the listener so
 * the caller can fetch more.
 */
package com.sylelio.ruzuo.mine.adapter

import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.base.library.adapter.GroupHolder
import com.base.library.base.entity.InterestEntity
import com.base.library.base.entity.MineGroupEntity
import com.base.library.util.dp2px
import com.base.library.util.margin
import com.bytedance.applog.tracker.Tracker
import com.sylelio.ruzuo.R
import com.sylelio.ruzuo.home.adapter.CommonMemberAdapter

class MineChildUserAdapter(
    val type: Int,
    val isSelf: Boolean = false,
    val listener: MineGroupAdapter.onLoadJoinGroupListener? = null,
    parent: ViewGroup
) : GroupHolder<MineGroupEntity>(R.layout.item_mine_child_view_adapter, parent) {

    /**
     * These are looked up again on every bind, so they point at this holder's itemView.
     */
    private var itemTitle: TextView? = null
    private var itemList: RecyclerView? = null
    private var closedButton: TextView? = null

    private var isClosed: Boolean = false

    /**
     *  加入的圈子adapter
     */
    private val interestAdapter by lazy { InterestAdapter() }

    /**
     * Each lazy adapter is created once per holder, so a rebind replaces its data through
     * setNewInstance or setList instead of building a new adapter.
     */
    private val commonMemberAdapter by lazy { CommonMemberAdapter() }

    override fun bindVH(item: MineGroupEntity) {
        super.bindVH(item)

        itemTitle = itemView.findViewById(R.id.itemTitle)
        itemList = itemView.findViewById(R.id.itemList)
        closedButton = itemView.findViewById(R.id.closedButton)

        itemTitle?.let { setTitleInfo(it) }

        itemList?.let {
            it.isNestedScrollingEnabled = true
            it.layoutManager = LinearLayoutManager(itemView.context, LinearLayoutManager.VERTICAL, false)
            // Only type 1 uses the interest adapter. Types 2 and 3 and any other value use the
            // member adapter, which stays unfilled for values other than 2 and 3.
            it.adapter = if (type == 1) interestAdapter else commonMemberAdapter
        }

        when (type) {
            3 -> {
                closedButton?.visibility = View.GONE
                commonMemberAdapter.setNewInstance(item.user.toMutableList())
            }
            2 -> {
                closedButton?.visibility = View.GONE
                commonMemberAdapter.setNewInstance(item.escort.toMutableList())
            }
            1 -> {
                // This is a first guess from the loaded groups. The remaining-count check below
                // can still hide the button.
                if (item.joinGroup.size < item.total) {
                    closedButton?.visibility = View.VISIBLE
                } else {
                    closedButton?.visibility = View.GONE
                }

                // For the owner the title stays visible even with no groups, because the owner's
                // list always holds the create entry.
                if (isSelf) {
                    itemTitle?.visibility = View.VISIBLE
                } else {
                    if (item.joinGroup.isEmpty()) {
                        itemTitle?.visibility = View.GONE
                    }
                }

                interestAdapter.setList(getJoinData(item))

                // 剩余未加载的数量（自己时多出一个“创建”条目）
                val hasDataSize = item.total - interestAdapter.data.size + if (isSelf) 1 else 0
                // When isSelf is true, data.size counts the create entry, so adding 1 cancels it
                // out. Example: total 10 and four groups returned. For the owner the list has 5
                // items, and 10 - 5 + 1 = 6 gives 展开(6). For a visitor, 10 - 4 = 6 as well.
                if (hasDataSize > 0) {
                    closedButton?.text = "展开(${hasDataSize})"
                } else {
                    closedButton?.visibility = View.GONE
                }
            }
        }

        // MineGroupAdapter supplies the listener only for type 1. With a null listener the tap is
        // recorded by the tracker but triggers no load.
        closedButton?.setOnClickListener {
            Tracker.onClick(it)
            listener?.let {
                it.onLoadJoin(interestAdapter.getLastId())
            }
        }
    }

    /**
     * Payload binds only defer to the base class, and no views are refreshed here.
     */
    override fun bindVH(item: MineGroupEntity, payloads: MutableList<Any>) {
        super.bindVH(item, payloads)
    }

    /**
     *  获取要显示的加入的圈子 数据
     */
    private fun getJoinData(item: MineGroupEntity): MutableList<InterestEntity> {


        // For the owner, a synthetic create entry is appended after all joined groups.
        return if (isSelf) {
            val newData = item.getAllJoinGroupData().toMutableList()
            newData.add(createAddInterest())
            newData
        } else {
            item.getAllJoinGroupData().toMutableList()
        }
    }

    /**
     *  创建一个添加兴趣
     */
    private fun createAddInterest(): InterestEntity {
        // Only the icon resource and the label are set. Other fields keep the defaults of
        // InterestEntity's no-argument constructor.
        val interest = InterestEntity()
        interest.resId = R.mipmap.icon_mine_add_interest_img
        interest.name = "创建"

        return interest
    }

    private fun setTitleInfo(titleView: TextView) {
        // Types 2, 3 and unknown values also set a top margin of 26 or 30 dp. Type 3 and unknown
        // types share the same style.
        when (type) {
            1 -> {
                titleView.setTextColor(Color.parseColor("#111111"))
                titleView.text = "加入的吧"
            }
            2 -> {
                titleView.margin(topMargin = 26.dp2px())
                titleView.setTextColor(Color.parseColor("#3A8867"))
                titleView.text = "保送人"
            }
            3 -> {
                titleView.margin(topMargin = 30.dp2px())
                titleView.setTextColor(Color.parseColor("#111111"))
                titleView.text = "可能认识的人"
            }
            else -> {
                titleView.margin(topMargin = 30.dp2px())
                titleView.setTextColor(Color.parseColor("#111111"))
                titleView.text = "可能认识的人"
            }
        }
    }
}
