/*
 * Lets the user pick interest labels in one of two modes, chosen by a boolean argument. In the
 * post-login mode a skip button is shown and back presses are consumed. In the add mode a back
 * button is shown and the finish button's state is set at once from the preselected labels.
 * lazyLoadData asks the view model for the label list, and the observers set up in initView fill
 * the adapter and react to the save result. Finishing builds a comma-separated id string and sends
 * it through changeUserInfo. In add mode that string is appended to the cached user's existing
 * ids.
 */
package com.cydalor.login.fragment

import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.base.library.base.entity.Label
import com.base.library.net.utils.CacheUtil
import com.base.library.util.UMTranceManager
import com.bytedance.applog.tracker.Tracker
import com.jeremyliao.liveeventbus.LiveEventBus
import com.cydalor.login.LoginBaseFragment
import com.cydalor.login.R
import com.cydalor.login.adapter.UserLabelAdapter
import com.cydalor.login.databinding.FragmentLabelselfBinding
import com.cydalor.login.vm.LoginVm

/**
 * login - com.cydalor.login.fragment
 */
class LabelsFragment : LoginBaseFragment<LoginVm, FragmentLabelselfBinding>(),
    View.OnClickListener, UserLabelAdapter.onUpdateButtonListener {

    companion object {
        private const val KEY_INIT_LABEL = "key_init_label"
        private const val KEY_INIT_LIST = "key_init_list"
        /**
         * login selects the post-login mode; list holds the labels already chosen and defaults to
         * empty, so a caller may pass only the flag.
         */
        fun newInstance(
            login: Boolean,
            list: ArrayList<Label> = ArrayList()
        ): LabelsFragment {
            return LabelsFragment().apply {
                arguments = Bundle().apply {
                    putBoolean(KEY_INIT_LABEL, login)
                    putParcelableArrayList(KEY_INIT_LIST, list)
                }
            }
        }
    }

    /**
     * In login mode this returns true instead of handing the press to the base handler; in add
     * mode the base handler decides.
     */
    override fun onBackPressed(): Boolean {
        if (!isLogin) {
            return super.onBackPressed()
        }
        return true
    }

    private val userLabelAdapter: UserLabelAdapter by lazy {
        UserLabelAdapter()
    }

    //是否需要跳转
    private var isLogin: Boolean = true
    //当前已选中的标签
    private var list: ArrayList<Label> = ArrayList()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing argument falls back to false, which is the add mode.
        isLogin = arguments?.getBoolean(KEY_INIT_LABEL, false) ?: false
        list = arguments?.getParcelableArrayList<Label>(KEY_INIT_LIST)!!
    }

    override fun initView(root: View, savedInstanceState: Bundle?) {
        // The adapter tracks its selection as label ids, not Label objects, so the preselected
        // labels are reduced to their ids here.
        val mLabels = ArrayList<Int>()
        if (list.isNotEmpty()) {
            for (label in list) {
                mLabels.add(label.id)
            }
        }
        userLabelAdapter.selectorLabelList = mLabels
        userLabelAdapter.updateButtonListener = this
        binding?.apply {
            loginLabelFinish.setOnClickListener(this@LabelsFragment)
            skipButton.setOnClickListener(this@LabelsFragment)
            if (isLogin) {
                //登录后推荐标签
                loginLabelTitle.text = "选择感兴趣的标签"
                loginLabelFinish.text = "选好了"
                skipButton.visibility = View.VISIBLE
                backButton.visibility = View.GONE
            } else {
                //添加标签
                loginLabelTitle.text = "添加感兴趣的标签"
                loginLabelFinish.text = "完成"
                skipButton.visibility = View.GONE
                backButton.visibility = View.VISIBLE
                // Only add mode sets the finish button state right away. An empty preselection
                // disables it; in login mode the button waits for adapter callbacks.
                onUpdateButton(mLabels)
                backButton.setOnClickListener {
                    Tracker.onClick(it)
                    pop()
                }
            }
            loginLabelList.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
            loginLabelList.adapter = userLabelAdapter
        }
        // Both observers are bound to viewLifecycleOwner, so they stop delivering once the view is
        // destroyed.
        viewModel.labelLiveData.observe(viewLifecycleOwner, Observer {
            if (!it.isSuccess()) {
                showToast(it.message)
            } else {
                userLabelAdapter.setNewInstance(it.data)
            }
        })
        viewModel.changeUserInfoLiveData.observe(viewLifecycleOwner, Observer {
            if (!it.isSuccess()) {
                showToast(it.message)
            } else {
                // On a successful save, login mode moves on to the contacts screen, while add mode
                // notifies other screens and closes itself.
                if (isLogin) {
                    //打开联系人
                    present(ContactsFriendsFragment())
                } else {
                    //标签页面关闭，重新获取最新的数据
                    LiveEventBus.get<Any>("EVENT_MINE_GROUP").post("EVENT_MINE_NOTIFY_FOLLOW_ALL")
                    pop()
                }
            }
        })
    }

    override fun lazyLoadData() {
        requestLabels()
    }

    private fun requestLabels() {
        viewModel.getUserLabelList()
    }

    override fun onClick(v: View?) {
        Tracker.onClick(v)
        when (v?.id) {
            R.id.skipButton -> {
                UMTranceManager.getInstance().getMobAgent("login_label_skip")
                //打开联系人
                present(ContactsFriendsFragment())
            }
            R.id.login_label_finish -> {
                UMTranceManager.getInstance().getMobAgent("login_label_done")
                loginNewUserWithLabels()
            }
            else -> {
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The lazy adapter lives as long as the fragment, so the listener is cleared here to stop
        // callbacks into a binding that no longer exists.
        userLabelAdapter.updateButtonListener = null
    }

    private fun loginNewUserWithLabels() {
        val buff = StringBuffer()
        if (!isLogin) {
            val cacheUser = CacheUtil.getUser()
            if (cacheUser != null) {
                val labelId = cacheUser.label_id
                if (!labelId.isNullOrEmpty()) {
                    // Adds a trailing comma if the cached ids lack one, so the new ids join
                    // cleanly. For example, cached "3,7" plus selected [9] gives "3,7,9,".
                    if (labelId.last().toString() != ",") {
                        buff.append("$labelId,")
                    } else {
                        buff.append("$labelId")
                    }
                }
            }
        } else {
            // Login mode reports how many labels were chosen; add mode does not.
            UMTranceManager.getInstance().getMobAgent("login_label_number", userLabelAdapter.selectorLabelList.size.toString())
        }
        for (labelId in userLabelAdapter.selectorLabelList) {
            buff.append("$labelId,")
        }
        // On success the cached user's label_id is overwritten with exactly the string sent, so a
        // later add-mode merge starts from it.
        viewModel.changeUserInfo(
            label_id = buff.toString(),
            onSuccess = {
                val cacheUser = CacheUtil.getUser()
                cacheUser?.let {
                    it.label_id = buff.toString()
                }
                CacheUtil.setUser(cacheUser)
            }
        )
    }

    override fun getStatusBarColor(): Int {
        return R.color.white
    }

    override fun getStatusBarDarkFont(): Boolean {
        return true
    }

    override fun onUpdateButton(lables: List<Int>) {
        // The finish button is enabled only when at least one id is selected.
        binding?.loginLabelFinish?.isEnabled = lables.size > 0
    }
}
