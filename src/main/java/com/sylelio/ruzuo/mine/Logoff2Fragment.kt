/*
 * Shows a read-only list of logoff check entries that the caller passes in. The page has a setting
 * bar whose left title and a separate back control both close it.
 */
package com.sylelio.ruzuo.mine

import android.os.Bundle
import android.view.View
import com.base.library.base.BaseFragment
import com.base.library.base.entity.LogoffMessageEntity
import com.bytedance.applog.tracker.Tracker
import com.dylanc.viewbinding.FragmentBindingDelegate
import com.sylelio.ruzuo.R
import com.sylelio.ruzuo.databinding.FragmentLogoff2Binding
import com.sylelio.ruzuo.databinding.LayoutSettingBarBinding
import com.sylelio.ruzuo.mine.adapter.LogoffAdapter
import com.cydalor.login.vm.LoginVm

class Logoff2Fragment : BaseFragment<LoginVm, FragmentLogoff2Binding>(), View.OnClickListener {
    companion object {
        /**
         * The list is stored under "list", the same key initView reads back.
         */
        fun newInstance(list: java.util.ArrayList<LogoffMessageEntity>) =
            Logoff2Fragment().apply {
                arguments = Bundle().apply {
                    putParcelableArrayList("list", list)
                }
            }
    }

    private val mAdapter by lazy { LogoffAdapter() }
    /**
     * Replaced in initView from the arguments, and left empty if none were passed.
     */
    var list: java.util.ArrayList<LogoffMessageEntity> = ArrayList()
    private val settingBar by FragmentBindingDelegate(LayoutSettingBarBinding::class.java)

    override fun initView(view: View, savedInstanceState: Bundle?) {
        list = arguments?.getParcelableArrayList<LogoffMessageEntity>("list") ?: ArrayList()


        binding?.apply {

            settingBar.leftTitle.setOnClickListener(this@Logoff2Fragment)
            settingBar.title.text = "注销检查"

            logoffBack.setOnClickListener(this@Logoff2Fragment)

            // Refresh and load-more are off, so the list shows exactly the passed entries once.
            recyclerView.setEnableRefresh(false)
            recyclerView.setEnableLoadMore(false)
            recyclerView.setAdapter(mAdapter)

            recyclerView.setData(list)


        }
    }

    override fun getLayoutId(): Int = R.layout.fragment_logoff2



    /**
     * Every click is reported to Tracker first. The two back controls pop this fragment, and other
     * ids do nothing.
     */
    override fun onClick(v: View?) {
        Tracker.onClick(v)
        when (v?.id) {
            R.id.leftTitle, R.id.logoff_back -> {
                pop()
            }

        }
    }
}
