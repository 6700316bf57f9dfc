/*
 * Shows assistant messages as a chat-style list with the newest at the bottom, and loads older
 * pages by pulling at the top. lazyLoadData requests page 1. The messageListLiveData observer
 * reverses each page so the oldest comes first. It then fills an empty adapter and scrolls to the
 * bottom, or puts an older page above the current rows. Once the first page is laid out, a posted
 * block sets up up-fetch and its listener for later pages.
 */
package com.sylelio.ruzuo.home

import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import cc.shinichi.library.ImagePreview
import com.base.library.base.BaseFragment
import com.base.library.navigation.NavigationActivity
import com.dylanc.viewbinding.FragmentBindingDelegate
import com.sylelio.ruzuo.R
import com.sylelio.ruzuo.databinding.FragmentMessageassistantBinding
import com.sylelio.ruzuo.databinding.LayoutSettingBarBinding
import com.sylelio.ruzuo.home.adapter.MessageAssistantAdapter
import com.sylelio.ruzuo.utils.messageJump
import java.util.Collections

class MessageAssistantFragment : BaseFragment<MainHomeViewModel, FragmentMessageassistantBinding>() {
    private val settingBar by FragmentBindingDelegate(LayoutSettingBarBinding::class.java)
    /**
     * Next page number to request. It is reset to 1 in lazyLoadData and incremented after each
     * successful response with non-null data, so the up-fetch listener asks for the page after the
     * last one received.
     */
    var page = 1
    val listAdapter by lazy {
        MessageAssistantAdapter()
    }

    override fun initView(v: View, state: Bundle?) {
        binding?.run {
            settingBar.title.text = "盐吧小助手"
            settingBar.leftTitle.setOnClickListener { pop() }
            recyclerView.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
            recyclerView.setBackgroundResource(R.color.ceaeaea)
            recyclerView.adapter = listAdapter
            listAdapter.setOnItemClickListener { adapter, view, position ->
                if (isFastClick()) return@setOnItemClickListener
                // Only rows whose ext carries a jump_type navigate; messageJump gets the row's ext
                // fields, special_params and the type as text.
                if (listAdapter.getItem(position).ext?.jump_type != null) {
                    messageJump(requireActivity() as NavigationActivity,
                        listAdapter.getItem(position).ext?.jump_type!!,
                        listAdapter.getItem(position).ext?.private_id,
                        listAdapter.getItem(position).ext?.jump_address,
                        listAdapter.getItem(position).special_params,
                        "消息", message = listAdapter.getItem(position).type.toString())
                }
            }
            // The image view id must be registered for setOnItemChildClickListener to receive its
            // taps.
            listAdapter.addChildClickViewIds(R.id.item_msgimg_iv)
            listAdapter.setOnItemChildClickListener { adapter, view, position ->
                ImagePreview
                    .getInstance()
                    .setContext(requireContext())
                    .setLoadStrategy(ImagePreview.LoadStrategy.AlwaysOrigin)
                    .setEnableUpDragClose(true)
                    .setEnableDragClose(true)
                    .setImage(listAdapter.getItem(position).content)
                    .start()
            }
        }
        viewModel.messageListLiveData.observe(viewLifecycleOwner, Observer {
            // Cleared on every emission, whether it succeeded or failed, so a failed request does
            // not leave up-fetch stuck in the fetching state.
            listAdapter.upFetchModule.isUpFetching = false
            if (it.isSuccess == true) {
                if (it.data?.data != null) {
                    // A page with fewer than 5 items turns further up-fetch off.
                    if(it.data?.data?.size!!<5){
                        listAdapter.upFetchModule.isUpFetchEnable = false
                    }
                    // Reversed in place so the oldest message comes first, e.g. [c, b, a] becomes
                    // [a, b, c], leaving the newest at the bottom.
                    Collections.reverse(it.data?.data)
                    page++
                    if(listAdapter.data.size>0){
                        listAdapter?.addData(0, it.data?.data!!)
                    }else{
                        listAdapter?.setNewInstance(it.data?.data?.toMutableList())
                        scrollToBottom()
                        // Older messages are loaded by pulling up once the first page is laid out
                        binding?.recyclerView?.post() {
                            // Here it is still the observer's value, since post's block takes no
                            // parameter; up-fetch is enabled only if this first page held more
                            // than 5 items.
                            if(it.data?.data?.size!!>5){
                                listAdapter.upFetchModule.isUpFetchEnable = true
                            }
                            listAdapter.upFetchModule.setOnUpFetchListener {
                                listAdapter.upFetchModule.isUpFetching = true
                                // Sends the current page value; the observer increments it once
                                // the response arrives.
                                viewModel.message(page,4)
                            }
                        }

                    }

                }
            }
        })

    }
    fun scrollToBottom() {
        (binding?.recyclerView?.layoutManager as LinearLayoutManager).scrollToPositionWithOffset(getBottomDataPosition(), 0)
    }
    private fun getBottomDataPosition(): Int {
        // Adapter position of the last message, counting header views; e.g. 1 header and 4
        // messages give 4.
        return listAdapter.headerLayoutCount + listAdapter.data.size - 1
    }
    override fun lazyLoadData() {
        super.lazyLoadData()
        // Starting again from page 1 and marking a fetch in progress until the observer clears the
        // flag.
        page=1
        listAdapter.upFetchModule.isUpFetching = true
        viewModel.message(1,4)

    }

    companion object {
        fun newInstance(): MessageAssistantFragment {
            return MessageAssistantFragment()
        }
    }

    override fun getLayoutId(): Int = R.layout.fragment_messageassistant
    override fun getStatusBarColor(): Int = R.color.white
    override fun getStatusBarDarkFont(): Boolean = true
}
