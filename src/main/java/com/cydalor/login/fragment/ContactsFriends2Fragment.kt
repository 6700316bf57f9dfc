/*
 * Shows two lists of suggested users after login, one matched from the user's contacts and one by
 * interests, and follows whichever users are selected. lazyLoadData passes the contacts string to
 * viewModel.regcontacts, and the answer arrives through the contactsLiveData2 observer. That
 * observer fills both adapters with every shown item preselected, and it limits the interest list
 * to 15 items until the label under it is tapped. The follow button joins the selected ids from
 * both adapters and sends them. Skipping, or a follow that succeeds, presents the next page, which
 * depends on the beta-user flag read from MMKV in initView.
 */
package com.cydalor.login.fragment

import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.base.library.base.entity.FindFriendsEntity
import com.base.library.net.ApiServiceManager
import com.base.library.util.MMKVUtils
import com.base.library.util.UMTranceManager
import com.base.library.util.onRequest
import com.base.library.util.toast
import com.tencent.mmkv.MMKV
import com.cydalor.login.LoginBaseFragment
import com.cydalor.login.R
import com.cydalor.login.databinding.LoginContactsFriend2FragmentBinding
import com.cydalor.login.vm.LoginVm
import com.sylelio.ruzuo.home.adapter.CommonMemberAdapter

/**
 * newInstance passes no argument, so contacts is "" and lazyLoadData then skips writing
 * READ_ADDRESS_BOOK.
 */
class ContactsFriends2Fragment(var contacts: String? = "") :
    LoginBaseFragment<LoginVm, LoginContactsFriend2FragmentBinding>() {

    companion object {
        fun newInstance(): ContactsFriends2Fragment {
            return ContactsFriends2Fragment()
        }
    }

    /**
     * Read once in initView and used by both the skip path and the follow success path to pick the
     * next page.
     */
    private var isBetaUser: Boolean = false
    /**
     * Holds the last successful response, so a later tap on interestingEnd can reach the full
     * interest list, not only the 15 items shown.
     */
    var findFriendsEntity: FindFriendsEntity? = null
    private val commonMemberAdapter by lazy {
        CommonMemberAdapter(2)
    }

    private val commonMemberAdapter2 by lazy {
        CommonMemberAdapter(2)
    }

    override fun initView(view: View, savedInstanceState: Bundle?) {
        val mmkv = MMKV.mmkvWithID("MMKV_IS_BETA_USER_GROUP", MMKV.MULTI_PROCESS_MODE)
        // A null MMKV instance or a missing key both count as not a beta user.
        isBetaUser = mmkv?.decodeBool("MMKV_IS_BETA_USER_TAG") ?: false
        binding?.run {
            skipButton.setOnClickListener {
                UMTranceManager.getInstance().getMobAgent("login_recom_skip")
                present(if (isBetaUser) BetaUserWelcomeFragment.newInstance() else RecommendGroupsFragment.newInstance())
            }
            interestingEnd.setOnClickListener {
                UMTranceManager.getInstance().LOGIN_RECOM_MORE()
                interestingEnd.setTextColor(Color.parseColor("#3A8867"))
                interestingEnd.text = "全部选中"
                // The first tap replaces the shown list with the full one when the counts differ;
                // for example, 15 shown of 20 loads all 20. A later tap, with equal counts, marks
                // every item in both adapters selected. The label turns green either way.
                if (findFriendsEntity?.interest_data.isNullOrEmpty() || (commonMemberAdapter2.itemCount != findFriendsEntity?.interest_data?.size)) {
                    commonMemberAdapter2.setNewInstance(findFriendsEntity?.interest_data?.toMutableList())
                } else {
                    commonMemberAdapter.data.forEach {
                        it.is_select = true
                    }
                    commonMemberAdapter.notifyDataSetChanged()
                    commonMemberAdapter2.data.forEach {
                        it.is_select = true
                    }
                    commonMemberAdapter2.notifyDataSetChanged()
                }
            }
            doneFollowFriend.setOnClickListener {
                // Ids of selected items from the friends list and then the interest list are
                // joined in that order; selected ids 3 and 7 plus 9 give "3,7,9".
                var result = ""
                commonMemberAdapter.data.forEach {
                    if (it.isSelect()) {
                        result = if (result.isEmpty()) {
                            it.user_id.toString()
                        } else {
                            "$result,${it.user_id.toString()}"
                        }
                    }
                }
                commonMemberAdapter2.data.forEach {
                    if (it.isSelect()) {
                        result = if (result.isEmpty()) {
                            it.user_id.toString()
                        } else {
                            "$result,${it.user_id.toString()}"
                        }
                    }
                }
                // With nothing selected, a toast is shown and no follow request is sent.
                if (result.isEmpty()) {
                    toast("请选择需要关注的人")
                    return@setOnClickListener
                }
                followUserStatus(result)
            }
            friendList.layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
            friendList.adapter = commonMemberAdapter
            interestingList.layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
            interestingList.adapter = commonMemberAdapter2
            // The loading view switches to content whether or not the response succeeded; on
            // failure the adapters keep their current data.
            viewModel.contactsLiveData2.observe(viewLifecycleOwner) { data ->
                binding?.loadingView?.showContent()
                if (!data.isSuccess) {
                    showToast(data.message)
                } else {
                    findFriendsEntity = data.data
                    // Friends are all preselected; a null or empty friend list hides the friends
                    // title instead.
                    if(findFriendsEntity != null && !findFriendsEntity?.friend_data.isNullOrEmpty()){
                        findFriendsEntity?.friend_data?.forEach { it.is_select = true }
                        commonMemberAdapter.setNewInstance(findFriendsEntity?.friend_data?.toMutableList())
                    }else{
                        binding?.findTitle?.isVisible = false
                    }

                    if(findFriendsEntity != null && !findFriendsEntity?.interest_data.isNullOrEmpty()){
                        findFriendsEntity?.interest_data?.let { list ->
                            if(list.size > 15){ // 默认展示15条数据
                                interestingEnd.isVisible = true
                                interestingEnd.setTextColor(getComAppColor(R.color.font_black999))
                                interestingEnd.text = "加载更多"
                                // subList is a view of the response list, so marking its items
                                // also marks them in findFriendsEntity; toMutableList gives the
                                // adapter its own list.
                                val interest_data = list.subList(0,15)
                                interest_data.forEach { it.is_select = true }
                                commonMemberAdapter2.setNewInstance(interest_data.toMutableList())
                            }else{ // 全部选中
                                list.forEach { it.is_select = true }
                                commonMemberAdapter2.setNewInstance(list.toMutableList())

                                interestingEnd.isVisible = true
                                interestingEnd.setTextColor(Color.parseColor("#3A8867"))
                                interestingEnd.text = "全部选中"
                            }
                        }
                    }else{
                        binding?.interestingTitle?.isVisible = false
                        binding?.interestingEnd?.isVisible = false
                    }
                    // Reports how many interest items the adapter holds at this point, so at most
                    // 15 on first load.
                    UMTranceManager.getInstance().LOGIN_RECOM_FOLLOW(commonMemberAdapter2.data.size)
                }
            }
        }
        // Runs after the observer is registered, so the observer's showContent replaces this
        // loading state once data comes.
        binding?.loadingView?.showLoading()
    }

    override fun lazyLoadData() {
        super.lazyLoadData()
        // The address-book flag is stored only when a non-empty contacts string was given.
        if (!contacts.isNullOrEmpty()) {
            MMKVUtils.get().encode("READ_ADDRESS_BOOK", true)
        }
        binding?.loadingView?.showLoading()
        // The result is delivered to the contactsLiveData2 observer set up in initView.
        viewModel.regcontacts(contacts)
    }

    override fun getStatusBarColor(): Int {
        return R.color.white
    }

    override fun getStatusBarDarkFont(): Boolean {
        return true
    }

    /**
     * userId carries the whole comma-joined id string built by the follow button, not a single id.
     */
    private fun followUserStatus(userId: String) {
        showProgressDialog()
        // On success it moves on to group recommendations (a beta user to the beta welcome page).
        // On failure the dialog is closed and the server message shown, so the user can retry.
        onRequest(ApiServiceManager.client.onFollowUser("1", userId),
            {
                present(if (isBetaUser) BetaUserWelcomeFragment.newInstance() else RecommendGroupsFragment.newInstance())
            },
            {
                hideProgressDialog()
                showToast(it.msg)
            }
        )
    }

    override fun onBackPressed() = true
}
