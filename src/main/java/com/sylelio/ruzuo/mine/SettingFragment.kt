/*
 * Builds and drives a settings screen: a title bar with back and logout buttons, and a list of
 * five rows that initView fills and an anonymous adapter renders. Each tapped row is routed by its
 * icon resource to a sub-page opened with present, or to the invite share sheet. The profile row
 * shows a badge computed by checkUserInfo from the cached user in mUserEntity, and onResume
 * rereads the cache so the badge updates after editing. Logout passes a network check, a
 * non-cancelable confirmation dialog, a network check again and a chat-channel check, then calls
 * MainCacheUtil.logout, whose callback sends the home screen event and pops to the root.
 */
package com.sylelio.ruzuo.mine

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import com.base.library.base.BaseFragment
import com.base.library.base.CommonAdapterRV
import com.base.library.base.EmptyVM
import com.base.library.base.ViewHolderRV
import com.base.library.base.bean.SettingBean
import com.base.library.base.entity.UserEntity
import com.base.library.net.utils.CacheUtil
import com.base.library.util.ChatingManager
import com.base.library.util.ShareManager2
import com.base.library.util.Utils
import com.base.library.util.getStringExtra
import com.base.library.util.glide.EasyGlide
import com.base.library.util.toast
import com.base.library.view.dialog.CustomDialog
import com.bytedance.applog.tracker.Tracker
import com.dylanc.viewbinding.FragmentBindingDelegate
import com.jeremyliao.liveeventbus.LiveEventBus
import com.sylelio.ruzuo.R
import com.sylelio.ruzuo.databinding.ActivitySettingBinding
import com.sylelio.ruzuo.databinding.LayoutSettingBarBinding
import com.sylelio.ruzuo.utils.MainCacheUtil

/**
 * 设置页面
 */
class SettingFragment : BaseFragment<EmptyVM, ActivitySettingBinding>(), View.OnClickListener {

    /**
     * Cached user read from CacheUtil in initView and again in each onResume; it is null when no
     * user is cached, and checkUserInfo then returns false.
     */
    private var mUserEntity: UserEntity? = null // 用户信息

    /**
     * Binding for the title bar layout; initView uses it for the title text and the back button
     * listener.
     */
    private val settingBar: LayoutSettingBarBinding by FragmentBindingDelegate(LayoutSettingBarBinding::class.java)

    override fun getLayoutId() = R.layout.activity_setting

    override fun getStatusBarColor() = R.color.white

    override fun getStatusBarDarkFont() = true

    override fun lazyLoadData() {}

    override fun registerDefUIChange() {}

    override fun initView(view: View, savedInstanceState: Bundle?) {
        // Must be read before the profile row is built, because that row's badge flag comes from
        // checkUserInfo, which reads this field.
        mUserEntity = CacheUtil.getUser()
        binding?.apply {
            settingBar.title.text = getStringExtra(R.string.setting)
            settingBar.leftTitle.setOnClickListener(this@SettingFragment)
            settingLogout.setOnClickListener(this@SettingFragment)
        }

        // 未完善个人资料
        beans.add(SettingBean(R.mipmap.ic_set_data, R.string.setting_data, profile = !checkUserInfo()))
        // Keep the profile row as the first add: onResume updates beans[0] on the assumption that
        // index 0 is that row.
        beans.add(SettingBean(R.mipmap.ic_set_account, R.string.setting_account))
        beans.add(SettingBean(R.mipmap.ic_set_black, R.string.setting_blacklist))
        beans.add(SettingBean(R.mipmap.icon_mine_share_button, R.string.setting_recommend))
        beans.add(SettingBean(R.mipmap.ic_set_about, R.string.setting_about))

        // The adapter is created lazily here on first access, so the anonymous adapter captures
        // the already filled beans list.
        binding?.settingList?.layoutManager = LinearLayoutManager(context)
        binding?.settingList?.adapter = adapter
    }

    /**
     * 设置项列表及适配器
     */
    internal val beans: MutableList<SettingBean> by lazy {
        ArrayList<SettingBean>()
    }
    private val adapter by lazy {
        commonAdapter()
    }

    /**
     * Binds one SettingBean to the item_account_set layout; every view lookup is null-safe, so a
     * layout missing an id just skips that part.
     */
    private fun commonAdapter() = object :
        CommonAdapterRV<SettingBean>(requireContext(), beans, R.layout.item_account_set) {
        override fun convert(holder: ViewHolderRV?, bean: SettingBean?) {
            val icon = holder?.getView<ImageView>(R.id.setting_icon)
            val tipTextView = holder?.getView<TextView>(R.id.tipTextView)
            val name = holder?.getView<TextView>(R.id.setting_text)
            val des = holder?.getView<TextView>(R.id.setting_text_des)
            val value = holder?.getView<TextView>(R.id.sub_text)
            val arrow = holder?.getView<View>(R.id.setting_arrow)
            val item = holder?.getView<View>(R.id.setting_item)

            // Hides the divider only for the row whose bean is last in beans; with five rows, that
            // is the bean at index 4.
            if (beans.indexOf(bean) == beans.size - 1) {
                holder?.getView<View>(R.id.setting_line)?.visibility = View.INVISIBLE
            }

            bean?.apply {
                // The badge shows when profile is true, which initView and onResume set when
                // checkUserInfo reports an incomplete profile.
                tipTextView?.visibility = if (profile) View.VISIBLE else View.GONE
                // A des value of 0 or less means the row has no description string, so its view is
                // hidden rather than given an invalid resource.
                if (this.des <= 0) {
                    des?.visibility = View.GONE
                } else {
                    des?.visibility = View.VISIBLE
                    des?.setText(this.des)
                }

                arrow?.visibility = View.VISIBLE
                name?.setText(this.name)
                icon?.setImageResource(this.icon)

                item?.setOnClickListener {
                    Tracker.onClick(it)
                    // Actions are chosen by the row's icon resource, not its position, so two rows
                    // that share an icon trigger the same action, and an icon not listed does
                    // nothing.
                    when (this@apply.icon) {
                        R.mipmap.ic_set_data -> showPersonas() // 个人资料
                        R.mipmap.ic_set_account -> showAccount() //账户设置
                        R.mipmap.ic_set_black -> showBlackList() //黑名单
                        R.drawable.ic_icon_setting_trash_can -> cleanDiskCache() //清空缓存
                        R.mipmap.ic_set_about -> showAbout() //关于如佐
                        R.mipmap.icon_mine_share_button -> setShare() //分享给好友
                        else -> {}
                    }
                }
            }

            // The right-hand value text is hidden for every row; none of these settings shows a
            // value.
            value?.visibility = View.GONE
        }
    }

    override fun onResume() {
        super.onResume()

        // 从个人资料页面回来，刷新未完善信息角标
        mUserEntity = CacheUtil.getUser()
        // Recomputes only the profile row's badge, then redraws the whole list.
        beans[0].profile = !checkUserInfo()
        adapter.notifyDataSetChanged()
    }

    /**
     * 邀请好友
     */
    internal fun setShare() {
        // Returns with no feedback when no share info is cached, so the share sheet opens only if
        // invite data exists.
        val data = CacheUtil.getUserShareInfo() ?: return
        ShareManager2.instance
            .showShare(
                requireActivity(),
                ShareManager2.INVITE_MODULE,
                null,
                data.invite_code,
                null,
                null,
                null,
                data,
                null,
                "我的"
            )
    }

    /**
     * 检测个人资料是否完整
     */
    private fun checkUserInfo(): Boolean {
        // Complete means a cached user exists and has a non-empty one_sentence_introduction; no
        // other field is checked.
        if (mUserEntity != null) {
            if (!TextUtils.isEmpty(mUserEntity?.one_sentence_introduction)) {
                return true
            }
        }
        return false
    }

    /**
     * 黑名单
     */
    internal fun showBlackList() {
        present(BlackListFragment.newInstance())
    }

    /**
     * 缓存清理
     */
    internal fun cleanDiskCache() {
        EasyGlide.clearDiskCache(requireContext())
    }

    /**
     * 关于如佐
     */
    internal fun showAbout() {
        present(AboutFragment.newInstance())
    }

    /**
     * 账户设置
     */
    internal fun showAccount() {
        present(AccountFragment.newInstance())
    }

    /**
     * 个人资料
     */
    internal fun showPersonas() {
        present(PersonalsFragment.newInstance())
    }

    companion object {
        fun newInstance(): SettingFragment {
            return SettingFragment()
        }
    }

    /**
     * Handles only the back button, which pops this fragment, and the logout button; taps on other
     * views are ignored.
     */
    override fun onClick(v: View?) {
        Tracker.onClick(v)
        when (v?.id) {
            R.id.leftTitle -> {
                pop()
            }
            R.id.setting_logout -> {
                //判断网络是否连接
                if (!Utils.isConnected()) {
                    // Offline, logout stops here with a toast and the confirmation dialog is not
                    // shown.
                    showToast(getString(R.string.error_net))
                    return
                }

                showLogoutDialog()
            }
        }
    }

    /**
     * 弹出登出弹窗
     */
    private fun showLogoutDialog() {
        // Assumes the host activity is an AppCompatActivity; the dialog can't be dismissed by back
        // or outside taps, so one of its two buttons must close it.
        CustomDialog.build(activity as AppCompatActivity,
            R.layout.dialog_logout,
            { dialog, view ->
                val cancelTv = view?.findViewById<TextView>(R.id.dialog_cancel)
                val okTv = view?.findViewById<TextView>(R.id.dialog_ok)
                // Cancel shows the offline toast when there is no network, but dismisses the
                // dialog either way.
                cancelTv?.setOnClickListener {
                    Tracker.onClick(it)

                    //判断网络是否连接
                    if (!Utils.isConnected()) {
                        showToast(getString(R.string.error_net))
                    }

                    dialog?.doDismiss()
                }

                okTv?.setOnClickListener {
                    Tracker.onClick(it)
                    // The dialog closes before the checks below, so a failed check leaves the user
                    // on the settings screen with only a toast.
                    dialog?.doDismiss()

                    //判断网络是否连接
                    if (!Utils.isConnected()) {
                        showToast(getString(R.string.error_net))
                        return@setOnClickListener
                    }

                    // Logging out is refused while the user is in a chat channel; they must leave
                    // the room first.
                    if (ChatingManager.INSTANCE.isJoinChannel()) {
                        toast("请您退出房间")
                        return@setOnClickListener
                    }

                    //登出账户
                    MainCacheUtil.logout(
                        false,
                        requireActivity()
                    ) {
                        // Runs in the logout callback: tells the main screen to switch to home,
                        // then clears the fragment stack down to the root without animation.
                        LiveEventBus.get<Any>("NAVIGATION_MAIN_HOME_FRAGMENT_GROUP")
                            .post("NAVIGATION_HOME_START")
                        popToRoot(false)
                    }
                }
            }).setCancelable(false).setAlign(CustomDialog.ALIGN.DEFAULT).show()
    }
}
