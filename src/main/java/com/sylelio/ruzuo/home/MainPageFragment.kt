/*
 * The fragment hosts a bottom tab bar whose five slots map by index to the tags in tabs, with the
 * middle slot kept as a placeholder. It shows one child fragment at a time through
 * switchFragmentByTag, which hides the current child and either shows the next one or adds it; new
 * children come lazily from ContentFragmentFactory. mCurTag is the shared state: onCreate restores
 * it, initView switches to it, switchFragmentByTag updates it, and the status-bar and message
 * lookups read it. Event-bus listeners set message badges, route socket messages to the home or
 * message tab, trigger update checks and switch tabs on request. They also offer a return to a
 * room that was left without a normal exit, using room ids stored in MMKV under ex_room_info and
 * ex_room_info2.
 */
package com.sylelio.ruzuo.home

import android.content.Intent
import android.os.Bundle
import android.util.ArrayMap
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import com.base.library.base.BaseFragment
import com.base.library.base.bean.H5JumpEntity
import com.base.library.base.bean.TabEntity
import com.base.library.base.entity.AppUpdateEntity
import com.base.library.base.entity.DownloadInfo
import com.base.library.base.entity.NoticeEntity
import com.base.library.base.entity.RommInf
import com.base.library.base.entity.SockRommInf
import com.base.library.navigation.NavigationFragment
import com.base.library.navigation.PresentAnimation
import com.base.library.net.ApiServiceManager
import com.base.library.net.utils.CacheUtil
import com.base.library.service.RtmChatManager
import com.base.library.util.ChatingManager
import com.base.library.util.MMKVUtils
import com.base.library.util.NetworkLiveData
import com.base.library.util.UMTranceManager
import com.base.library.util.dp2px
import com.base.library.util.loge
import com.base.library.util.publicDialog
import com.base.library.util.onRequest
import com.base.library.util.size
import com.base.library.view.dialog.CustomDialog
import com.base.library.base.CoreActivity
import com.blankj.utilcode.util.TimeUtils
import com.flyco.tablayout.CommonTabLayout
import com.flyco.tablayout.listener.CustomTabEntity
import com.flyco.tablayout.listener.OnTabSelectListener
import com.jeremyliao.liveeventbus.LiveEventBus
import com.ruzuo.updatelibrary.utils.AppUpdateUtils
import com.sylelio.ruzuo.R
import com.sylelio.ruzuo.databinding.DialogRealnameBinding
import com.sylelio.ruzuo.databinding.FragmentMainBinding
import com.sylelio.ruzuo.group.GroupDetailFragment
import com.sylelio.ruzuo.mine.MineFragment
import com.sylelio.ruzuo.utils.SnackBarEvent
import com.sylelio.ruzuo.utils.startChating
import com.cydalor.login.fragment.RealNameFragment
import com.cydalor.login.fragment.TelInputFragment
import unnamed.ExploreFragment
import java.util.Date

class MainPageFragment : BaseFragment<MainHomeViewModel, FragmentMainBinding>() {
    var navigation: CommonTabLayout? = null
    var shuomaintv: TextView? = null
    /**
     * Filled once in initView from mTitles and the two icon arrays, so a tab-bar position is the
     * same index as in tabs.
     */
    private val mTabEntities = ArrayList<CustomTabEntity>()
    /**
     * The order of tabs fixes each tab-bar position, and indexOfFirst maps a tag back to its
     * position. The empty string at index 2 is the placeholder and has no fragment of its own.
     */
    @JvmField
    val tabs: Array<String> = arrayOf(FRAGMENT_HOME, FRAGMENT_EXPLORE, "", FRAGMENT_MESSAGE, FRAGMENT_MY)

    private var mTitles = ArrayList<String>()
    /**
     * Both icon arrays line up with tabs by index, and the 0 at index 2 gives the placeholder slot
     * no icon.
     */
    private val mIconUnselectIds = intArrayOf(
            R.drawable.ic_main_home2, R.drawable.ic_main_explore2, 0,
            R.drawable.ic_main_message2, R.drawable.ic_main_my2
    )
    private val mIconSelectIds = intArrayOf(
            R.drawable.ic_main_home1, R.drawable.ic_main_explore1, 0,
            R.drawable.ic_main_message1, R.drawable.ic_main_my1
    )
    /**
     * Null until the first switch, and switchFragmentByTag returns early when asked for the tag
     * already held here.
     */
    var mCurTag: String? = null
    /**
     * Created in initView when still null; the other members reach it through safe calls.
     */
    var mFactory: ContentFragmentFactory? = null
    /**
     * Set true when a loss of network is seen while a leftover room id is stored, and reset on the
     * next connected event. This makes the room check run only on the change from offline to
     * online.
     */
    var isNetwork = false

    companion object {
        val FRAGMENT_HOME = "FRAGMENT_HOME"
        val FRAGMENT_EXPLORE = "FRAGMENT_EXPLORE"
        val FRAGMENT_MESSAGE = "FRAGMENT_MESSAGE"
        val FRAGMENT_MY = "FRAGMENT_MY"
        /**
         * The same key is read from saved state and from the fragment arguments, and written in
         * onSaveInstanceState.
         */
        val KEY_SELECTED_TAB = "KEY_SELECTED_TAB"
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_main
    }

    override fun initView(view: View, savedInstanceState: Bundle?) {
        // Registers with an empty observer; the matching SnackBarEvent.onDestroy call is in
        // onDestroy.
        activity?.let { SnackBarEvent.init(it as AppCompatActivity, Observer<Any> {}) }
        mTitles.add(getString(R.string.main_home))
        mTitles.add(getString(R.string.main_explore))
        mTitles.add("")
        mTitles.add(getString(R.string.main_message))
        mTitles.add(getString(R.string.main_my))
        navigation = view.findViewById(R.id.navigation)
        shuomaintv = view.findViewById(R.id.shuo_main_tv)
        val mainCreateIv: ImageView = view.findViewById(R.id.mainCreateIv)
        // Asks the home tab's checkRoom and sets this button's visibility from the callback's
        // result. Nothing happens if the home fragment has not been created or added yet.
        mainCreateIv.setOnClickListener {
            val fragment = mFactory?.getFragment(tabs.get(0))
            if (fragment != null) {
                if (fragment.isAdded) {
                    if (fragment is MainHomeFragment) {
                        fragment.checkRoom {
                            mainCreateIv.visibility = if (it) View.VISIBLE else View.GONE
                        }

                    }
                }
            }
        }
        // The three sources must stay the same length, five entries each, because index i is read
        // from all of them.
        for (i in mTitles.indices) {
            mTabEntities.add(TabEntity(mTitles[i], mIconSelectIds[i], mIconUnselectIds[i]))
        }
        navigation?.setTabData(mTabEntities)
        navigation?.setOnTabSelectListener(object : OnTabSelectListener {
            override fun onTabSelect(position: Int) {
                // the middle slot is a placeholder, keep the current tab selected
                if (position == 2) {
                    // Example: while explore is shown, mCurTag maps to index 1, so tapping slot 2
                    // moves the highlight back to 1 and no switch happens.
                    navigation?.currentTab = tabs.indexOfFirst { it == mCurTag }
                    return
                }
                // The tapped title is reported first; the tab then switches by the tag at the same
                // index.
                UMTranceManager.instance.TABBAR_CLICK(mTabEntities.get(position).tabTitle)
                switchFragmentByTag(tabs.get(position))
            }

            override fun onTabReselect(position: Int) {

            }
        })

        if (mFactory == null) mFactory = ContentFragmentFactory()
        // A restored or preset tag is switched to from a cleared mCurTag, because switching to the
        // current tag commits nothing.
        val startTag = mCurTag ?: FRAGMENT_HOME
        mCurTag = null
        switchFragmentByTag(startTag)
        // Syncs the highlight with the switched tab; for example FRAGMENT_MESSAGE gives index 3.
        navigation?.currentTab = tabs.indexOfFirst { it == startTag }
        // Badge slots 3 and 4 are the message and "my" tabs; both get the same red background.
        navigation?.getMsgView(3)?.setBackgroundColor(resources.getColor(R.color.ce02020))
        navigation?.getMsgView(4)?.setBackgroundColor(resources.getColor(R.color.ce02020))

        // The observer is sticky, so a notice posted before this view existed still sets the
        // badge. A positive num shows a count, otherwise a positive red_num shows a dot, otherwise
        // the badge is hidden; message.total and its counts are expected to be present.
        LiveEventBus.get<Any>("EVENT_MESSAGE").observeSticky(viewLifecycleOwner, Observer<Any> {
            if (it is NoticeEntity) {
                if (it.message?.total?.num!! > 0) {
                    navigation?.showMsg(3, it.message?.total?.num!!)
                    navigation?.setMsgMargin(3, -5F, 5F)
                } else {
                    if (it.message?.total?.red_num!! > 0) {
                        navigation?.showDot(3)
                        navigation?.setMsgMargin(3, -5F, 5F)
                        val msgView = navigation?.getMsgView(3)
                        // A dot badge is resized to 10dp so it does not keep a count badge's size.
                        msgView.size = dp2px(10)
                    } else {
                        navigation?.hideMsg(3)
                    }
                }
            }
        })
        // Socket events: a == 3 refreshes notices, and a == 110 carries type 2 for an update check
        // or types 3, 4 and 6 for the home tab. Types 3 and 4 are dropped when they come from the
        // current user, while type 6 is always forwarded.
        LiveEventBus.get<Any>("EVENT_MESSAGE_TCP").observe(viewLifecycleOwner, Observer<Any> { any: Any? ->
            if (any is SockRommInf) {
                if (any.a == 3) {
                    // Before any tab has been shown there is no child to ask, so the view model
                    // fetches the notices.
                    if (mCurTag == null || mCurTag!!.isEmpty()) {
                        viewModel.notice()
                    } else {
                        // A visible message tab reloads its own list instead, which skips the view
                        // model call.
                        val fragment = mFactory?.getFragment(mCurTag!!)
                        if (fragment != null) {
                            if (fragment is MessageFragment) {
                                if (fragment.isVisible) {
                                    fragment.message()
                                    return@Observer
                                }
                            }
                        }
                        viewModel.notice()
                    }
                } else if (any.a == 110) {
                    if (any.type == 2) {
                        viewModel.checkUpdate()
                    } else if (any.type == 3 || any.type == 4) {
                        if (any.from?.user_id == CacheUtil.getUser()?.user_id) { // 自己发出的消息不处理
                            return@Observer
                        }
                        val it = mFactory?.getFragment(tabs.get(0))
                        if (it != null) {
                            if (it.isAdded) {
                                if (it is MainHomeFragment) {
                                    it.setTcpMessage(any.type)
                                }
                            }
                        }
                    } else if (any.type == 6) {
                        val it = mFactory?.getFragment(tabs.get(0))
                        if (it != null) {
                            if (it.isAdded) {
                                if (it is MainHomeFragment) {
                                    it.setTcpMessage(any.type)
                                }
                            }
                        }
                    }
                }
            }
        })
        // Every payload posted here must be an AppUpdateEntity, because it is cast without a
        // check.
        LiveEventBus.get<Any>("EVENT_UPDATE").observe(viewLifecycleOwner, Observer<Any> {
            if (it != null) {
                if ((it as AppUpdateEntity).isEmpty().not()) {
                    showUpdateDialog(it)
                }
            }
        })
        // The string NAVIGATION_HOME_START returns to the home tab. An H5JumpEntity of the group
        // type opens explore and, for a positive group_id, presents the group detail over it.
        LiveEventBus.get<Any>("NAVIGATION_MAIN_HOME_FRAGMENT_GROUP").observe(viewLifecycleOwner, Observer<Any> {
            if (it == "NAVIGATION_HOME_START") {
                switchFragmentByTag(FRAGMENT_HOME)
                navigation?.currentTab = 0
            } else if (it is H5JumpEntity) {
                if (it.type == H5JumpEntity.UM_REQ_GROUP) {
                    switchFragmentByTag(FRAGMENT_EXPLORE)
                    navigation?.currentTab = 1
                    if (it.group_id > 0) {
                        this.present(GroupDetailFragment.newInstance(it.group_id.toString()))
                    }
                }
            }
        })
        LiveEventBus.get<Any>("OUT_ROOM_DIALOG").observe(viewLifecycleOwner, Observer<Any> {
            if (it is RommInf) {
                setDialog(it.room_info?.name, it.room_info?.id)
            }
        })
        // The task result handles a room with status 1 or 3 that is not the room joined now. If
        // its id equals ex_room_info, the room is left quietly and the home list refreshed;
        // otherwise the user is asked to return. Either way the ex_room_info2 check below is
        // skipped.
        viewModel.taskEntity.observe(viewLifecycleOwner, Observer {
            if (it.isSuccess()) {
                if ((it.data?.room?.status == 1) || (it.data?.room?.status == 3)) {
                    if (it.data?.room?.room_id != ChatingManager.INSTANCE.roomId) {
                        // This branch already handles the leftover room, so the second stored id
                        // is dropped to avoid a second prompt.
                        MMKVUtils.get().removeKey("ex_room_info2")
                        val exRoomId = MMKVUtils.get().decodeInt("ex_room_info", -1)
                        if (exRoomId == it.data?.room?.room_id) {
                            MMKVUtils.get().removeKey("ex_room_info")
                            ApiServiceManager.getClient().leaveRoom(it.data?.room?.room_id!!).onRequest({
                                LiveEventBus.get<Any>("EVENT_HOME_LIST").post("")
                            }, {
                            })
                        } else {
                            val title = it.data?.room?.name
                            setDialog(title, it.data?.room?.room_id) // 跳转上次创建的房间
                        }
                        return@Observer
                    }
                }
            }
            // -1 means nothing is stored; a stored id is looked up only while no channel is
            // joined.
            val exRoomId2: Int? = MMKVUtils.get().decodeInt("ex_room_info2", -1)
            if (exRoomId2 != -1) {
                if (ChatingManager.INSTANCE.isJoinChannel) { // 加入声网了不处理

                } else {
                    roomList(exRoomId2.toString())
                }
            }
        })
        // Observed with the fragment itself as owner, not the view lifecycle. ex_room_info takes
        // priority and leads to a new task query, while ex_room_info2 leads to a room lookup.
        // Example: offline sets isNetwork true, then online resets it and runs the matching query
        // once.
        NetworkLiveData(mActivity!!).observe(this, Observer<Boolean> {
            loge("network网络变化：$it")
            val exRoomId = MMKVUtils.get().decodeInt("ex_room_info", -1)
            val exRoomId2 = MMKVUtils.get().decodeInt("ex_room_info2", -1)
            if (exRoomId != -1) {
                if (it) { // 有网络
                    if (isNetwork) { // 上次没网络现在有了网络
                        isNetwork = false
                        viewModel.getTask()
                    }
                } else { // 没网络
                    isNetwork = true
                }
            } else if (exRoomId2 != -1) {
                if (it) { // 有网络
                    if (isNetwork) { // 上次没网络现在有了网络
                        isNetwork = false
                        // 查询房间状态
                        if (ChatingManager.INSTANCE.isJoinChannel) { // 加入声网了不处理

                        } else {
                            if (it) roomList(exRoomId2.toString())
                        }
                    }
                } else { // 没网络
                    isNetwork = true
                }
            }
        })
        // Each event builds a new bottom dialog. Its confirm button opens TelInputFragment inside
        // CoreActivity with RealNameFragment.bundle, and both buttons dismiss it.
        LiveEventBus.get<Any>("EVENT_REALNAME").observe(viewLifecycleOwner, Observer<Any> {
            CustomDialog.build(requireActivity() as AppCompatActivity, R.layout.dialog_realname, CustomDialog.OnBindView { dialog: CustomDialog, v: View ->
                val bind: DialogRealnameBinding = DialogRealnameBinding.bind(v)
                bind.dialogCancel.setOnClickListener {
                    dialog.doDismiss()
                }
                bind.dialogBtn.setOnClickListener {
                    // 打开手机号输入页面
                    CoreActivity.newInstance(requireActivity(), TelInputFragment::class.java, RealNameFragment.bundle)
                    dialog.doDismiss()
                }
            }).setCancelable(true).setFullScreen(false).setAlign(CustomDialog.ALIGN.BOTTOM).show()
        })
    }

    /**
     * Requests page 1 filtered by the room id. On success the stored ex_room_info2 is removed even
     * when the list is empty, and a prompt appears only for the first returned room.
     */
    private fun roomList(roomid: String) {
        ApiServiceManager.getHomeClient().roomList(1, roomid, "").onRequest({
            MMKVUtils.get().removeKey("ex_room_info2")
            if (it != null && it.data != null && it.data!!.isNotEmpty()) {
                val firstRoom = it.data?.get(0)
                setDialog(firstRoom?.name, firstRoom?.room_id)
            }
        })
    }

    /**
     * Names longer than 10 characters are cut, so a 15-character name becomes its first 10
     * characters plus "...". Both name and room_id must be non-null. Confirming starts the chat;
     * declining sends a leave request and posts OUT_ROOM at once, without waiting for the reply.
     */
    private fun setDialog(room_info: String?, room_id: Int?) {
        var name = room_info
        if (name?.length!! > 10) {
            name = room_info?.substring(0, 10) + "..."
        }
        mActivity!!.publicDialog("是否回到上次的房间", "你没有从\"$name\"这个房间正常退出", {
            startChating(mActivity!!, room_id!!)
        }, "回到房间", "不用了", {
            ApiServiceManager.getClient().leaveRoom(room_id!!).onRequest({
                LiveEventBus.get<Any>("EVENT_HOME_LIST").post("")
            }, {
            })
            LiveEventBus.get<Any>("OUT_ROOM").post("")
        }, false)
    }

    /**
     * Compares the stored ONCE_IN_DAY_LAST_CHECK value with today's yyyy-MM-dd string. A dialog
     * appears only when is_push is 1 and the entity's dialog flag is set, today is not yet
     * checked, or the update is forced. Example: stored date equals today, dialog false, not
     * forced, so nothing is shown.
     */
    fun showUpdateDialog(it: AppUpdateEntity) {
        val currentDate = Date() // 获取当前日期对象
        val dateFormatter = "yyyy-MM-dd"
        val dateString: String = TimeUtils.date2String(currentDate, dateFormatter)
        val once: String? = MMKVUtils.get().decodeString("ONCE_IN_DAY_LAST_CHECK", "")
        var isTodayChecked = false
        if (!once.isNullOrEmpty()) {
            if (once == dateString) {
                isTodayChecked = true
            }
        }
        val isForceUpdate = it.isForceUpdate() == 1
        val isPush = it.is_push == 1
        if (isPush) {
            if (it.dialog || !isTodayChecked || isForceUpdate) {
                // File size is passed as 0, and the force flag is passed as the raw value rather
                // than the boolean.
                var updateInfo = DownloadInfo()
                        .setApkUrl(it.url)
                        .setProdVersionCode(it.getVersion_2())
                        .setProdVersionName(it.version_name)
                        .setFileSize(0L)
                        .setForceUpdateFlag(
                                it.isForceUpdate()
                        )
                        .setUpdateLog(it.desc)
                AppUpdateUtils.getInstance().showUpdateDialog(updateInfo)
            }
        }
    }

    /**
     * The first lazy load fetches the update, the notice counts and the task, whose observers
     * above act on the results.
     */
    override fun lazyLoadData() {
        viewModel.checkUpdate()
        viewModel.notice()
        viewModel.getTask()
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (hidden.not()) {
            // getFragment creates the message fragment in the pool if needed, so the lookup is
            // never null. A fragment that was never added is not visible, so notices are fetched
            // unless the message tab is on screen.
            if (mFactory?.getFragment(FRAGMENT_MESSAGE)?.isVisible!!.not()) {
                viewModel.notice()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        updateStatusBar()
        setStatusBar()

        // RTM is set up again on every resume with the lifecycle scope and the text view found in
        // initView.
        RtmChatManager.INSTANCE.initRtm(this.lifecycleScope, shuomaintv)
        if (isHidden.not()) {
            if (mFactory?.getFragment(FRAGMENT_MESSAGE)?.isVisible!!.not()) {
                viewModel.notice()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The saved tab wins; otherwise the tab the host preset in the arguments (message tab for a
        // push).
        mCurTag = savedInstanceState?.getString(KEY_SELECTED_TAB) ?: arguments?.getString(KEY_SELECTED_TAB)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)

        // Nothing is written before a first switch, so a restore then falls back to the arguments.
        if (mCurTag != null) {
            outState.putString(KEY_SELECTED_TAB, mCurTag)
        }
    }

    /**
     * Requires mFactory to exist; initView creates it before the first call.
     */
    private fun switchFragmentByTag(tag: String) {
        if (tag == mCurTag) return

        val fm = childFragmentManager
        val transaction = fm.beginTransaction()
        // hide
        val currFragment = fm.findFragmentByTag(mCurTag)
        if (currFragment != null) {
            transaction.hide(currFragment)
        }

        // show
        var willShowFragment = fm.findFragmentByTag(tag)
        if (willShowFragment == null) {
            willShowFragment = mFactory?.getFragment(tag)
        }
        if (willShowFragment!!.isAdded) {
            transaction.show(willShowFragment)
        } else {
            transaction.add(R.id.container, willShowFragment, tag)
        }
        (willShowFragment as NavigationFragment).setAnimation(
                PresentAnimation.None
        )
        // commitAllowingStateLoss lets a switch run even after state was saved, for example from
        // a bus listener, without an IllegalStateException; such a switch may be missing after the
        // fragment is restored.
        transaction.commitAllowingStateLoss()
        // mCurTag is set before the status-bar calls so that they read the new tab.
        mCurTag = tag
        updateStatusBar()
        // 切换时刷新子fragment状态
        setStatusBar()
    }

    override fun showAnimation(): Boolean {
        return false
    }

    /**
     * change status bar, override when you need
     */
    override fun getStatusBarColor(): Int {
        // Uses the shown tab's color, or cf8f8f8 while no tab is shown.
        val fm = childFragmentManager
        val currFragment = fm.findFragmentByTag(mCurTag)
        if (currFragment is NavigationFragment) {
            return currFragment.getStatusBarColor()
        }
        return R.color.cf8f8f8
    }

    /**是否设置状态栏黑色字体图标， true-黑色字体，false-白色字体*/
    override fun getStatusBarDarkFont(): Boolean {
        return true
    }

    fun setStatusBar() {
        // Lets the shown tab apply its own status-bar settings after a switch or a resume.
        val fm = childFragmentManager
        val currFragment = fm.findFragmentByTag(mCurTag)
        if (currFragment is NavigationFragment) {
            currFragment.updateStatusBar()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // 结果交给各个标签页（如我的页面换头像）
        for (fragment in childFragmentManager.fragments) {
            fragment.onActivityResult(requestCode, resultCode, data)
        }
    }

    override fun onDestroy() {
        activity?.let { SnackBarEvent.onDestroy(it) }
        super.onDestroy()
    }

    /**
     * If the message tab is already current it reloads; in that case the following switch returns
     * early, since the tag is unchanged.
     */
    fun pushIntent() {
        val currFragment = childFragmentManager.findFragmentByTag(mCurTag)
        if (currFragment is MessageFragment) {
            currFragment.message()
        }
        navigation?.currentTab = tabs.indexOfFirst { it == FRAGMENT_MESSAGE }
        switchFragmentByTag(FRAGMENT_MESSAGE)
    }

    inner class ContentFragmentFactory {
        /**
         * Holds one fragment per tag. removeFragment drops the entry, so the next getFragment
         * creates a new instance.
         */
        var mFragmentPool = ArrayMap<String, Fragment>()

        fun getFragment(tag: String): Fragment? {
            // Example: the first call for FRAGMENT_MY creates a MineFragment and stores it, and
            // later calls return that same instance.
            if (mFragmentPool[tag] != null) {
                return mFragmentPool[tag]
            }
            mFragmentPool.put(tag, createFragment(tag))
            return mFragmentPool[tag]
        }

        fun removeFragment(tag: String) {
            if (mFragmentPool[tag] != null) {
                mFragmentPool.remove(tag)
            }
        }

        fun createFragment(tag: String): Fragment {
            // Any unknown tag, including the placeholder's empty string, falls back to a new
            // MainHomeFragment.
            return when (tag) {
                FRAGMENT_HOME -> MainHomeFragment.newInstance()
                FRAGMENT_EXPLORE -> ExploreFragment.newInstance()
                FRAGMENT_MESSAGE -> MessageFragment.newInstance()
                FRAGMENT_MY -> MineFragment.newInstance()
                else -> MainHomeFragment.newInstance()
            }
        }
    }
}
