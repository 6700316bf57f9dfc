/*
 * Account-deletion screen: on lazy load it shows a loading state and asks the view model for a
 * cancellation check, whose result arrives through the observer set up in initView. A successful
 * result fills the summary text and refills message_list, while a failure shows the error view
 * with a retry. The agreement checkbox enables the delete button. Pressing it either forwards
 * message_list to Logoff2Fragment or, when the list is empty, opens a confirm dialog that checks
 * network and chat state before logging out.
 */
package com.sylelio.ruzuo.mine

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.base.library.base.BaseFragment
import com.base.library.base.LiveData
import com.base.library.base.entity.LogoffEntity
import com.base.library.base.entity.LogoffMessageEntity
import com.base.library.util.ChatingManager
import com.base.library.util.Utils
import com.base.library.util.getStringExtra
import com.base.library.util.toast
import com.base.library.view.dialog.CustomDialog
import com.bytedance.applog.tracker.Tracker
import com.dylanc.viewbinding.FragmentBindingDelegate
import com.jeremyliao.liveeventbus.LiveEventBus
import com.sylelio.ruzuo.R
import com.sylelio.ruzuo.databinding.FragmentLogoffBinding
import com.sylelio.ruzuo.databinding.LayoutSettingBarBinding
import com.sylelio.ruzuo.utils.MainCacheUtil
import com.cydalor.login.vm.LoginVm

class LogoffFragment : BaseFragment<LoginVm, FragmentLogoffBinding>(), View.OnClickListener {
    private val settingBar by FragmentBindingDelegate(LayoutSettingBarBinding::class.java)
    /**
     * Holds the entries from the last successful check; it stays empty until one arrives, so a tap
     * before that takes the dialog path.
     */
    private val message_list = ArrayList<LogoffMessageEntity>()

    companion object {
        fun newInstance(): LogoffFragment {
            return LogoffFragment()
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_logoff
    }

    override fun getStatusBarColor(): Int {
        return R.color.login_white_bg
    }

    override fun getStatusBarDarkFont(): Boolean {
        return true
    }

    override fun initView(view: View, savedInstanceState: Bundle?) {
        binding?.run {
            settingBar.run {
                leftTitle.setOnClickListener(this@LogoffFragment)
                title.text = getStringExtra(R.string.setting_logoff)
            }
            logoffBtn.setOnClickListener(this@LogoffFragment)
            // The button follows the checkbox both ways, so unchecking disables it again.
            logoffTips.setOnCheckedChangeListener { buttonView, isChecked ->
                Tracker.onCheckedChanged(buttonView, isChecked)
                logoffBtn.isEnabled = isChecked
            }
            // Retry goes through lazyLoadData, which shows the loading view again and repeats the
            // request.
            loading.setErrorClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    Tracker.onClick(v)
                    lazyLoadData()
                }
            })
            loading.showLoading()
        }


        // Observing with viewLifecycleOwner stops updates once the view is destroyed, so the
        // binding calls below only run while it exists.
        viewModel.logoffEntityLiveData.observe(
            viewLifecycleOwner
        ) { stringLiveData: LiveData<LogoffEntity> ->
            if (stringLiveData.isSuccess) {
                binding?.loading?.showContent()
                binding?.logoffSummary?.text =
                    stringLiveData.data?.attention_items //获取内容后会立马显示内容
                // Clearing first keeps repeated loads from stacking entries; a success with a null
                // or empty list leaves it empty.
                message_list.clear()
                if (!stringLiveData.data?.message_list.isNullOrEmpty()) {
                    message_list.addAll(stringLiveData.data?.message_list ?: ArrayList())
                }
            } else {
                // A null message becomes an empty error text rather than keeping the old one.
                binding?.loading?.setError(stringLiveData.message ?: "")
                binding?.loading?.showError()
            }
        }
    }

    override fun lazyLoadData() {
        super.lazyLoadData()
        binding?.loading?.showLoading()
        viewModel.cancellation_check()
    }


    override fun onClick(v: View?) {
        Tracker.onClick(v)
        when (v?.id) {
            R.id.leftTitle, R.id.back -> {
                pop()
            }

            R.id.logoff_btn -> {
                // For example, a check that returned two messages presents Logoff2Fragment with
                // both; a check that returned none shows the logout dialog.
                if (message_list.isEmpty()) {
                    showLogoutDialog()
                } else {
                    present(Logoff2Fragment.newInstance(message_list))
                }
            }
        }
    }


    /**
     * 显示注销窗口
     */

    private fun showLogoutDialog() {
        // setCancelable(false) below means only the two buttons close this dialog.
        CustomDialog.build(
            activity as AppCompatActivity,
            R.layout.dialog_logout,
            object : CustomDialog.OnBindView {
                override fun onBind(dialog: CustomDialog?, v: View?) {
                    val cancel = v?.findViewById<TextView>(R.id.dialog_cancel)
                    val ok = v?.findViewById<TextView>(R.id.dialog_ok)
                    val title = v?.findViewById<TextView>(R.id.dialog_title)
                    val content = v?.findViewById<TextView>(R.id.dialog_content)
                    title?.text = "确认注销账户"
                    content?.text = "注销会清空所有数据，且操作不可逆"
                    ok?.text = "确认"
                    cancel?.setOnClickListener {
                        Tracker.onClick(it)
                        dialog?.doDismiss()
                    }
                    ok?.setOnClickListener {
                        Tracker.onClick(it)
                        // The dialog is dismissed before the checks, so a failed check leaves the
                        // user on this screen with only a toast.
                        dialog?.doDismiss()
                        if (!Utils.isConnected()) {
                            showToast(getString(R.string.error_net))
                            return@setOnClickListener
                        }
                        // Deletion is refused while a chat channel is joined; the user must leave
                        // it first.
                        if (ChatingManager.INSTANCE.isJoinChannel())
                            toast("请您退出房间")
                        else {
                            // Order: return to the root screen, log out through MainCacheUtil,
                            // then post the event that sends navigation to the home fragment
                            // group.
                            popToRoot(false)
                            MainCacheUtil.logout(true, requireActivity())
                            LiveEventBus.get<Any>("NAVIGATION_MAIN_HOME_FRAGMENT_GROUP")
                                .post("NAVIGATION_HOME_START")
                        }
                    }
                }
            }).setCancelable(false)
            .setAlign(CustomDialog.ALIGN.DEFAULT)
            .show()
    }
}
