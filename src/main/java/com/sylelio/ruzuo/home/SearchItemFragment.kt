/*
 * Shows one tab of search results, chosen by `type`: "all" lists grouped sections in searchRV2,
 * while "user", "group", "room" and "roomsub" each show one flat list in searchRV1. The first
 * results come in through setSearch, which stores the query text and entity in fields that
 * initView, load-more and item clicks read later. Later pages come from viewModel.search, whose
 * results reach this fragment through searchLiveData. If setSearch runs before the view exists,
 * initView seeds the list from the stored `search`; once the view exists, it updates the binding
 * directly.
 */
package com.sylelio.ruzuo.home

import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.base.library.adapter.GroupEntity
import com.base.library.base.BaseFragment
import com.base.library.base.LiveData
import com.base.library.base.entity.SearchEntity
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.sylelio.ruzuo.R
import com.sylelio.ruzuo.databinding.FragmentSearchItemBinding
import com.sylelio.ruzuo.home.adapter.CommonMemberAdapter
import com.sylelio.ruzuo.home.adapter.SearchGroupAdapter
import com.sylelio.ruzuo.home.adapter.SearchRoomAdapter
import com.sylelio.ruzuo.home.utils.ListRoomDialogManager
import com.sylelio.ruzuo.home.view.MyRecyclerView
import com.sylelio.ruzuo.mine.adapter.FollowInterestAdapter

class SearchItemFragment(var type:String = "all"):BaseFragment<MainHomeViewModel, FragmentSearchItemBinding>() {



    /**
     * Query text kept from setSearch so that load-more requests repeat the same search.
     */
    var text = ""


    private val searchGroupAdapter by lazy { SearchGroupAdapter() }
    private val interestAdapter by lazy { FollowInterestAdapter() }
    private val userAdapter by lazy { CommonMemberAdapter() }
    /**
     * Lazy, so the 4 or 3 argument is picked when the adapter is first used, after `type` has been
     * fixed by the constructor.
     */
    private val roomAdapter: SearchRoomAdapter by lazy {
        SearchRoomAdapter(if ("roomsub" == type) 4 else 3)
    }

    /**
     * Last full result set given to setSearch; null until then, so initView seeds nothing and the
     * "all" click handler finds no room id.
     */
    var search:SearchEntity ?=null

    override fun isMobclickAgent(): Boolean {
        return false
    }

    override fun initView(view: View, savedInstanceState: Bundle?) {
        // Handles pages asked for by load-more; a successful result only fills searchRV1 for the
        // four flat types, so with "all" nothing is shown from it.
        viewModel.searchLiveData.observe(viewLifecycleOwner,object :
            Observer<LiveData<SearchEntity>>{
            override fun onChanged(data: LiveData<SearchEntity>) {
                if (data.isSuccess){
                    if ("user" == type){
                        binding?.searchRV1?.setData(data.data?.users)
                    }else if ("room" == type){
                        binding?.searchRV1?.setData(data.data?.rooms)
                    }else if ("group" == type){
                        binding?.searchRV1?.setData(data.data?.group)
                    }else if ("roomsub" == type){
                        binding?.searchRV1?.setData(data.data?.roomssub)
                    }
                }else{
                    // Failures go to the list whatever the type, including "all", where searchRV1
                    // is hidden.
                    binding?.searchRV1?.error(data.error)
                }
            }
        })

        if ("all" == type){
            binding?.searchRV2?.visibility  = View.VISIBLE
            binding?.searchRV1?.visibility  = View.GONE
            binding?.searchRV2?.layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)

            binding?.searchRV2?.adapter = searchGroupAdapter

        }else{
            if ("user" == type){
                binding?.searchRV1?.setAdapter(userAdapter)
                // The adapter's empty view is switched off for each flat list.
                userAdapter.isUseEmpty = false
                binding?.searchRV1?.setData(search?.users)
            }else if ("group" == type){
                binding?.searchRV1?.setAdapter(interestAdapter)
                interestAdapter.isUseEmpty = false
                binding?.searchRV1?.setData(search?.group)
            }else if ("room" == type){
                binding?.searchRV1?.setAdapter(roomAdapter)
                roomAdapter.isUseEmpty = false
                binding?.searchRV1?.setData(search?.rooms)
            }else if ("roomsub" == type){
                binding?.searchRV1?.setAdapter(roomAdapter)
                roomAdapter.isUseEmpty = false
                binding?.searchRV1?.setData(search?.roomssub)
            }

            // Refresh is off, so only load-more reaches the listener, and the isLoadMore check
            // drops anything else.
            binding?.searchRV1?.let {
                it.setEnableRefresh(false)
                it.setOnRefreshLoadMoreListener(object :MyRecyclerView.OnRefreshLoadMoreListener{
                    override fun OnRefreshLoadMore(isLoadMore: Boolean) {
                        if (isLoadMore){
                            // Asks for the list's current page with the stored text and this tab's
                            // type; the answer comes back through the observer above.
                            viewModel.search(text,type, it.page)
                        }
                    }
                })
            }
        }

        if ("all" == type){
            searchGroupAdapter.setOnItemClickListener(object : OnItemClickListener {
                override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                    // Reads the room id from search.roomssub at the clicked position, not from the
                    // clicked group section.
                    ListRoomDialogManager.getInstance().setInvitation(
                        this@SearchItemFragment.requireActivity(),
                        search?.roomssub?.get(position)?.room_id.toString()
                    )
                }
            })
        }
        if ("roomsub" == type){
            roomAdapter.setOnItemClickListener(object : OnItemClickListener {
                override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                    // Opens the invitation dialog for the clicked room, using the id read from the
                    // adapter's own item.
                    ListRoomDialogManager.getInstance().setInvitation(this@SearchItemFragment.requireActivity(),
                        //room_id
                        roomAdapter.getItem(position).room_id.toString()
                    )
                }
            })
        }
    }

    /**
     * Clears the grouped sections and the flat list, so the fragment can be reset whatever its
     * type.
     */
    fun removeAllEntity(){
        searchGroupAdapter.removeAllEntity()
        binding?.searchRV1?.setData(null,true)
    }

    fun setSearch(s:String,entity:SearchEntity){
            text = s
            search = entity
            if ("all" == type){
            // Sections are rebuilt from scratch and added in a fixed order (users, group, rooms,
            // roomssub), with empty or null lists skipped. For example, an entity holding only
            // rooms and roomssub gives two sections tagged 3 and 4.
            searchGroupAdapter.removeAllEntity()
            if (!entity.users.isNullOrEmpty()){
                searchGroupAdapter.addEntity(GroupEntity(1 ,entity ))
            }
            if (!entity.group.isNullOrEmpty()){
                searchGroupAdapter.addEntity(GroupEntity(2 ,entity ))
            }
            if (!entity.rooms.isNullOrEmpty()){
                searchGroupAdapter.addEntity(GroupEntity(3 ,entity ))
            }
            if (!entity.roomssub.isNullOrEmpty()){
                searchGroupAdapter.addEntity(GroupEntity(4 ,entity))
            }
        }else{
            // Flat types show just their own list from the entity; if the view isn't bound yet,
            // the null-safe calls skip it and initView later reads `search`.
            if ("user" == type){
                binding?.searchRV1?.setData(entity.users)
            }else if ("room" == type){
                binding?.searchRV1?.setData(entity.rooms)
            }else if ("group" == type){
                binding?.searchRV1?.setData(entity.group)
            }else if ("roomsub" == type){
                binding?.searchRV1?.setData(entity.roomssub)
            }
        }


    }
    override fun getLayoutId(): Int = R.layout.fragment_search_item
}
