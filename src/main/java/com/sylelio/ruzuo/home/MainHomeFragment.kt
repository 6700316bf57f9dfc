/*
 * Runs the home screen as a two-page ViewPager2 driven by a TabLayout2, with HomeStartFragment at
 * index 0 and HomeBeginFragment at index 1. A red dot marks pending news for page 1. Tab taps and
 * swipes both feed the same page-1 handling, which tells the begin page to reload when the dot is
 * visible and then hides the dot. LiveEventBus events, tied to the view lifecycle, switch pages,
 * open a chat room, toggle the dot or pick a tab. Typed messages arrive through setTcpMessage, and
 * onResume and onHiddenChanged make each attached page refresh its times.
 */
package com.sylelio.ruzuo.home

import android.app.Dialog
import android.os.Bundle
import android.util.SparseArray
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.viewpager2.widget.ViewPager2
import com.base.library.base.BaseFragment
import com.base.library.base.bean.H5JumpEntity
import com.base.library.util.UMTranceManager
import com.base.library.util.show
import com.base.library.view.TabLayout2
import com.base.library.view.dialog.interfaces.OnDismissListener
import com.base.library.view.dialog.util.DialogHelper
import com.jeremyliao.liveeventbus.LiveEventBus
import com.sylelio.ruzuo.R
import com.sylelio.ruzuo.databinding.FragmentMainHomeLayoutBinding
import com.sylelio.ruzuo.home.adapter.MyPagerAdapter
import com.sylelio.ruzuo.utils.startChating

class MainHomeFragment : BaseFragment<MainHomeViewModel, FragmentMainHomeLayoutBinding>() {

    companion object {
        fun newInstance(): MainHomeFragment {
            return MainHomeFragment()
        }
    }

    /**
     * Kept so the host can call into each page later; every call site checks isAdded first,
     * because the pager may not have attached the fragment yet.
     */
    private var startFragment: HomeStartFragment? = null
    internal var beginFragment: HomeBeginFragment? = null

    /**
     * Tab labels, in the same order as the fragmentArray keys: 0 is the start page and 1 is the
     * begin page.
     */
    private val mTitle by lazy {
        arrayOf("推荐", "预约")
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_main_home_layout
    }

    override fun getStatusBarColor(): Int {
        return R.color.white
    }

    override fun getStatusBarDarkFont(): Boolean {
        return true
    }

    override fun initView(view: View, savedInstanceState: Bundle?) {

        updateStatusBar()

        if (binding != null) {
            // Keys are page positions read by MyPagerAdapter, so they must match the length and
            // order of mTitle.
            val fragmentArray = SparseArray<Fragment>()
            startFragment = HomeStartFragment()
            beginFragment = HomeBeginFragment(2)
            fragmentArray.put(0, startFragment)
            fragmentArray.put(1, beginFragment)
            binding?.mainFragmentPager?.adapter = MyPagerAdapter(this, fragmentArray)
            // With only two pages, a limit of 3 keeps the other page created alongside the current
            // one.
            binding?.mainFragmentPager?.offscreenPageLimit = 3
            binding?.mainHomeTable?.setViewPager(binding?.mainFragmentPager, mTitle)

            // A tap also moves the pager, which then fires onPageSelected below, so this block can
            // run twice for one tap. On the second pass the dot is already GONE, so only the click
            // logging repeats.
            binding?.mainHomeTable?.addOnTagSelectListener(object : TabLayout2.OnTagSelectListener {
                override fun onTagSelected(position: Int, tag: String?) {
                    binding?.mainFragmentPager?.setCurrentItem(position)
                    when (position) {
                        1 -> {
                            UMTranceManager.getInstance().upcomingcClick()
                            if (beginFragment != null){
                                if (beginFragment?.isAdded == true){
                                    // Visibility 0 is View.VISIBLE, so the begin page is only told
                                    // to reload when the dot was showing.
                                    if (binding?.redDot?.visibility==0){
                                        beginFragment?.setTcpMessage()
                                    }
                                }
                            }
                            updateCursor(false)

                        }
                    }
                }
            })
            binding?.mainFragmentPager?.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    super.onPageSelected(position)
                    when (position) {
                        1 -> {
                            UMTranceManager.getInstance().upcomingcClick()
                            if (beginFragment != null){
                                if (beginFragment?.isAdded == true){
                                    if (binding?.redDot?.visibility==0){
                                        beginFragment?.setTcpMessage()
                                    }
                                }
                            }
                            updateCursor(false)
                        }
                    }
                }
            })
            binding?.mainFragmentPager?.currentItem = 0
            // The first child of ViewPager2 is its internal RecyclerView; turning off its
            // overscroll removes the edge glow when swiping past either end.
            binding?.mainFragmentPager?.getChildAt(0)?.overScrollMode = View.OVER_SCROLL_NEVER
        }
        LiveEventBus.get<Any>("NAVIGATION_MAIN_HOME_FRAGMENT_GROUP").observe(viewLifecycleOwner, object :
            Observer<Any> {
            override fun onChanged(t: Any) {
                // Both events open the reservations page, the second of the two pages.
                if (t == "NAVIGATION_BEGIN_FRAGMENT_ONE" || t == "NAVIGATION_BEGIN_FRAGMENT_TWO") {
                    binding?.mainFragmentPager?.setCurrentItem(1)
                }else if (t is H5JumpEntity) {
                    // Only type 3 is handled, and a room id of 0 or below is ignored.
                    when (t.type) {
                        3 -> {//跳转房间
                            if (t.room_id>0){
                                startChating(requireActivity(), t.room_id, null,null,"H5",null,null,null)
                            }
                        }
                    }
                }
            }
        })

        /**
         * 首页即将开始
         */
        LiveEventBus.get<Any>("EVENT_HOMEBEGIN").observe(viewLifecycleOwner, Observer {
            // The payload is cast to Boolean: true shows the dot and false hides it.
            updateCursor(it as Boolean)
        })

        /**
         * 首页即将开始 切换标签
         */
        LiveEventBus.get<Any>("EVENT_HOMEBEGIN_COUNT").observe(viewLifecycleOwner, Observer {
            // The payload is parsed as an integer and applied only when it lies in 0 until the
            // adapter's item count, so with two pages only 0 and 1 switch tabs. A missing adapter
            // gives a count of 0 and blocks every value.
            if (it.toString().toInt() > -1 && (it.toString().toIntOrNull() ?: 0) < (binding?.mainFragmentPager?.adapter?.itemCount ?: 0)) binding?.mainHomeTable?.setCurrentTab(it.toString().toIntOrNull() ?: 0)
        })


    }


    /**
     * isFastClick from the base class throttles repeated taps; a throttled call opens no dialog
     * and never invokes show.
     */
    fun checkRoom(show: (isShow: Boolean) -> Unit = {}) {
        if (isFastClick()) {
            return
        } else {
            setCreate(show)
        }
    }

    /**
     * The show callback receives false once the create dialog appears and true when it is
     * dismissed, so the caller can track whether the dialog is open.
     */
    fun setCreate(show: (isShow: Boolean) -> Unit = {}) {
        UMTranceManager.getInstance().getMobAgent("create_click")
        val createFragmentDialog = CreateRoomFragmentDialog()
        createFragmentDialog.setOnShowListener(object : DialogHelper.PreviewOnShowListener {
            override fun onShow(dialog: Dialog?) {
                show(false)
            }
        })
        createFragmentDialog.setOnDismissListener(object : OnDismissListener {
            override fun onDismiss() {
                show(true)
            }
        })
        // Adding the dialog to childFragmentManager ties it to this fragment, tagged with the
        // dialog's class name.
        createFragmentDialog.show(childFragmentManager, createFragmentDialog.javaClass.simpleName)
    }

    override fun isMobclickAgent(): Boolean {
        return false
    }

    /**
     * Switching fragments with hide and show does not trigger onResume, so each added page is
     * refreshed here as well.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)

        if (!hidden){
            if (startFragment != null){
                if (startFragment != null && startFragment?.isAdded == true ){
                    startFragment?.setTimeRefresh()
                }
            }
            if (beginFragment != null){
                if (beginFragment != null && beginFragment?.isAdded == true ){
                    beginFragment?.setTimeRefresh()
                }
            }

        }
    }

    override fun onResume() {
        super.onResume()
        if (startFragment != null){
            if (startFragment != null && startFragment?.isAdded == true ){
                startFragment?.setTimeRefresh()
            }
        }
        if (beginFragment != null){
            if (beginFragment != null && beginFragment?.isAdded == true ){
                beginFragment?.setTimeRefresh()
            }
        }



    }


     /**
      * Types 3 and 6 go to the start page, and type 4 only lights the red dot for the begin page.
      * Any other type, or a type whose page is not added yet, is dropped; for example, type 4
      * before the begin page attaches leaves the dot unchanged.
      */
     fun setTcpMessage(type:Int){
         if (type ==3){
             if (startFragment != null && startFragment?.isAdded == true ){
                 startFragment?.setTcpMessage()

                 return
             }
         }

        if(type ==4){
            if (beginFragment != null && beginFragment?.isAdded == true ){

                updateCursor(true)
                return
            }
        }

         if(type ==6){
             if (startFragment != null && startFragment?.isAdded == true ){
                 startFragment?.setNewRoomOpen()

                 return
             }
         }




    }


    /**
     * Showing uses the library's show(0) extension, while hiding sets GONE, which is the state the
     * page-1 handlers test against.
     */
    fun updateCursor(isShow: Boolean) {
        if (isShow) {//显示小红点
            binding?.redDot?.show(0)
        } else {
            binding?.redDot?.visibility = View.GONE
        }

    }



}
