/*
 * Shows an account-and-security settings page as a fixed three-row list for phone number,
 * real-name verification and account deletion. initView fills the beans list and attaches a lazily
 * built adapter. The adapter's convert picks each row's label, hint and click target from the
 * bean's icon value: 1 is real-name, 2 is deletion, and anything else is phone. The hints are read
 * from CacheUtil on every bind, so onResume and onHiddenChanged rebind all rows to show
 * verification or phone changes made on the pages the rows open.
 */
package com.sylelio.ruzuo.mine

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import com.base.library.base.BaseFragment
import com.base.library.base.CommonAdapterRV
import com.base.library.base.CoreActivity
import com.base.library.base.EmptyVM
import com.base.library.base.ViewHolderRV
import com.base.library.base.bean.SettingBean
import com.base.library.net.utils.CacheUtil
import com.base.library.util.color
import com.bytedance.applog.tracker.Tracker
import com.dylanc.viewbinding.FragmentBindingDelegate
import com.sylelio.ruzuo.R
import com.sylelio.ruzuo.databinding.FragmentAccountBinding
import com.sylelio.ruzuo.databinding.LayoutSettingBarBinding
import com.cydalor.login.fragment.RealNameFragment
import com.cydalor.login.fragment.TelInputFragment

class AccountFragment : BaseFragment<EmptyVM, FragmentAccountBinding>() {

    override fun getLayoutId(): Int = R.layout.fragment_account

    private val settingBar: LayoutSettingBarBinding by FragmentBindingDelegate(LayoutSettingBarBinding::class.java)

    /**
     * Row model handed to the adapter. Only each bean's icon value decides how its row looks and
     * acts.
     */
    internal val beans: MutableList<SettingBean> by lazy {
        mutableListOf<SettingBean>()
    }

    override fun initView(view: View, savedInstanceState: Bundle?) {
        binding?.apply {
            settingBar.title.text = "账号与安全"
            settingBar.leftTitle.setOnClickListener {
                Tracker.onClick(it)
                pop()
            }

            // All three beans share one string resource, but convert sets the visible label from
            // icon, so the resource is not what the row shows.
            beans.add(SettingBean(0, R.string.setting_account))
            beans.add(SettingBean(1, R.string.setting_account))
            beans.add(SettingBean(2, R.string.setting_account))
            settingList.layoutManager = LinearLayoutManager(context)
            // This is the adapter's first access, which builds it through commonAdapter, so the
            // fragment must be attached for requireContext.
            settingList.adapter = adapter
        }

    }

    companion object {
        fun newInstance() = AccountFragment()
    }

    private val adapter: CommonAdapterRV<SettingBean> by lazy {
        commonAdapter()
    }

    private fun commonAdapter() = object : CommonAdapterRV<SettingBean>(
        requireContext(), beans, R.layout.item_account_set
    ) {
        override fun convert(holder: ViewHolderRV?, bean: SettingBean?) {
            val settingIcon = holder?.getView<ImageView>(R.id.setting_icon)
            val tipTextView = holder?.getView<TextView>(R.id.tipTextView)
            val settingText = holder?.getView<TextView>(R.id.setting_text)
            val settingTextDes = holder?.getView<TextView>(R.id.setting_text_des)
            val subText = holder?.getView<TextView>(R.id.sub_text)
            val settingArrow = holder?.getView<View>(R.id.setting_arrow)
            val settingItem = holder?.getView<View>(R.id.setting_item)
            // The last row hides its divider line
            if (beans.indexOf(bean) == beans.size - 1) {
                holder?.getView<View>(R.id.setting_line)?.visibility = View.INVISIBLE
            }

            bean?.apply {
                settingIcon?.visibility = View.GONE
                // For example, icon 1 reads 实名认证 with the hint 已认证 or 未认证. Icon 0 falls to else
                // and shows the cached user's phone, and the hint is left empty when no user is
                // cached.
                settingText?.text = when (this.icon) {
                    1 ->{
                        "实名认证"
                    }
                    2 ->
                        "注销账户"
                    else -> "手机号"
                }
                tipTextView?.text = when (this.icon) {
                    1 ->{
                        if (CacheUtil.isRealName()) "已认证"else "未认证"
                    }
                    2 -> ""
                    else -> CacheUtil.getUser()?.phone
                }
                tipTextView?.setTextColor(this@AccountFragment.color(R.color.font_gray_AAA))
                tipTextView?.visibility = View.VISIBLE
                // Every row opens a page (the phone row the account manager), so each shows an arrow.
                settingArrow?.visibility = View.VISIBLE
                settingItem?.setOnClickListener {
                    Tracker.onClick(it)
                    when (this.icon) {
                        1 -> {
                            // Verified users go straight to RealNameFragment and others start at
                            // TelInputFragment. Both receive RealNameFragment.bundle.
                            if (CacheUtil.isRealName()) {
                                CoreActivity.newInstance(
                                    requireActivity(),
                                    RealNameFragment::class.java,
                                    RealNameFragment.bundle
                                )
                            } else {
                                CoreActivity.newInstance(
                                    requireActivity(),
                                    TelInputFragment::class.java,
                                    RealNameFragment.bundle
                                )
                            }
                        }
                        2 -> {
                            present(LogoffFragment())
                        }
                        else -> {
                            present(AccountManagerFragment.newInstance())
                        }
                    }
                }

            }

            // These two views are hidden for every row, even when bean is null.
            settingTextDes?.visibility = View.GONE
            subText?.visibility = View.GONE
        }
    }

    /**
     * Rebinds every row so the verification hint and phone reflect changes made on a page opened
     * from this list. isAdded keeps the adapter, which needs requireContext, from being touched
     * while detached.
     */
    override fun onResume() {
        super.onResume()
        if (isAdded) {
            adapter.notifyDataSetChanged()
        }
    }

    /**
     * Applies the same refresh when the fragment becomes visible again after being hidden.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden && isAdded) {
            adapter.notifyDataSetChanged()
        }
    }
}
