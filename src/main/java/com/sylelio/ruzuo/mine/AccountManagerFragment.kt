/*
 * Account settings page. It shows a section title, the bound phone row and a logout row, with the
 * phone read from CacheUtil's cached user. A tap on a child view of the logout row opens a
 * confirmation dialog. On confirm, logout is refused with a toast while ChatingManager reports a
 * joined channel. Otherwise MainCacheUtil.logout runs, and its callback posts the home-start event
 * and pops back to the root.
 */
package com.sylelio.ruzuo.mine

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.base.library.base.BaseFragment
import com.base.library.base.EmptyVM
import com.base.library.base.bean.AccountManagerEntity
import com.base.library.net.utils.CacheUtil
import com.base.library.util.ChatingManager
import com.base.library.util.publicDialog
import com.base.library.util.toast
import com.jeremyliao.liveeventbus.LiveEventBus
import com.sylelio.ruzuo.R
import com.sylelio.ruzuo.databinding.FragmentAccountManagerLayoutBinding
import com.sylelio.ruzuo.mine.adapter.AccountManagerAdapter
import com.sylelio.ruzuo.utils.MainCacheUtil

/**
 * 账号管理：绑定的手机号与退出登录。
 */
class AccountManagerFragment : BaseFragment<EmptyVM, FragmentAccountManagerLayoutBinding>() {

    override fun getLayoutId(): Int = R.layout.fragment_account_manager_layout

    override fun getStatusBarColor(): Int = R.color.white

    override fun getStatusBarDarkFont(): Boolean = true

    override fun initView(view: View, savedInstanceState: Bundle?) {
        // With no cached user or no phone, the row gets an empty string, and phone.isNotEmpty()
        // passes false as its flag.
        val phone = CacheUtil.getUser()?.phone ?: ""
        val adapter = AccountManagerAdapter(
            listOf(
                AccountManagerEntity(R.string.setting_account, itemType = AccountManagerAdapter.TITLE_TYPE),
                AccountManagerEntity(R.string.login_bind_tel, phone, phone.isNotEmpty(), AccountManagerAdapter.TITLE),
                AccountManagerEntity(R.string.setting_account_logout, itemType = AccountManagerAdapter.TITLE)
            )
        )
        // Rows are matched by title resource, so only the logout row reacts to child clicks.
        adapter.setOnItemChildClickListener { _, _, position ->
            if (adapter.data[position].title == R.string.setting_account_logout) logout()
        }
        binding?.accountManagerList?.layoutManager = LinearLayoutManager(requireContext())
        binding?.accountManagerList?.adapter = adapter
    }

    /**
     * 退出登录：确认后，不在房间内时登出并回到首页。
     */
    private fun logout() {
        publicDialog(requireActivity(), getString(R.string.setting_account_logout), "确定退出登录吗？", {
            // The channel check runs when the user confirms, not when the dialog opens.
            if (ChatingManager.INSTANCE.isJoinChannel()) {
                toast("请您退出房间")
            } else {
                MainCacheUtil.logout(false, requireActivity()) {
                    // This runs only inside logout's completion callback: the bus event goes out
                    // first, and then the stack is popped to its root.
                    LiveEventBus.get<Any>("NAVIGATION_MAIN_HOME_FRAGMENT_GROUP").post("NAVIGATION_HOME_START")
                    popToRoot(false)
                }
            }
        })
    }

    companion object {
        fun newInstance() = AccountManagerFragment()
    }
}
