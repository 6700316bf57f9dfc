/*
 * Shows one group's detail page: the header, labels, introduction, members split into creator,
 * manager and ordinary lists, reservations and rooms, plus the follow, join, invite and
 * member-management controls that fit the viewer's role. initView wires the lists, dialogs and
 * every observer, and the first fetch waits for onOpenAnimationEnd. Each fetch lands in
 * viewModel.groupDataDetail, whose observer redraws the whole page through setUI. Most click
 * handlers and callbacks read that same LiveData value, and after any change they refetch it so
 * the page redraws. setUI uses mGroupInviteBuddyDialog, so initView must have created the dialogs
 * before any detail arrives.
 */
package com.sylelio.ruzuo.group

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.widget.PopupWindowCompat
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import cc.shinichi.library.ImagePreview
import com.base.library.base.BaseFragment
import com.base.library.base.entity.GroupEntity
import com.base.library.base.entity.HomeRoomEntity
import com.base.library.base.entity.InterestEntity
import com.base.library.base.entity.UserEntity
import com.base.library.base.entity.UserLabelEntity
import com.base.library.navigation.FragmentHelper
import com.base.library.navigation.NavigationFragment
import com.base.library.navigation.PresentAnimation
import com.base.library.net.utils.CacheUtil
import com.base.library.service.AppIdConfigManager
import com.base.library.util.ChatingManager
import com.base.library.util.ExpandableTextViewManager
import com.base.library.util.color
import com.base.library.util.dp2px
import com.base.library.util.loge
import com.base.library.util.publicDialog
import com.base.library.util.setLabelUrl
import com.base.library.util.toast
import com.base.library.view.PopupMenuView
import com.base.library.view.itemdecoration.RecycleViewDivider
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.jeremyliao.liveeventbus.LiveEventBus
import com.sylelio.ruzuo.R
import com.sylelio.ruzuo.chat.view.UserCardDialog
import com.sylelio.ruzuo.databinding.FragmentGroupDetailsLayoutBinding
import com.sylelio.ruzuo.group.adapter.GroupMemberAdapter
import com.sylelio.ruzuo.group.view.GroupInviteBuddyDialog
import com.sylelio.ruzuo.home.HomeMineScheduledFragment
import com.sylelio.ruzuo.home.WebFragment
import com.sylelio.ruzuo.home.adapter.HomeStartHeadViewAdapter
import com.sylelio.ruzuo.home.adapter.RoomAdapter
import com.sylelio.ruzuo.mine.MineFragment
import com.sylelio.ruzuo.utils.startChating

/**
 * Acts as the click listener for the page's views and for the buttons of the user card dialog, and
 * as the invite dialog's listener for opening a profile or sending an invite.
 */
class GroupDetailFragment : BaseFragment<GroupViewModel, FragmentGroupDetailsLayoutBinding>(),
    View.OnClickListener, GroupInviteBuddyDialog.InviteUserListener {

    /**
     * Created in initView only while the fragment is attached to an activity. It shows another
     * member's card to a creator or manager, and its buttons arrive in onClick.
     */
    private lateinit var mGroupUserCardDialog: UserCardDialog
    /**
     * Built with the group id known in initView. setUI refreshes its list of current members on
     * every redraw.
     */
    lateinit var mGroupInviteBuddyDialog: GroupInviteBuddyDialog
    /**
     * Starts as "0", is replaced from the arguments in onCreate, and is replaced again by a
     * non-empty Create_Group event.
     */
    var mGroupId: String = "0"
    var isOpen = false //是否展开简介
    /**
     * One adapter for each member list, filled by setUI from data.member.creator, manage and
     * common in that order.
     */
    private val creatorAdapter = GroupMemberAdapter()
    private val manageAdapter = GroupMemberAdapter()
    private val commonAdapter = GroupMemberAdapter()

    companion object {
        val GROUP_ID_KEY = "Group_id_key"
        // The id goes into the fragment's arguments so that onCreate can read it back. No source
        // is stored, so close() posts nothing.
        fun newInstance(Group_id: String = ""): NavigationFragment {
            val fragment = GroupDetailFragment()
            FragmentHelper.getArguments(fragment).putString(GROUP_ID_KEY, Group_id)
            return fragment
        }

        val SOURCE_KEY = "source"
        val SOURCE_ROOM = "room"

        // Also stores the source. A non-empty source marks a page opened from a room, and closing
        // it then posts RETURN_ROOM.
        fun newInstance(Group_id: String = "", source: String = ""): NavigationFragment {
            val fragment = GroupDetailFragment()
            FragmentHelper.getArguments(fragment).apply {
                putString(GROUP_ID_KEY, Group_id)
                putString(SOURCE_KEY, source)
            }
            return fragment
        }
    }

    override fun getLayoutId(): Int = R.layout.fragment_group_details_layout

    override fun getStatusBarColor(): Int = R.color.white

    override fun getStatusBarDarkFont(): Boolean = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A key missing from the arguments falls back to "0" for the id and "" for the source.
        if (arguments != null) {
            mGroupId = requireArguments().getString(GROUP_ID_KEY, "0")
            source = requireArguments().getString(SOURCE_KEY, "")
        }
    }

    private val beginAdapter by lazy(BeginAdapterProvider)

    private val roomAdapter by lazy(RoomAdapterProvider)

    /**
     * Only sets things up and shows the loading state. No request is sent here.
     */
    override fun initView(view: View, savedInstanceState: Bundle?) {

        // Both dialogs are lateinit. If no activity is attached at this point, later uses of them
        // throw.
        activity?.let {
            mGroupInviteBuddyDialog = GroupInviteBuddyDialog(it, 2, mGroupId)
            mGroupUserCardDialog = UserCardDialog(it, true)
            mGroupUserCardDialog.setOnClickListener(this)
        }

        // Retry runs the same path as the first load: it shows the loading state and fetches
        // mGroupId again.
        binding?.loading?.setErrorClickListener {
            onOpenAnimationEnd()
        }

        binding?.roomName?.setOnClickListener(this)

        binding?.creatorRv?.adapter = creatorAdapter
        binding?.creatorRv?.layoutManager = LinearLayoutManager(getActivity())
        binding?.creatorRv?.itemAnimator = null

        binding?.manageRv?.adapter = manageAdapter
        binding?.manageRv?.layoutManager = LinearLayoutManager(getActivity())
        binding?.manageRv?.itemAnimator = null

        binding?.commonRv?.adapter = commonAdapter
        binding?.commonRv?.layoutManager = LinearLayoutManager(getActivity())
        binding?.commonRv?.itemAnimator = null
        //ta的开场
        binding?.taBeginRv?.apply {
            layoutManager = LinearLayoutManager(getActivity())
            adapter = beginAdapter
            addItemDecoration(
                RecycleViewDivider(
                    context, LinearLayoutManager.HORIZONTAL, 1,
                    Color.parseColor("#eaeaea"), 0, -1
                )
            )
        }
        //ta的缘聚
        binding?.taRoomRv?.apply {
            layoutManager = LinearLayoutManager(getActivity())
            adapter = roomAdapter
            // Opens the room unless the viewer is already in that room's channel. Both checks must
            // pass for the toast. For example, the same room_id with isJoinChannel() false still
            // starts the chat.
            roomAdapter.setOnItemClickListener { adapter, view, position ->
                if (roomAdapter.data[position].room_id != ChatingManager.INSTANCE.roomId ||
                    !ChatingManager.INSTANCE.isJoinChannel() ) {
                    startChating(
                        requireActivity(),
                        roomAdapter.data[position].room_id,
                        in_app = "吧主页"
                    )
                } else {
                    toast("你已经在这个房间")
                }
            }
        }

        // Opens the full reservation list for this group, which setUI trims to two rows on the
        // page. isFastClick drops repeated taps.
        binding?.taBeginMoreTv?.setOnClickListener {
            if (!isFastClick()) {
                present(HomeMineScheduledFragment.newInstance(mGroupId))
            }
        }

        // A group_id above 0 marks a real group and draws the page. A group_id of 0 or below shows
        // the error text in place of the content.
        viewModel.groupDataDetail.observe(this) {
            if (it.group_id > 0) {
                binding?.loading?.showContent()
                setUI(it)
            } else {
                binding?.loading?.setError("吧不存在,请检查")
                binding?.loading?.showError()
            }
        }
        //浏览用户信息
        LiveEventBus.get<Any>("Group_Look_Over_User").observe(this) {
            if (isFastClick(1000)) return@observe
            if (it !is UserEntity) return@observe
            val groupDetail = viewModel.groupDataDetail?.value
            val isManage = viewModel.groupDataDetail?.value
            var isAdmin = false
            if (groupDetail != null) {
                if (isManage != null && isManage.role == 1) {
                    //吧主
                    isAdmin = true
                }
                if (isManage != null && isManage.role == 2) {
                    //管理员
                    isAdmin = true
                }
            }
            if (isAdmin) {
                if (it.user_id != CacheUtil.user?.user_id){
                    roomCard(it.user_id)
                } else {
                    present(MineFragment.newInstance("${it.user_id}"))
                }
            } else {
                present(MineFragment.newInstance("${it.user_id}"))
            }
        }

        // Gets roomCard's result. On success the card takes the viewer's role, or 3 when no detail
        // is loaded. The fetched user then receives the group role of the matching member,
        // searched in the creator, manager and ordinary lists. All three lists must be non-null
        // here.
        viewModel.userDetailLiveData.observe(this, Observer {
            if (it.isSuccess){
                mGroupUserCardDialog.setTypeGroup(viewModel.groupDataDetail.value?.role ?: 3)
                viewModel.groupDataDetail.value?.member?.creator!!.forEach { user ->
                    if (it.data?.user?.user_id == user.user_id){
                        it.data?.user?.role = user.role
                    }
                }
                viewModel.groupDataDetail.value?.member?.manage!!.forEach { user ->
                    if (it.data?.user?.user_id == user.user_id){
                        it.data?.user?.role = user.role
                    }
                }
                viewModel.groupDataDetail.value?.member?.common!!.forEach { user ->
                    if (it.data?.user?.user_id == user.user_id){
                        it.data?.user?.role = user.role
                    }
                }
                // Shows the card only when it is not already on screen, so a second result just
                // refreshes what the open card displays.
                mGroupUserCardDialog.setData(it.data?.user, 0,0,0)
                val roomSub = it.data?.room_sub
                mGroupUserCardDialog.setRoom(roomSub)
                if (!mGroupUserCardDialog.isShowing) {
                    mGroupUserCardDialog.show()
                }
            }
            else{
                toast("${it.message}:${it.error}")
            }
        })

        // Status 1 means the join went through. The viewer's role is set to 3 locally and the
        // detail is reposted so setUI redraws at once, then a refetch brings the server's data.
        // Status 2 puts the join button into a disabled "waiting" state. Any other status changes
        // nothing.
        viewModel.joinStatus.observe(this) {
            if (it.status == 1) {
                //加入吧，更新数据
                val model = InterestEntity(
                    group_id = viewModel.groupDataDetail.value?.group_id ?: 0,
                    is_follow = viewModel.groupDataDetail.value?.is_follow ?: 2,
                    role = 3
                )
                // Other pages receive the new membership with role 3. When no detail is loaded,
                // is_follow falls back to 2.
                LiveEventBus.get<InterestEntity>("EVENT_GROUP").post(model)
                viewModel.groupDataDetail?.value?.role = 3
                viewModel.groupDataDetail?.postValue(viewModel.groupDataDetail?.value)
                getGroupDetail("${viewModel.groupDataDetail.value?.group_id}")
            } else if (it.status == 2) {
                //已申请，等待管理员同意
                binding?.operatingApplyTv?.setTextColor(color(R.color.c999999))
                binding?.operatingApplyTv?.setBackgroundResource(R.drawable.bg_cdddddd_r_line)
                binding?.operatingApplyTv?.text = "已申请，等待管理员同意"
                binding?.operatingApplyTv?.visibility = View.VISIBLE
                binding?.operatingApplyIv?.visibility = View.VISIBLE
                binding?.operatingInvitationTv?.visibility = View.GONE
                binding?.operatingInvitationIv?.visibility = View.GONE
                binding?.operatingApplyTv?.isEnabled = false
                binding?.inviteInfoLayout?.visibility = View.GONE
            }
        }
        // A non-empty String payload (an edited group's id) replaces the group being shown and
        // reloads it. The empty one a new group posts, and other payload types, are ignored.
        LiveEventBus.get<Any>("Create_Group").observe(this){
            if (it is String && it.isNotEmpty()){
                mGroupId = it
                getGroupDetail(mGroupId)
            }
        }


        // These observers are tied to the view's lifecycle, while the ones above are tied to the
        // fragment. A msgEvent both toasts and closes the page.
        viewModel.defUI.dismissDialog.observe(viewLifecycleOwner) {
            hideProgressDialog()
        }
        viewModel.defUI.netError.observe(viewLifecycleOwner) {
            toast(it)
        }
        viewModel.defUI.msgEvent.observe(viewLifecycleOwner) {
            toast(it.msg)
            close()
        }

        // Lets other code close an open user card through the event bus.
        LiveEventBus.get<Any>("dismiss_user_window").observe(this){ //关闭用户窗口
            mGroupUserCardDialog.dismiss()
        }

        // The loading state stays until the first detail arrives after onOpenAnimationEnd.
        binding?.loading?.showLoading()
    }

    /**
     * The fetch waits for the opening animation to end. The error retry in initView calls this
     * again.
     */
    override fun onOpenAnimationEnd() {
        super.onOpenAnimationEnd()
        binding?.loading?.showLoading()
        getGroupDetail(mGroupId)
    }

    /**
     * Rebuilds the page from one GroupEntity on every detail update. For that reason each view's
     * state is set on both branches, and click listeners are attached here once data exists.
     */
    fun setUI(data: GroupEntity) {
        // Status 5 shows the entity's stop_text banner. Any other status hides it.
        if (data.status == 5) {
            binding?.stopTextTv?.text = data.stop_text
            binding?.stopTextTv?.visibility = View.VISIBLE
        } else {
            binding?.stopTextTv?.visibility = View.GONE
        }
        //点击事件
        binding?.groupHeadIv?.setOnClickListener(this)
        binding?.groupMenuIv?.setOnClickListener(this)
        binding?.isFollowTv?.setOnClickListener(this)
        binding?.operatingInvitationTv?.setOnClickListener(this)
        binding?.operatingInvitationIv?.setOnClickListener(this)
        binding?.operatingApplyIv?.setOnClickListener(this)
        binding?.operatingApplyTv?.setOnClickListener(this)
        binding?.followSunLayout?.setOnClickListener(this)
        binding?.memberSumLl?.setOnClickListener(this)

        binding?.groupHeadIv?.setImage(data.portrait)
        binding?.followSumTv?.text = "" + data.follow
        binding?.groupNameTv?.text = data.name + "吧"
        //标签功能实现
        activity?.let {
            // setLable clears old label views before adding new ones, so repeated redraws do not
            // stack labels.
            setLable(
                it,
                data.label,
                binding?.lablLayout!!
            )
        }
        if (data.label != null && data.label!!.size != 0) {
            binding?.lablLayout?.visibility = View.VISIBLE
        } else {
            binding?.lablLayout?.visibility = View.GONE
        }
        ExpandableTextViewManager.setText(
            binding?.groupIntroduceTv!!,
            data.introduce,
            data.isOpen,
            TextOpenClickListener(data),
            10
        )

        binding?.memberSumTv?.text = data.total_member.toString()
        //未加入
        if (data.role <= 0) {
            if (data.is_follow == 1) {
                binding?.isFollowTv?.visibility = View.VISIBLE
                binding?.isFollowTv?.text = "已关注"
                binding?.isFollowTv?.isSelected = true
            } else {
                binding?.isFollowTv?.visibility = View.VISIBLE
                binding?.isFollowTv?.isSelected = false
                binding?.isFollowTv?.text = "关注"
            }
        } else {
            binding?.isFollowTv?.visibility = View.GONE
        }
        // Collects the user id of every member across all three lists for the invite dialog. For
        // example, creator [5], managers [7, 9] and no ordinary members give [5, 7, 9].
        // data.member and each of its lists must be non-null, or the !! throws.
        val mList = arrayListOf<Int>()
        // An empty list only hides its section. The adapter keeps its old rows.
        if (data.member?.creator?.size!! > 0) {
            creatorAdapter.setList(data.member?.creator)
            binding?.creatorTv?.visibility = View.VISIBLE
            binding?.creatorRv?.visibility = View.VISIBLE
            data.member?.creator!!.forEach {
                mList.add(it.user_id)
            }
        } else {
            binding?.creatorTv?.visibility = View.GONE
            binding?.creatorRv?.visibility = View.GONE
        }
        if (data.member?.manage?.size!! > 0) {
            manageAdapter.setList(data.member?.manage)
            binding?.manageTv?.visibility = View.VISIBLE
            binding?.manageRv?.visibility = View.VISIBLE
            data.member?.manage!!.forEach {
                mList.add(it.user_id)
            }
        } else {
            binding?.manageTv?.visibility = View.GONE
            binding?.manageRv?.visibility = View.GONE
        }
        if (data.member?.common?.size!! > 0) {
            commonAdapter.setList(data.member?.common)
            binding?.commonTv?.visibility = View.VISIBLE
            binding?.commonRv?.visibility = View.VISIBLE
            data.member?.common!!.forEach {
                mList.add(it.user_id)
            }
        } else {
            binding?.commonTv?.visibility = View.GONE
            binding?.commonRv?.visibility = View.GONE
        }

        mGroupInviteBuddyDialog.changeUserList(mList)
        mGroupInviteBuddyDialog.setInviteUserListener(this)

        // Creator and managers get the entry to the join requests.
        binding?.messageLayout?.visibility = if (data.role == 1 || data.role == 2) View.VISIBLE else View.GONE
        binding?.messageLayout?.setOnClickListener(this)

        // Only role 0 gets the join button. Any other role gets the invite controls.
        if (data.role != 0) {
            binding?.operatingApplyTv?.visibility = View.GONE
            binding?.operatingApplyIv?.visibility = View.GONE
            binding?.operatingInvitationTv?.visibility = View.VISIBLE
            binding?.operatingInvitationIv?.visibility = View.VISIBLE
            binding?.inviteInfoLayout?.visibility = View.GONE
        } else {
            // Resets the join button to its default look and text, because a previous pending
            // state may have restyled it.
            binding?.operatingApplyTv?.setTextColor(color(R.color.c3a8867))
            binding?.operatingApplyTv?.setBackgroundResource(R.drawable.bg_c3a8867_r18_line)
            binding?.operatingApplyTv?.text = "加入吧"
            binding?.operatingApplyTv?.visibility = View.VISIBLE
            binding?.operatingApplyIv?.visibility = View.VISIBLE
            binding?.operatingInvitationTv?.visibility = View.GONE
            binding?.operatingInvitationIv?.visibility = View.GONE
            binding?.inviteInfoLayout?.visibility = View.GONE

            // An is_ai of 2 shows who invited the viewer. An is_ai of 1 is the viewer's own
            // application when source_id equals the cached user's id, and status 2 then shows the
            // pending state.
            data.is_apply_invite?.let {
                if (it.is_ai == 2) { //被邀请
                    binding?.inviteInfoLayout?.visibility = View.VISIBLE
                    binding?.invitePeopleHeadIv?.setImage(it.source_info.portrait)
                    binding?.inviteInfoTv?.text = "你的好友邀请你"
                } else if(it.is_ai == 1) {
                    binding?.inviteInfoLayout?.visibility = View.GONE
                    if (it.source_id == CacheUtil.user?.user_id) {
                        if (it.status == 2) {
                            binding?.operatingApplyTv?.setTextColor(color(R.color.c999999))
                            binding?.operatingApplyTv?.setBackgroundResource(R.drawable.bg_cdddddd_r_line)
                            binding?.operatingApplyTv?.text = "已申请，等待管理员同意"
                            binding?.operatingApplyTv?.isEnabled = false
                        }
                    }
                }
            }
        }
        // The title counts every reservation, but at most two rows are listed. For example, 5
        // reservations give "当前有5个预约", the first 2 rows and a visible "more" link.
        if (data.room_sub.isNullOrEmpty()) {
            binding?.taBeginLl?.visibility = View.GONE
            binding?.taBeginRv?.visibility = View.GONE
        } else {
            binding?.taBeginLl?.visibility = View.VISIBLE
            binding?.taBeginRv?.visibility = View.VISIBLE
            binding?.taBeginTv?.text = "当前有${data.room_sub?.size}个预约"
            val list = arrayListOf<HomeRoomEntity>()
            if ((data.room_sub?.size ?: 0) > 2) {
                binding?.taBeginMoreTv?.visibility = View.VISIBLE
                // subList is only a view of room_sub, so its rows are copied into a new list
                // before it goes to the adapter.
                data.room_sub?.subList(0, 2)?.let { list.addAll(it) }
            } else {
                binding?.taBeginMoreTv?.visibility = View.GONE
                data.room_sub?.let { list.addAll(it) }
            }
            beginAdapter.setNewInstance(list)
        }
        //ta的缘聚
        if (data.room.isNullOrEmpty()) {
            binding?.taRoomLl?.visibility = View.GONE
            binding?.taRoomRv?.visibility = View.GONE
        } else {
            binding?.taRoomLl?.visibility = View.VISIBLE
            binding?.taRoomRv?.visibility = View.VISIBLE

            binding?.taRoomTv?.text = "当前有${data.room?.size}个房间"
            // Every room is listed. It is copied into a mutable list for the adapter.
            roomAdapter.setNewInstance(data.room?.toMutableList())
        }
    }

    /**
     * Read in onCreate. A non-empty value means the page was opened from a room.
     */
    var source = ""
    override fun onClick(v: View?) {
        when (v?.id) {
            // Previews the group portrait at full size. With no detail loaded it is given an empty
            // path.
            R.id.group_head_iv -> {
                activity?.let {
                    ImagePreview.getInstance().setContext(it)
                        .setLoadStrategy(ImagePreview.LoadStrategy.AlwaysOrigin)
                        .setEnableUpDragClose(true)
                        .setEnableDragClose(true)
                        .setImage(viewModel.groupDataDetail.value?.portrait ?: "")
                        .start()
                }
            }
            R.id.group_menu_Iv -> {
                showMenu(v)
            }
            R.id.operating_apply_tv -> {
                // Taps are throttled, and only viewers who have not joined (role 0 or below) can
                // apply. This listener is set in setUI, so the detail is loaded by the time it
                // runs. The three dialogs differ by who invited the viewer: nobody, a creator or
                // manager, or an ordinary member.
                if (isFastClick()) return
                if (viewModel.groupDataDetail.value!!.role <= 0) {
                    // A source_id of 0 (or no invitation at all) means nobody invited the viewer, so
                    // this is a plain application. joinGroup's default source_id "0" matches this.
                    if ((viewModel.groupDataDetail.value!!.is_apply_invite?.source_id ?: 0) == 0) {
                        activity?.let {
                            publicDialog(
                                it,
                                "确认加入吧吗",
                                "提交后，需要管理员或创建者同意才能加入",
                                {
                                    joinGroup("${viewModel.groupDataDetail.value!!.group_id}")
                                }, "加入", "暂不"
                            )
                        }
                    } else if (viewModel.groupDataDetail.value!!.is_apply_invite?.source_info?.role == 1 ||
                        viewModel.groupDataDetail.value!!.is_apply_invite?.source_info?.role == 2
                    ) {
                        activity?.let {
                            publicDialog(
                                it,
                                "确认加入吧吗",
                                "你已经被管理员邀请，确认后可以直接加入吧",
                                {
                                    joinGroup(
                                        "${viewModel.groupDataDetail.value!!.group_id}",
                                        "${viewModel.groupDataDetail.value!!.is_apply_invite?.source_id}"
                                    )
                                }, "加入", "暂不"
                            )
                        }
                    } else {
                        // An invite from an ordinary member still needs approval, but the
                        // inviter's id is still sent as source_id.
                        activity?.let {
                            publicDialog(
                                it,
                                "确认申请加入吧吗",
                                "提交后，需要管理员或创建者同意才能加入",
                                {
                                    joinGroup(
                                        "${viewModel.groupDataDetail.value!!.group_id}",
                                        "${viewModel.groupDataDetail.value!!.is_apply_invite?.source_id}"
                                    )
                                }, "加入", "暂不"
                            )
                        }
                    }
                }
            }
            R.id.operating_invitation_tv -> {
                // Only members (role above 0) can open the invite dialog.
                if (viewModel.groupDataDetail.value!!.role > 0) {
                    mGroupInviteBuddyDialog.show()
                }

            }
            // Both icons open the same config-gated dialog. Only the type differs: 1 for invite, 2
            // for apply.
            R.id.operating_invitation_iv -> {
                setDialog(1)
            }
            R.id.operating_apply_iv -> {
                setDialog(2)
            }
            R.id.is_follow_tv -> {

                // is_follow 2 follows at once with "1". Any other value asks for confirmation,
                // then unfollows with "-1" (FollowGroupLambda). Each path refetches the detail and
                // posts the new status; a failure is toasted.
                if (viewModel.groupDataDetail.value?.is_follow == 2) {
                    viewModel.followGroup(
                        "${viewModel.groupDataDetail.value?.group_id}",
                        "1", success = {
                            getGroupDetail("${mGroupId}")
                            postFollowEvent(1)
                        }, FollowGroupError)
                } else {
                    activity?.let {
                        publicDialog(
                            it,
                            "确认取消关注吧吗",
                            "取关后，不会再收到关于这个吧的通知",
                            FollowGroupLambda(this),
                            "确定",
                            "点错了"
                        )
                    }
                }
            }
            R.id.follow_sun_layout -> {
                // Opens the followers list for the loaded group, with no opening animation.
                val fragment = GroupFollowsListFragment.newInstance(
                    "${viewModel.groupDataDetail.value?.group_id}"
                )
                fragment.animation = PresentAnimation.None
                setActivityRootFragment(fragment.sceneId,R.id.shuo_main_content)
                present(fragment)
            }
            R.id.message_layout -> {
                if (!isFastClick()) present(GroupApplyFragment())
            }
            // Scrolls to the top of the creator section over 500 ms. If that view is missing, it
            // scrolls to the top of the page.
            R.id.member_sum_ll -> {
                //滚动到组员
                loge(this, "top:${binding?.creatorLl?.top}")
                binding?.scrollView?.smoothScrollTo(0, binding?.creatorLl?.top ?: 0, 500)
            }
            R.id.roomName -> { //返回或第一次方式都关闭
                if (!TextUtils.isEmpty(source)) {
                    //带参数表示从房间进入
                    LiveEventBus.get<String>("RETURN_ROOM").post("吧返回")
                }
                close()
            }
            // The next three buttons act on the user shown in the card through smcGroup. The role
            // sent is 3 to make them an ordinary member, 2 to make them a manager and 0 to remove
            // them, as each dialog text says.
            R.id.group_turn_into_member -> {
                publicDialog(
                    requireActivity(),
                    "确认转为普通成员吗",
                    "他将失去管理员的所有权限",
                    {
                        smcGroup("${viewModel.groupDataDetail.value?.group_id}", "${mGroupUserCardDialog.mUserEntity?.user_id}", 3, errors = OnClickError)
                    }, "好的", "暂不", OnClickNoopFirst
                )
            }
            R.id.group_set_transform_audience_bu -> {
                publicDialog(
                    requireActivity(),
                    "确认设为管理者吗",
                    "成为管理者后，他将拥有管理成员、编辑吧等权限",
                    {
                        smcGroup("${viewModel.groupDataDetail.value?.group_id}", "${mGroupUserCardDialog.mUserEntity?.user_id}", 2, errors = OnClickError)
                    }, "好的", "暂不", OnClickNoopSecond
                )
            }
            R.id.out_group_bu -> {
                publicDialog(
                    requireActivity(),
                    "确认将他移除出吧吗",
                    "移除后，他需要重新申请才能加入吧",
                    {
                        smcGroup("${viewModel.groupDataDetail.value?.group_id}", "${mGroupUserCardDialog.mUserEntity?.user_id}", 0, errors = OnClickError)
                    }, "确认", "暂不", OnClickNoopThird
                )
            }
            // Opens the card user's profile and closes the card.
            R.id.group_complete_info_bu -> {
                MineFragment.newInstance(
                    "${mGroupUserCardDialog.mUserEntity?.user_id}"
                ).let {
                    setActivityRootFragment(it.sceneId, R.id.shuo_main_content)
                    present(it)
                    mGroupUserCardDialog.dismiss()
                }

            }
            R.id.attention_bu -> {
                // An is_follow of 1 or 2 counts as followed, so the button asks first and then
                // unfollows with -1. Any other value follows at once with 1.
                if (mGroupUserCardDialog.mUserEntity?.is_follow == 1 || mGroupUserCardDialog.mUserEntity?.is_follow == 2) {
                    //取消关注
                    activity?.let {
                        publicDialog(
                            it,
                            "确定取消关注${mGroupUserCardDialog.mUserEntity?.name}吗",
                            "",
                            {
                                onFollowUser(-1, "${mGroupUserCardDialog.mUserEntity?.user_id}")
                            },
                            "取消关注",
                            "点错了"
                        )
                    }
                } else {
                    onFollowUser(1, "${mGroupUserCardDialog.mUserEntity?.user_id}")
                }
            }

            R.id.report_Layout -> { //举报
                // Opens the report page for the card user.
                present(WebFragment.newInstanceReport("${mGroupUserCardDialog.mUserEntity?.user_id}", "0", 1))
            }
        }
    }

    /**
     * The config is fetched first, and the dialog opens only on success (a failure is toasted).
     * typt 1 comes from the invite icon, 2 from the apply icon.
     */
    fun setDialog(typt: Int){
        AppIdConfigManager.INSTANCE.getConfig(SetDialogLambda(this, typt), SetDialogMessageToast)
    }

    /**
     * The view model delivers success through groupDataDetail, so the page redraws in the observer
     * in initView. A failure shows the server message, or "网络错误" when there is none.
     */
    fun getGroupDetail(mGroupId: String) {
        viewModel.getGroupDetail(mGroupId, errors = { code, msg -> binding?.loading?.setError(msg ?: "网络错误")
            binding?.loading?.showError() })
    }


    fun joinGroup(group_id:String, source_id:String="0"){
        // The loading dialog closes on dismissDialog; a failure arrives as netError or msgEvent.
        showProgressDialog()
        viewModel.joinGroup(group_id, source_id, JoinGroupError)
    }

    /**
     * Tapping a user in the invite dialog closes the dialog and opens that user's profile. Taps
     * are throttled.
     */
    override fun getOnclick(userEntity: UserEntity?) {
        if(isFastClick()) return
        if(mGroupInviteBuddyDialog != null) mGroupInviteBuddyDialog.dismiss()
        present(MineFragment.newInstance("${userEntity?.user_id}"))
    }

    override fun getInviteUserInterface(userEntity: UserEntity?) {
        // A null user sends no invite, and neither does a missing group detail. A failed invite
        // takes the user off the invited list again and toasts the reason.
        if(userEntity != null){
            viewModel.groupDataDetail.value?.let {
                inviteGroup(it.group_id, userEntity.user_id,
                    InviteUserNoop, InviteUserRemoveCallback(userEntity, this, userEntity)
                )
            }
        }
    }

    /**
     * Sends no callbacks. The result comes back through the userDetailLiveData observer, which
     * fills and shows the card.
     */
    fun roomCard(target_id: Int) {
        viewModel.roomCard(target_id)
    }

    /**
     * Passes the ids as strings and wraps the caller's callbacks before handing them to the view
     * model. Both callbacks can be left out.
     */
    fun inviteGroup(group_id:Int, target_id:Int,
                      success: () -> Unit = InviteGroupSuccessNoop,
                      errors: (Int, String?) -> Unit = InviteGroupErrorNoop ){
        viewModel.inviteGroup("$group_id", "$target_id", InviteGroupSuccess(success), InviteGroupError(errors))
    }

    /**
     * act is "1" to follow and "-1" to unfollow. The card is updated only when the response is for
     * the user it still shows, so a late reply about someone else is dropped.
     */
    fun onFollowUser(act: Int, target_id: String) {
        viewModel.onFollowUser("$act", target_id, {
            if("$target_id" == "${mGroupUserCardDialog.mUserEntity?.user_id}") {
                mGroupUserCardDialog.setFollow(it.is_follow)
            }
        }, FollowUserError)
    }

    /**
     * On success an open card takes the new role for its user and redraws, and the detail is
     * always refetched so the member lists regroup. For example, promoting user 7 to role 2 shows
     * role 2 on the card, and the reload lists user 7 under managers.
     */
    fun smcGroup(group_id:String, target_id:String,  role:Int,
                 success: () -> Unit = GroupDetailEmptyAction,
                 errors: (Int, String?) -> Unit = GroupDetailEmptyIntStringAction ){
        viewModel.smcGroup("$group_id", "$target_id", "$role", {
            if(mGroupUserCardDialog.isShowing){
                if("$target_id" == "${mGroupUserCardDialog.mUserEntity?.user_id}") {
                    mGroupUserCardDialog.mUserEntity?.role = role
                }
                mGroupUserCardDialog.setData(mGroupUserCardDialog.mUserEntity,0,0, 0)
            }
            getGroupDetail("${viewModel.groupDataDetail.value?.group_id}")
        },errors)
    }

    /**
     * Wraps the caller's callbacks before handing them to the view model. The defaults do nothing.
     */
    fun quitGroup(group_id:String,
                  success: () -> Unit = QuitGroupSuccessNoop,
                  errors: (Int, String?) -> Unit = QuitGroupErrorNoop){
        viewModel.quitGroup(group_id, QuitGroupSuccess(success), QuitGroupError(errors))
    }

    /**
     * The reason defaults to empty. The callbacks are wrapped the same way as in quitGroup.
     */
    fun dissolveGroup(group_id:String, reason:String="",
                      success: () -> Unit = DissolveGroupSuccessNoop,
                      errors: (Int, String?) -> Unit = DissolveGroupErrorNoop){
        viewModel.dissolveGroup(group_id, reason, DissolveGroupSuccess(success), DissolveGroupError(errors))
    }

    /**
     * A page opened from a room first posts RETURN_ROOM, then leaves through pop().
     */
    fun close(){
        if (!TextUtils.isEmpty(source)) {
            //带参数表示从房间进入
            LiveEventBus.get<String>("RETURN_ROOM").post("吧返回")
        }
        pop()
    }

    /**
     * 显示 popmenu 菜单
     */
    fun showMenu(view: View) {
        // Builds the menu from the text array and the icon array, then drops entries by position
        // according to the viewer's role. Text and icons lose the same positions, so they stay
        // paired.
        val mPopupMenuView = PopupMenuView(getActivity())
        var menuIcon = arrayListOf<Int>()
        val menuText = resources?.getStringArray(R.array.group_menu_tv)!!.toMutableList() as ArrayList<String>
        val drawableTypeArray = resources?.obtainTypedArray(R.array.group_begin_menu_ic)
        val size = drawableTypeArray!!.length()
        if (size >= 0){
            for (index in 0 until size){
                menuIcon.add(drawableTypeArray.getResourceId(index, 0))
            }
        }
        mPopupMenuView.setOnItemClickListener(
            GroupDetailMenuItemClickListener(this, menuText, resources.getStringArray(R.array.group_menu_tv), mPopupMenuView)
        )

        // Entries are removed from the highest index down, so the indices that remain stay valid.
        // Role 0 loses positions 4, 3 and 2. Role 3 loses 4 and 2. Every other role keeps the full
        // menu.
        if (viewModel.groupDataDetail?.value?.role == 0) {
            menuText.removeAt(4)
            menuText.removeAt(3)
            menuText.removeAt(2)
            menuIcon.removeAt(4)
            menuIcon.removeAt(3)
            menuIcon.removeAt(2)
        } else if (viewModel.groupDataDetail?.value?.role == 3) {
            menuText.removeAt(4)
            menuText.removeAt(2)
            menuIcon.removeAt(4)
            menuIcon.removeAt(2)
        }

        mPopupMenuView.setMenu(menuText, menuIcon)
        // Lines the popup's right edge up 7dp past the anchor's right edge, using the content's
        // measured width, and raises it by 7dp.
        PopupWindowCompat.showAsDropDown(
            mPopupMenuView,
            view,
            view.width + dp2px(7) - mPopupMenuView.contentView.measuredWidth,
            -dp2px(7),
            Gravity.START
        )
    }

    override fun onDestroy() {
        super.onDestroy()
        // Unhooks the fragment so the invite dialog no longer calls back into it.
        if(mGroupInviteBuddyDialog != null){
            mGroupInviteBuddyDialog.setInviteUserListener(null)
        }
    }
    /**
     * 显示标签
     */
    fun setLable(
        context: Context,
        list: List<UserLabelEntity>?,
        layoutView: LinearLayout
    ) {
        // Old label views are removed first, so a null or empty list leaves the layout empty.
        layoutView.removeAllViews()

        if (list == null || list.isEmpty()) return
        val params = LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            dp2px(28)
        )
        // Each label is 28dp high with a 5dp gap on its right.
        params.rightMargin = dp2px(5)
        for (entity in list) {
            val inflate: View =
                View.inflate(context, R.layout.layout_item_lable, null)!!
            val lable_iv = inflate.findViewById<ImageView>(R.id.lable_iv)
            val lable_tv = inflate.findViewById<TextView>(R.id.lable_tv)
            lable_tv.text = entity.label
            // A label with no image URL shows text only.
            if (entity.img_url.isNullOrEmpty()) {
                lable_iv.visibility = View.GONE
            } else {
                lable_iv.visibility = View.VISIBLE
                lable_iv.setLabelUrl(context,entity.img_url)
            }
            layoutView.addView(inflate, params)
        }
    }

    /**
     * 发送关注事件
     * @param followStatus 关注状态
     */
    fun postFollowEvent(followStatus: Int) {
        // Writes the new status into the loaded entity before posting it, so listeners get the
        // whole group with its updated is_follow. The LiveData itself is not reposted; the page
        // redraws through the caller's refetch.
        viewModel.groupDataDetail.value?.is_follow = followStatus
        LiveEventBus.get<GroupEntity>("GROUP_FOLLOW_DETAIL_TAG").post(viewModel.groupDataDetail.value)
    }
}
