/*
 * Lists phone country and area codes in two sections and lets the user pick one. lazyLoadData
 * calls getDataList, which shows a progress dialog and asks LoginVm for the list. The observer on
 * phoneAreaListLiveData hides the dialog and flattens the result into one list with a header row
 * before each section. A click on a row with a code posts the Area on the "phone_area"
 * LiveEventBus channel and leaves the screen.
 */
package com.cydalor.login.fragment

import android.os.Bundle
import android.view.View

import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.base.library.base.BaseFragment
import com.base.library.base.LiveData
import com.base.library.base.entity.Area
import com.base.library.base.entity.PhoneAreaListEntity
import com.bytedance.applog.tracker.Tracker
import com.jeremyliao.liveeventbus.LiveEventBus
import com.cydalor.login.R
import com.cydalor.login.adapter.PhoneAreaAdapter
import com.cydalor.login.databinding.FragmentPhoneAreaListBinding
import com.cydalor.login.vm.LoginVm

class PhoneAreaListFragment  : BaseFragment<LoginVm, FragmentPhoneAreaListBinding>(),
    View.OnClickListener {

    /**
     * Created on first use and shared by the click listener and the observer.
     */
    private val mAreaAdapter: PhoneAreaAdapter by lazy { PhoneAreaAdapter() }

    override fun getLayoutId(): Int = R.layout.fragment_phone_area_list

    override fun initView(view: View, savedInstanceState: Bundle?) {
        binding?.let { binding ->
            binding.leftTitle.setOnClickListener(this)

            binding.areaList.adapter = mAreaAdapter
            binding.areaList.layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
            mAreaAdapter.setOnItemClickListener { adapter, view, position ->
                val item = mAreaAdapter.getItem(position) as Area

                // Items with a null or empty code are ignored, so a click on a header row neither
                // posts anything nor closes the screen.
                if (!item.code.isNullOrEmpty()) {
                    LiveEventBus.get<Any>("phone_area").post(item)
                    pop()
                }

            }
        }
        // Observed with the fragment as lifecycle owner, so updates are delivered only while it is
        // active.
        viewModel.phoneAreaListLiveData.observe(this, Observer<LiveData<PhoneAreaListEntity>> { data ->
            hideProgressDialog()
            // On failure the dialog is hidden but the adapter keeps whatever list it already had.
            if (data.isSuccess) {
                val dataList: MutableList<Area> = mutableListOf()
                val hot = data.data?.hot
                if (!hot.isNullOrEmpty()) {
                    // A section's header row is added only when that section is non-empty. For
                    // example, 2 hot entries and 3 others give 7 rows: header, 2, header, 3.
                    dataList.add(Area("", "常用国家/地区"))
                    dataList.addAll(hot)
                }
                val area = data.data?.area
                if (!area.isNullOrEmpty()) {
                    dataList.add(Area("", "其他国家/地区"))
                    dataList.addAll(area)
                }
                // Replaces the adapter's whole list instead of appending to it, so a repeated load
                // does not duplicate rows.
                mAreaAdapter.setNewInstance(dataList)
            }
        })
    }

    override fun lazyLoadData() {
        super.lazyLoadData()
        getDataList()

    }

    /**
     * Public so the list can be requested again outside lazyLoadData. Each call shows the progress
     * dialog until the observer fires.
     */
    fun getDataList() {
        showProgressDialog()
        viewModel.getAreaList()

    }

    override fun onClick(v: View?) {
        Tracker.onClick(v)
        when (v?.id) {

            // The left title acts as the back button and closes the screen without posting
            // anything.
            R.id.leftTitle ->{
                pop()
            }
        }
    }
}
