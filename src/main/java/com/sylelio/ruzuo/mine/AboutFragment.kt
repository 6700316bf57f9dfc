/*
 * Shows the About screen: a setting bar, the logo, the app name with version, and a four-row list
 * whose rows open preset web pages or start an update check. All wiring happens in lazyLoadData
 * rather than initView. The update row first shows a tips dialog kept in the inherited dialog
 * field, then asks MineViewModel to check. The defUI observers set up in registerDefUIChange close
 * that dialog. Taps on the title are counted against lastTime to reveal the channel.
 */
package com.sylelio.ruzuo.mine

import android.content.Context
import android.content.pm.PackageInfo
import android.graphics.Color
import android.os.Bundle
import android.os.SystemClock
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import com.base.library.base.BaseFragment
import com.base.library.base.CommonAdapterRV
import com.base.library.base.ViewHolderRV
import com.base.library.base.bean.AboutBean
import com.base.library.util.ChannelUtil
import com.base.library.util.showTips
import com.base.library.util.toast
import com.base.library.view.itemdecoration.RecycleViewDivider
import com.bytedance.applog.tracker.Tracker
import com.dylanc.viewbinding.FragmentBindingDelegate
import com.sylelio.ruzuo.BuildConfig
import com.sylelio.ruzuo.R
import com.sylelio.ruzuo.databinding.FragmentAboutBinding
import com.sylelio.ruzuo.databinding.LayoutSettingBarBinding
import com.sylelio.ruzuo.home.WebFragment

class AboutFragment: BaseFragment<MineViewModel, FragmentAboutBinding>() , View.OnClickListener {

    /**
     * Binding for the setting bar layout; its title and leftTitle views both use this fragment as
     * their click listener.
     */
    private val settingBar by FragmentBindingDelegate(LayoutSettingBarBinding::class.java)

    // 计数器
    private var clickCount = 0
    // 用于记录点击的时间
    private var lastTime: Long? = SystemClock.uptimeMillis()

    companion object {
        fun newInstance() = AboutFragment()
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_about
    }

    override fun getStatusBarColor(): Int {
        return R.color.white
    }

    override fun getStatusBarDarkFont(): Boolean {
        return true
    }

    override fun initView(view: View, savedInstanceState: Bundle?) {
    }

    /**
     * All view setup lives here; if binding is null, nothing is wired.
     */
    override fun lazyLoadData() {

        binding?.run {
            settingBar.title.setText(R.string.setting_about)
            settingBar.leftTitle.setOnClickListener(this@AboutFragment)
            // Five quick taps on the title show the channel; a long press on the logo the build time.
            settingBar.title.setOnClickListener(this@AboutFragment)
            aboutLogo.setOnLongClickListener(BuildTimeLongClickListener)

            // The version text is the installed build's version name.
            aboutName.text = "${resources.getString(R.string.app_name)} v${BuildConfig.VERSION_NAME}"
            // Each row is identified only by its string resource ID, which the click handler below
            // matches on. The order here is the display order.
            val dataList = ArrayList<AboutBean>().apply {
                add(AboutBean(R.string.about_update))
                add(AboutBean(R.string.about_licence))
                add(AboutBean(R.string.about_policy))
                add(AboutBean(R.string.about_convention))
            }

            aboutList.run {
                layoutManager = LinearLayoutManager(activity)
                addItemDecoration(
                    RecycleViewDivider(
                        this@AboutFragment.context,
                        LinearLayoutManager.HORIZONTAL,
                        1,
                        Color.parseColor("#eaeaea")
                    )
                )
                adapter = object :
                    CommonAdapterRV<AboutBean>(activity, dataList, R.layout.item_about) {
                    override fun convert(
                        holder: ViewHolderRV?,
                        bean: AboutBean?
                    ) {

                        val itemTitle = holder?.getView<TextView>(R.id.about_text)
                        val itemAgreement = holder?.getView<View>(R.id.about_item)

                        // If the bean or its name is null, the row keeps the text from the layout.
                        val name = bean?.name

                        if (name != null) itemTitle?.setText(name)

                        // The bean is read when the row is clicked. A name that matches no case
                        // falls through to a placeholder toast.
                        itemAgreement?.setOnClickListener {
                            Tracker.onClick(it)
                            when (bean?.name) {
                                R.string.about_update -> {
                                    // The dialog is shown before the request is made, so the defUI
                                    // observers have a dialog to close when the view model
                                    // responds.
                                    checkUpdate()
                                    viewModel.checkUpdate()
                                }
                                R.string.about_licence -> {
                                    present(WebFragment.newInstancePreset(WebFragment.TYPE_USER_AGREEMENT))
                                }
                                R.string.about_policy -> {
                                    present(WebFragment.newInstancePreset(WebFragment.TYPE_PRIVACY_POLICY))
                                }
                                R.string.about_convention -> {
                                    present(WebFragment.newInstancePreset(WebFragment.TYPE_UNITY_CONVENTION))
                                }
                                else -> showToast("敬请期待")
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * 获取app版本名字 */
    fun packageCode(context: Context?): String {
        // Returns an empty string when the context or its package manager is null, when the lookup
        // throws, or when versionName is null. Otherwise it returns the installed package's
        // version name.
        val packageManager = context?.packageManager
        var packageInfo: PackageInfo? = null
        var versionName = ""
        try {
            packageInfo = if (packageManager != null) {
                context?.packageName?.let { packageManager.getPackageInfo(it, 0) }
            } else {
                null
            }
            if (packageInfo != null) {
                packageInfo.versionName?.let { versionName = it }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return versionName
    }

    /**
     * Shared by the back button and the title. Other view IDs are ignored, and back is handed to
     * the host activity.
     */
    override fun onClick(v: View?) {
        Tracker.onClick(v)
        when (v?.id) {
            R.id.leftTitle -> {
                activity?.onBackPressed()
            }
            R.id.title -> {
                showChannel()
            }
            else -> {}
        }
    }

    /**
     * The one-second window is measured from lastTime, not from the previous tap, and lastTime
     * moves only on a reset or on the fifth count. Example: a tap more than 1000 ms after lastTime
     * resets the window, and five more taps before lastTime + 1000 bring clickCount to 5, which
     * shows the channel and restarts the window.
     */
    private fun showChannel() {
        // 获取当前时间
        val now = SystemClock.uptimeMillis()
        // 判断当前点击的时间和上次点击的时间差够不够1000毫秒
        if (now - lastTime!! < 1000) {// 计数器+1
            clickCount += 1
            if (clickCount == 5) {
                lastTime = SystemClock.uptimeMillis()
                clickCount = 0
                toast(ChannelUtil.getUmengChannel())
            }
        } else {// 重置点击次数
            lastTime = SystemClock.uptimeMillis()
            clickCount = 0
        }
    }

    private fun checkUpdate() {
        // The tips dialog is stored in the inherited dialog field so the defUI observers can
        // dismiss it. This requires the host activity to be an AppCompatActivity.
        dialog = showTips(activity as AppCompatActivity, "")
    }

    private fun noUpdate() {
        showToast("当前已是最新版本")
    }

    /**
     * showDialog is observed but ignored because checkUpdate creates the dialog itself. Every
     * other event dismisses it.
     */
    override fun registerDefUIChange() {
        viewModel.defUI.showDialog.observe(viewLifecycleOwner) {
            // do nothing
        }
        viewModel.defUI.dismissDialog.observe(viewLifecycleOwner) {
            dialog?.doDismiss()
        }
        viewModel.defUI.netError.observe(viewLifecycleOwner)
        {
            dialog?.doDismiss()
            showToast(it)
        }
        // Any msgEvent is reported as "already the latest version"; the event's value is not used.
        viewModel.defUI.msgEvent.observe(viewLifecycleOwner) {
            dialog?.doDismiss()
            noUpdate()
        }
    }

    /**
     * Drops the dialog and the tap timestamp together with the view.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        dialog = null
        lastTime = null
    }

}
