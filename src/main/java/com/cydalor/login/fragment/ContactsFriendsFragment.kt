/*
 * Shows members recommended through the view model during login and lets the user either skip or
 * continue to ContactsFriends2Fragment. initView wires the two buttons and the list, and observes
 * contactsLiveData, which lazyLoadData fills by calling getRecommendContacts. Each result hides
 * the loading view and either fills the adapter or shows the empty-state image. Continuing reads
 * the device contacts when READ_CONTACTS is held or newly granted, turns them into JSON on the IO
 * dispatcher and hands that string to the next screen on the main thread. UMTranceManager receives
 * an analytics event at most steps.
 */
package com.cydalor.login.fragment

import android.Manifest
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.sylelio.ruzuo.home.adapter.CommonMemberAdapter
import com.base.library.buried.LOGIN_CANTACT_FRIEND
import com.base.library.buried.LOGIN_CANTACT_PERMISS
import com.base.library.util.UMTranceManager
import com.google.gson.Gson
import com.tbruyelle.rxpermissions2.RxPermissions
import com.cydalor.login.LoginBaseFragment
import com.cydalor.login.R
import com.cydalor.login.databinding.LoginContactsFriendFragmentBinding
import com.cydalor.login.vm.LoginVm
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.ContactUtils

class ContactsFriendsFragment : LoginBaseFragment<LoginVm, LoginContactsFriendFragmentBinding>() {


    /**
     * One adapter instance backs the list and also supplies the follow count reported when the
     * user continues.
     */
    private val commonMemberAdapter by lazy {
        CommonMemberAdapter()
    }

    override fun initView(view: View, savedInstanceState: Bundle?) {

        binding?.apply {
            skipButton.setOnClickListener {
                UMTranceManager.instance.getMobAgent("login_friend_skip")
                present(ContactsFriends2Fragment())
            }
            doneFollowFriend.setOnClickListener {
                UMTranceManager.instance.getMobAgent("login_friend_next")
                // The follow ratio is followed members over all members. With 5 members and 2
                // followed it reports "2/5"; with no members it reports "0".
                UMTranceManager.instance.getMobAgent("login_friend_number",
                    if (commonMemberAdapter.data.size > 0) {
                        "${commonMemberAdapter.data.filter { item -> item.isFollow() }.size}/${commonMemberAdapter.data.size}"
                    } else {
                        "0"
                    })
                val permissions = android.Manifest.permission.READ_CONTACTS
                // With the permission already held, contacts are read and passed to the next
                // screen.
                if (ContextCompat.checkSelfPermission(
                        requireContext(),
                        permissions
                    ) == PackageManager.PERMISSION_GRANTED
                ) {
                    presentWithContacts()
                } else {
                    // Asks for the permission at runtime; the callback receives true only when the
                    // user grants it.
                    RxPermissions(mActivity!!)
                        .request(
                            Manifest.permission.READ_CONTACTS
                        )
                        .subscribe {
                            var contactsList: String = ""
                            if (it) {
                                UMTranceManager.instance.LOGIN_CANTACT_PERMISS(
                                    LOGIN_CANTACT_PERMISS.AGREE
                                )
                                UMTranceManager.instance.getMobAgent("login_friend_show")
                                presentWithContacts()
                            } else {
                                // A refusal is recorded, and the user still moves on to the next
                                // screen.
                                UMTranceManager.instance.LOGIN_CANTACT_PERMISS(
                                    LOGIN_CANTACT_PERMISS.REFUSE
                                )
                                present(ContactsFriends2Fragment(contactsList))
                            }
                        }
                }

            }
            friendList.run {
                layoutManager = LinearLayoutManager(requireContext(),RecyclerView.VERTICAL,false)
                adapter = commonMemberAdapter
            }
            viewModel.contactsLiveData.observe(viewLifecycleOwner, Observer { it ->
                binding?.loadingView?.showContent()
                // Only a successful result with a non-empty nested list counts as found friends. A
                // failure, a null body or an empty list all take the empty-state branch.
                if (it.isSuccess && it.data != null && it.data?.data != null && it.data?.data?.isNotEmpty() == true) {
                    UMTranceManager.instance.LOGIN_CANTACT_INFO(LOGIN_CANTACT_FRIEND.HAVE_FRIEND)
                    findImg.visibility = View.GONE
                    findFriendSubtitle.text = "找到${it.data?.data?.size}位你可能认识的人\n授权通讯录，帮你发现更多好友"
                    // setNewInstance replaces whatever the adapter held with a mutable copy of the
                    // received list.
                    commonMemberAdapter.setNewInstance(it.data?.data?.toMutableList())
                } else {
                    findImg.visibility = View.VISIBLE
                    findFriendSubtitle.text = "平均每人在盐吧能找到3-6位好友\n授权通讯录，去发现他们"
                    UMTranceManager.instance.LOGIN_CANTACT_INFO(LOGIN_CANTACT_FRIEND.NO_FRIEND)
                }
            })
        }
        // Loading is shown at once and is hidden by the observer when any result arrives.
        binding?.loadingView?.showLoading()
    }

    private fun presentWithContacts() {
        // Contacts are read off the main thread. The coroutine is tied to the view's lifecycle, so
        // it is cancelled if the view is destroyed first.
        viewLifecycleOwner.lifecycleScope.launch(Dispatchers.IO) {
            val ads = ContactUtils()
            val list = ads.getAllContacts(mActivity!!)
            var contactsList = ""
            // Only a non-null, non-empty contact list is serialised; otherwise contactsList keeps
            // its initial value.
            if (!list.isNullOrEmpty()) {
                contactsList = Gson().toJson(list)
            }
            // Navigation goes back to the main dispatcher because fragment transactions must run
            // on the main thread.
            withContext(Dispatchers.Main) {
                present(ContactsFriends2Fragment(contactsList))
            }
        }
    }

    override fun lazyLoadData() {
        super.lazyLoadData()
        // The recommendation fetch starts here, not in initView, so it follows the base class's
        // lazy-load timing.
        getContactsInfo()
    }

    private fun getContactsInfo() {
        binding?.loadingView?.showLoading()
        viewModel.getRecommendContacts("")
    }

    override fun getStatusBarDarkFont(): Boolean = true

    override fun getStatusBarColor(): Int = R.color.white

    override fun onBackPressed(): Boolean {
        return true
    }

    companion object {
        /**
         * Takes no arguments and sets no bundle, so it is equivalent to calling the constructor.
         */
        fun newInstance(): ContactsFriendsFragment {
            val fragment = ContactsFriendsFragment()
            return fragment
        }
    }

}
