/*
 * Builds one section of the search results list, showing the first three users, interests or rooms
 * of a SearchEntity in a vertical inner list. The section's kind is fixed by `type`, which
 * SearchGroupAdapter sets when it creates the holder. Binding picks the matching inner adapter,
 * title and list. The "more" view posts `type` on the EVENT_SEARCH bus. The parent adapter's click
 * listener is passed on to the type 4 room list.
 */
package com.sylelio.ruzuo.home.adapter

import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.base.library.adapter.GroupHolder
import com.base.library.base.entity.HomeRoomEntity
import com.base.library.base.entity.InterestEntity
import com.base.library.base.entity.SearchEntity
import com.base.library.base.entity.UserEntity
import com.jeremyliao.liveeventbus.LiveEventBus
import com.sylelio.ruzuo.R
import com.sylelio.ruzuo.mine.adapter.FollowInterestAdapter

/**
 * `type` takes 1 to 4 when created by SearchGroupAdapter, and stays fixed for the holder's life.
 * `searchGroupAdapter` is read at every bind to pick up its current item click listener.
 */
class SearchAdapter(var type: Int, parent: ViewGroup, private val searchGroupAdapter: SearchGroupAdapter) :
    GroupHolder<SearchEntity>(R.layout.item_search_group, parent) {
    private val userAdapter by lazy { CommonMemberAdapter() }
    private val interestAdapter by lazy { FollowInterestAdapter() }
    /**
     * Two separate room adapters are needed because SearchRoomAdapter's type decides which fields
     * and click behaviour it uses: 3 for live rooms, 4 for reserved rooms.
     */
    private var roomAdapter1 = SearchRoomAdapter(3)
    private var roomAdapter2 = SearchRoomAdapter(4)

    private var userTitle: TextView? = null
    private var userMore: TextView? = null
    private var userList: RecyclerView? = null

    override fun bindVH(item: SearchEntity) {

        // The views are looked up again on every bind. After this, the nullable fields refer to
        // this holder's current views.
        userTitle = itemView.findViewById(R.id.userTitle)
        userMore = itemView.findViewById(R.id.userMore)
        userList = itemView.findViewById(R.id.userList)
        // The user list is emptied on every bind, whatever `type` is.
        userAdapter.setNewInstance(arrayListOf())
        userList?.let {
            it.layoutManager = LinearLayoutManager(itemView.context, LinearLayoutManager.VERTICAL, false)

            // Only the list field that matches `type` is read, and the `!!` calls throw if it is
            // null. Any other value leaves the list without an adapter.
            when (type) {
                1 -> {
                    userTitle?.text = "用户"
                    it.adapter = userAdapter
                    val list: ArrayList<UserEntity> = arrayListOf()
                    // The list is cut to at most three entries. For example, 5 users give the
                    // first three, and 2 users give both.
                    if (item.users!!.size > 3) {
                        list.addAll(item.users!!.subList(0, 3))
                    } else {
                        list.addAll(item.users!!)
                    }
                    userAdapter.setNewInstance(list)
                }

                2 -> {
                    userTitle?.text = "吧"
                    it.adapter = interestAdapter
                    val list: ArrayList<InterestEntity> = arrayListOf()
                    if (item.group!!.size > 3) {
                        list.addAll(item.group!!.subList(0, 3))
                    } else {
                        list.addAll(item.group!!)
                    }
                    interestAdapter.setNewInstance(list)
                }

                3 -> {
                    userTitle?.text = "正在聊"
                    it.adapter = roomAdapter1
                    val list: ArrayList<HomeRoomEntity> = arrayListOf()
                    if (item.rooms!!.size > 3) {
                        list.addAll(item.rooms!!.subList(0, 3))
                    } else {
                        list.addAll(item.rooms!!)
                    }
                    roomAdapter1.setNewInstance(list)
                }

                4 -> {
                    userTitle?.text = "预约"
                    it.adapter = roomAdapter2
                    val list: ArrayList<HomeRoomEntity> = arrayListOf()
                    if (item.roomssub!!.size > 3) {
                        list.addAll(item.roomssub!!.subList(0, 3))
                    } else {
                        list.addAll(item.roomssub!!)
                    }
                    roomAdapter2.setNewInstance(list)
                }
            }
        }

        // The click posts the section's `type`, 1 to 4, so a listener can open the full results
        // for that kind.
        userMore?.setOnClickListener {

            LiveEventBus.get<Any>("EVENT_SEARCH").post(type)
        }

        // Only the type 4 room list gets the parent's listener. The type 3 list keeps the
        // chat-opening listener set in SearchRoomAdapter's init.
        if (searchGroupAdapter.listener != null) {
            roomAdapter2.setOnItemClickListener(searchGroupAdapter.listener)
        }

    }
}
