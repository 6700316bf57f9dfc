/*
 * initView reads the room id and optional room JSON, wires the lists and buttons, and registers
 * observers. It then asks AppIdConfigManager for the app id before starting ChatingService and
 * binding to it. Once connected, this fragment becomes the service's ChatingListener and requests
 * room info. setData, that interface's redraw hook, is also called here after local changes; it
 * rebuilds the whole screen from the shared ChatingManager.info. Member actions go through
 * service.roomManage with a success and a failure lambda, and only the success path changes local
 * state. leaveChannel unbinds, stops the service and finishes the activity, while back and
 * minimize hand the room to a float window and onDestroy only unbinds.
 */
package com.sylelio.ruzuo.chat

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.os.Bundle
import android.os.IBinder
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.base.library.base.BaseFragment
import com.base.library.base.entity.ManageVoice
import com.base.library.base.entity.RommInf
import com.base.library.base.entity.SockRommInf
import com.base.library.base.entity.UserEntity
import com.base.library.navigation.FragmentHelper
import com.base.library.navigation.NavigationFragment
import com.base.library.net.ApiServiceManager
import com.base.library.net.utils.CacheUtil
import com.base.library.service.AppIdConfigManager
import com.base.library.util.ChatingManager
import com.base.library.util.ShareManager2
import com.base.library.util.UMTranceManager
import com.base.library.util.Utils
import com.base.library.util.onRequest
import com.base.library.util.publicDialog
import com.base.library.util.show
import com.base.library.util.toast
import com.base.library.view.dialog.BottomMenu
import com.base.library.view.dialog.CustomDialog
import com.google.gson.Gson
import com.jeremyliao.liveeventbus.LiveEventBus
import com.sylelio.ruzuo.R
import com.sylelio.ruzuo.chat.adapter.ChatExpressionAdapter
import com.sylelio.ruzuo.chat.adapter.RoomCommonPersonnelAdapter
import com.sylelio.ruzuo.chat.adapter.RoomMemberAdapter
import com.sylelio.ruzuo.chat.view.ApplySpeakListDialog
import com.sylelio.ruzuo.chat.view.ExitRoomDialog
import com.sylelio.ruzuo.chat.view.InviteBuddyDialog
import com.sylelio.ruzuo.chat.view.UserCardDialog
import com.sylelio.ruzuo.chat.vm.ChatingRoomViewModel
import com.sylelio.ruzuo.databinding.DialogRoomnoticeBinding
import com.sylelio.ruzuo.databinding.DialogRoompublicBinding
import com.sylelio.ruzuo.databinding.FragmentChatroomBinding
import com.sylelio.ruzuo.group.GroupDetailFragment
import com.sylelio.ruzuo.home.WebFragment
import com.sylelio.ruzuo.mine.MineFragment
import com.sylelio.ruzuo.utils.SnackBarEvent
import io.agora.rtc.IRtcEngineEventHandler

/**
 * 语音房间页：启动并绑定 ChatingService，按 ChatingManager.info 显示发言者、关注的人和听众，处理开关麦、举手、
 * 用户卡片、邀请、表情、投票、公告、公开、离开/最小化与关闭房间。
 */
class ChatRoomFragment : BaseFragment<ChatingRoomViewModel, FragmentChatroomBinding>(), ChatingListener {

    companion object {
        private const val ROOM_ID = "ROOM_ID"
        private const val ROOM_JSON = "ROOM_JSON"

        /**
         * roomJson may be null; the connection then requests room info with a null RommInf.
         */
        fun newInstance(roomId: Int, roomJson: String?): ChatRoomFragment {
            val fragment = ChatRoomFragment()
            val arguments = FragmentHelper.getArguments(fragment)
            arguments.putInt(ROOM_ID, roomId)
            arguments.putString(ROOM_JSON, roomJson)
            return fragment
        }
    }

    /**
     * Stays -1 until initView reads the arguments. It is the room id for every request and the
     * filter for socket events.
     */
    private var roomId = -1
    private var roomJson: String? = null
    /**
     * Non-null only between onServiceConnected and unbind or onServiceDisconnected. Every action
     * that needs it does nothing while it is null.
     */
    private var service: ChatingService? = null
    /**
     * True only when bindService accepted the binding, so unbindService runs at most once,
     * whichever of leaveChannel and onDestroy comes first.
     */
    private var bound = false

    private val speakAdapter = RoomMemberAdapter()
    private val followAdapter = RoomCommonPersonnelAdapter()
    private val audienceAdapter = RoomCommonPersonnelAdapter()
    private val expressionAdapter = ChatExpressionAdapter()
    /**
     * The three dialogs are built on first use and reused afterwards, so the listeners set when
     * they are created are attached only once.
     */
    private var userCardDialog: UserCardDialog? = null
    private var applySpeakListDialog: ApplySpeakListDialog? = null
    private var inviteBuddyDialog: InviteBuddyDialog? = null
    /**
     * Milliseconds of the last accepted expression send; the starting value of 0 lets the first
     * tap through.
     */
    private var lastExpressionTime = 0L

    private val connection = object : ServiceConnection {
        override fun onServiceConnected(name: ComponentName?, binder: IBinder?) {
            // A binder of any other type is ignored, and service stays null.
            val chatingService = (binder as? ChatingService.Binder)?.getMyService() ?: return
            service = chatingService
            // The listener is registered before room info is requested, so any callbacks that the
            // request leads to reach this fragment.
            chatingService.setChatListener(this@ChatRoomFragment)
            chatingService.getRoomInf(roomJson?.let { Gson().fromJson(it, RommInf::class.java) })
        }

        override fun onServiceDisconnected(name: ComponentName?) {
            // bound is left true here, so unbind still calls unbindService later.
            service = null
        }
    }

    override fun getLayoutId(): Int = R.layout.fragment_chatroom

    private fun me(): Int = CacheUtil.getUser()?.user_id ?: -1

    override fun initView(view: View, savedInstanceState: Bundle?) {
        // Without arguments the id falls back to -1.
        roomId = arguments?.getInt(ROOM_ID, -1) ?: -1
        roomJson = arguments?.getString(ROOM_JSON)
        SnackBarEvent.init(activity as? AppCompatActivity)
        // 房间重新显示时收起浮窗
        FloatWindowManager.INSTANCE.hide()

        // With no binding the method stops here, so no observers are registered and the service is
        // never started.
        val b = binding ?: return
        b.speakListRv.layoutManager = GridLayoutManager(requireContext(), 4)
        b.speakListRv.adapter = speakAdapter
        b.speakAttentionListRv.layoutManager = GridLayoutManager(requireContext(), 4)
        b.speakAttentionListRv.adapter = followAdapter
        b.audienceListRv.layoutManager = GridLayoutManager(requireContext(), 4)
        b.audienceListRv.adapter = audienceAdapter
        b.chatRv.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
        b.chatRv.adapter = expressionAdapter
        // A tap on any member tile loads that user's card through showUserCard; the card appears
        // when userDetailLiveData answers.
        speakAdapter.setOnItemClickListener { _, _, position -> showUserCard(speakAdapter.getItem(position).user_id) }
        followAdapter.setOnItemClickListener { _, _, position -> showUserCard(followAdapter.getItem(position).user_id) }
        audienceAdapter.setOnItemClickListener { _, _, position -> showUserCard(audienceAdapter.getItem(position).user_id) }
        expressionAdapter.setOnItemClickListener { _, _, position -> sendExpression(position) }

        // The loading state lasts until setData first runs with room info and calls showContent.
        b.chatRoomLoading.showLoading()
        b.bottomLayout.visibility = View.GONE
        b.roomNonetwork.visibility = View.GONE
        b.roomNoticeGroup.visibility = View.GONE
        b.roomNonetwork.text = "网络连接不可用，请检查网络"

        b.closedMicrophone.setOnClickListener { switchMicrophone() }
        b.requestSpeakTv.setOnClickListener { applySpeak() }
        b.applySpeakListLayout.setOnClickListener { showApplySpeakList() }
        b.applySpeakListIv.setOnClickListener { showApplySpeakList() }
        b.abortAddIv.setOnClickListener { showInvite() }
        b.abortRoomIv.setOnClickListener { minimize() }
        b.bottomBackIv.setOnClickListener { showExit() }
        b.roomMenuIv.setOnClickListener { showMenu() }
        b.roomNoticeIv.setOnClickListener { showNoticeDialog() }
        b.roomNoticeTv.setOnClickListener { showNoticeDialog() }
        // Telling the service keeps the notice hidden across later setData calls, which check
        // isShowNotice.
        b.roomNoticerIv.setOnClickListener {
            service?.setShowNotice(false)
            binding?.roomNoticeGroup?.visibility = View.GONE
        }
        b.roomPublicIv.setOnClickListener { showPublicDialog() }
        b.chatSay.setOnClickListener {
            val panel = binding?.bottomLayout ?: return@setOnClickListener
            panel.visibility = if (panel.visibility == View.VISIBLE) View.GONE else View.VISIBLE
            // Expressions are requested only while the adapter is empty, so reopening the panel
            // after they have arrived sends no request.
            if (expressionAdapter.data.isEmpty()) viewModel.expressionList()
        }
        b.homelistGroup.setOnClickListener {
            val group = ChatingManager.INSTANCE.info?.group ?: return@setOnClickListener
            present(GroupDetailFragment.newInstance("${group.group_id}", GroupDetailFragment.SOURCE_ROOM))
        }
        b.homelistWeblink.setOnClickListener { binding?.homelistWeblink?.startActivity(requireContext()) }
        // With no service (or a null result from getRoomInf) the spinner stops at once. Otherwise
        // setData stops it when it next runs.
        b.refresh.setOnRefreshListener { service?.getRoomInf() ?: binding?.refresh?.finishRefresh() }

        observeEvents()
        startService()
    }

    private fun observeEvents() {
        // Every observer uses viewLifecycleOwner, so observers are dropped with the view and are
        // not duplicated when it is recreated.
        viewModel.userDetailLiveData.observe(viewLifecycleOwner) { result ->
            val user = result.data?.user
            // Any error value other than 100000, or a response without a user, only shows the
            // message; the card is left as it was.
            if (result.error != 100000 || user == null) {
                toast(result.message)
                return@observe
            }
            // The card is built once; later results reuse it and reset its contents.
            val card = userCardDialog ?: UserCardDialog(requireActivity(), false).also {
                it.setOnClickListener { v -> onCardClick(v) }
                userCardDialog = it
            }
            // Speaker flags come from the matching manage_voice entry. A user who is not a speaker
            // gets -1 for all three.
            val voice = ChatingManager.INSTANCE.info?.member_list?.manage_voice?.firstOrNull { it.user_id == user.user_id }
            // Without room info the card is set up with type 3.
            card.setType(ChatingManager.INSTANCE.info?.current_auth ?: 3)
            card.setData(user, voice?.manage_at ?: -1, voice?.voice_at ?: -1, voice?.voice_switch_at ?: -1)
            card.setRoom(result.data?.room_sub)
            // A card that is already open is updated in place instead of being shown again.
            if (!card.isShowing) card.show(R.drawable.create_chat_time_tv_white_radius18_bg)
        }
        viewModel.expressionEntity.observe(viewLifecycleOwner) { list ->
            expressionAdapter.setList(list)
            // Each expression type's image is also registered with the like animation. If two
            // entries share a type, the later pic_url wins.
            binding?.liveView?.addLikeImages(list.associate { it.type to it.pic_url })
        }
        LiveEventBus.get<String>("ROOMNOTICE").observe(viewLifecycleOwner) {
            // The new notice is written into the shared room info before the redraw, so setData
            // shows it.
            ChatingManager.INSTANCE.info?.room_info?.notice = it
            setData()
        }
        // On success, the apply-list dialog marks that user, if the dialog has ever been created.
        LiveEventBus.get<Int>("ROOM_AGREE_SPEAK").observe(viewLifecycleOwner) { uid ->
            service?.roomManage(uid, "voice", "join", { applySpeakListDialog?.setUserApply(uid) }, { toast(it.msg ?: "") })
        }
        LiveEventBus.get<String>("RETURN_ROOM").observe(viewLifecycleOwner) {
            service?.getRoomInf()
        }
        // The user card is closed before the page is presented.
        LiveEventBus.get<NavigationFragment>("source_room").observe(viewLifecycleOwner) {
            userCardDialog?.dismiss()
            present(it)
        }
        LiveEventBus.get<Any>("dismiss_user_window").observe(viewLifecycleOwner) {
            userCardDialog?.dismiss()
        }
        LiveEventBus.get<Any>("EVENT_MESSAGE_TCP").observe(viewLifecycleOwner) {
            // 房间互动表情 a=40
            if (it is SockRommInf && it.a == 40 && it.room_id == roomId) {
                // Only SockRommInf events that pass both checks, including a matching roomId,
                // animate here. interactive_id goes where sendExpression passes the expression
                // type.
                binding?.liveView?.addFavor(it.interactive_id, 0)
            }
        }
    }

    /** 先启动（前台、建引擎）再绑定服务。 */
    private fun startService() {
        // On failure the message is shown and the activity closes. If the fragment is detached
        // when the config arrives, nothing starts.
        AppIdConfigManager.INSTANCE.getConfig({
            val ctx = context?.applicationContext ?: return@getConfig
            ChatingService.start(ctx, roomId, it.appId)
            // The application context is used for start, bind and unbind alike, since
            // unbindService needs the same context that bound.
            bound = ctx.bindService(Intent(ctx, ChatingService::class.java), connection, Context.BIND_AUTO_CREATE)
        }, {
            toast(it.msg ?: "")
            activity?.finish()
        })
    }

    private fun unbind() {
        // The listener is cleared first, so the service stops calling into this fragment even when
        // the unbind step is skipped.
        service?.setChatListener(null)
        service = null
        // Guarded by bound, which makes a second call a no-op.
        if (bound) {
            bound = false
            context?.applicationContext?.unbindService(connection)
        }
    }

    override fun setData() {
        // Until ChatingManager.info is filled, nothing is drawn and the loading view stays.
        val info = ChatingManager.INSTANCE.info ?: return
        val b = binding ?: return
        b.refresh.finishRefresh()
        b.chatRoomLoading.showContent()
        val roomInfo = info.room_info
        b.roomNameTv.text = roomInfo.name
        b.roomName.text = roomInfo.name
        b.roomNoticeTv.text = roomInfo.notice
        // Shown only for a non-empty notice while the service still wants it shown; with no
        // service it stays hidden.
        b.roomNoticeGroup.visibility =
            if (roomInfo.notice.isNotEmpty() && service?.isShowNotice() == true) View.VISIBLE else View.GONE

        val group = info.group
        if (info.isGroup() && group != null) {
            b.homelistGroup.visibility = View.VISIBLE
            b.homelistGroup.setView(group)
        } else {
            b.homelistGroup.visibility = View.GONE
        }
        // A null out_url and an empty url both hide the link.
        if (roomInfo.out_url?.url.isNullOrEmpty()) {
            b.homelistWeblink.visibility = View.GONE
        } else {
            b.homelistWeblink.visibility = View.VISIBLE
            b.homelistWeblink.setView(roomInfo.out_url)
        }

        val members = info.member_list
        // Vote options reach every adapter before the lists do, so tiles bind with the current
        // options.
        speakAdapter.setVotes(roomInfo.vote_options)
        followAdapter.setVotes(roomInfo.vote_options)
        audienceAdapter.setVotes(roomInfo.vote_options)
        speakAdapter.setList(members?.manage_voice)
        followAdapter.setList(members?.follow)
        audienceAdapter.setList(members?.audience)
        // A missing list counts as 0.
        b.speakSumTv.text = "发言者 ${members?.manage_voice?.size ?: 0}"
        b.speakAttentionTv.text = "发言者关注的人 ${members?.follow?.size ?: 0}"
        b.speakAttentionTv.visibility = if (members?.follow.isNullOrEmpty()) View.GONE else View.VISIBLE
        b.audienceTv.text = "听众 ${members?.audience?.size ?: 0}"

        // The vote bar appears only with at least two options; one option or none hides it.
        if (roomInfo.vote_options.size >= 2) {
            b.roomVote.visibility = View.VISIBLE
            b.roomVote.setOptions(roomInfo.vote_options, "${roomInfo.id}")
        } else {
            b.roomVote.visibility = View.GONE
        }
        if (info.isQueue()) {
            b.roomQmv.visibility = View.VISIBLE
            b.roomQmv.setData()
        } else {
            b.roomQmv.visibility = View.GONE
        }

        // Example: auth 3 hides the microphone button and shows the raise-hand button; any other
        // auth does the reverse.
        val auth = info.current_auth
        val microphoneOn = service?.isMicrophoneStatus() == true
        b.closedMicrophone.visibility = if (auth == 3) View.GONE else View.VISIBLE
        // The selected state mirrors the service's microphone flag and is false with no service.
        // The description names the action a tap will perform.
        b.closedMicrophone.isSelected = microphoneOn
        b.closedMicrophone.contentDescription = if (microphoneOn) "闭麦" else "开麦"
        b.requestSpeakTv.visibility = if (auth == 3) View.VISIBLE else View.GONE
        b.requestSpeakTv.text = if (service?.isApplySpeak() == true) "取消举手" else "举手发言"

        // 举手列表只给管理员
        b.applySpeakListLayout.visibility = if (auth == 1) View.VISIBLE else View.GONE
        b.applySpeakListIv.visibility = if (auth == 1) View.VISIBLE else View.GONE
        // Non-admins always get a count of 0.
        b.speakListSumTv.show(if (auth == 1) info.voice_apply.size else 0)
        // An open apply list gets a copy of the current applications; a closed one is filled when
        // it next opens.
        if (applySpeakListDialog?.isShowing == true) applySpeakListDialog?.getData(ArrayList(info.voice_apply))
        b.roomPublicIv.visibility = if (auth == 1) View.VISIBLE else View.GONE
        // Selected for every room auth except 2.
        b.roomPublicIv.isSelected = roomInfo.auth != 2

        // An open card follows role changes and the speaker list as they arrive.
        userCardDialog?.let {
            if (it.isShowing) {
                it.setType(auth)
                it.uPdata(members?.manage_voice ?: emptyList<ManageVoice>())
            }
        }
    }

    /**
     * Stops the service and closes the activity without unbinding; onDestroy does the unbinding.
     */
    override fun error() {
        ChatingService.stop(requireContext().applicationContext)
        activity?.finish()
    }

    override fun onAudioVolumeIndication(speakers: Array<IRtcEngineEventHandler.AudioVolumeInfo>?, totalVolume: Int) {
        // Example: an entry with uid 0 and volume 120 lights the current user's tile; any other
        // uid lights its own tile.
        speakers?.forEach {
            // uid 0 是自己
            speakAdapter.setAudioUser_id(if (it.uid == 0) me() else it.uid, it.volume)
        }
    }

    override fun leaveChannel(success: Boolean) {
        // 切换房间时 joinNewChannel 在等这个回调
        ChatingManager.INSTANCE.listener?.leaveChannel()
        // The context is taken before unbinding. When the fragment is detached, the service is not
        // stopped here.
        val ctx = context?.applicationContext
        unbind()
        if (ctx != null) ChatingService.stop(ctx)
        activity?.finish()
    }

    /**
     * type 0 shows the offline banner. type 1 hides it and shows a weak-network toast. Any other
     * value only hides it.
     */
    override fun networkStatus(type: Int) {
        binding?.roomNonetwork?.visibility = if (type == 0) View.VISIBLE else View.GONE
        if (type == 1) toast("当前网络较差")
    }

    /**
     * The argument is unused; the notice is redrawn from the shared room info.
     */
    override fun notice(notice: String) {
        setData()
    }

    /**
     * These three callbacks do nothing on this screen.
     */
    override fun onError(msg: String) {
    }

    override fun onJoinChannelSuccess(msg: String) {
    }

    override fun onConnectionStateChanged(state: Int) {
    }

    /**
     * The target state is the inverse of the service's flag, and local state changes only after
     * the server accepts. Example: with the microphone off, on = true, so the action is join,
     * engine audio is enabled and the manager status becomes 1.
     */
    private fun switchMicrophone() {
        val chatingService = service ?: return
        if (ChatingManager.INSTANCE.isDisable()) {
            toast("你已被禁言，期间无法发言")
            return
        }
        val on = !chatingService.isMicrophoneStatus()
        chatingService.roomManage(me(), "voiceSwitch", if (on) "join" else "leave", {
            chatingService.setMicrophoneStatus(on)
            chatingService.enableLocalAudio(on)
            ChatingManager.INSTANCE.setMicrophoneStatus(status = if (on) 1 else -1)
            setData()
        }, { toast(it.msg ?: "") })
    }

    /**
     * Follows the same pattern as switchMicrophone with voiceApply: join raises the hand and leave
     * withdraws it. Only success updates the service flag.
     */
    private fun applySpeak() {
        val chatingService = service ?: return
        if (ChatingManager.INSTANCE.isDisable()) {
            toast("你已被禁言，期间无法发言")
            return
        }
        val apply = !chatingService.isApplySpeak()
        chatingService.roomManage(me(), "voiceApply", if (apply) "join" else "leave", {
            chatingService.setApplySpeak(apply)
            if (apply) toast("已举手，等待管理员同意")
            setData()
        }, { toast(it.msg ?: "") })
    }

    private fun showApplySpeakList() {
        val info = ChatingManager.INSTANCE.info ?: return
        // Reused across openings and refilled each time with a copy of the current applications.
        val dialog = applySpeakListDialog ?: ApplySpeakListDialog(requireActivity()).also { applySpeakListDialog = it }
        dialog.getData(ArrayList<UserEntity>(info.voice_apply))
        dialog.show(R.drawable.create_chat_time_tv_white_radius18_bg)
    }

    private fun showUserCard(userId: Int) {
        // Rapid repeated taps are dropped by isFastClick.
        if (isFastClick()) return
        viewModel.roomCard(userId)
    }

    private fun onCardClick(v: View) {
        // Nothing happens unless the card holds a user and the service is bound.
        val card = userCardDialog ?: return
        val user = card.mUserEntity ?: return
        val chatingService = service ?: return
        val uid = user.user_id
        when (v.id) {
            // The follow result is applied only if the reused card still shows the same user when
            // the result returns.
            R.id.attention_bu -> viewModel.onFollowUser(user.getFollowRequestCode(), "$uid", "$roomId", {
                if (card.mUserEntity?.user_id == uid) card.setFollow(it.is_follow)
            }, { _, msg -> toast(msg) })
            // A current speaker (voice_at > 0) is moved back to the audience; anyone else gets an
            // invitation to speak.
            R.id.audience_bu -> if (card.voice_at > 0) {
                chatingService.roomManage(uid, "voice", "leave", {}, { toast(it.msg ?: "") })
            } else {
                chatingService.roomManage(uid, "voice", "invite", { toast("已邀请Ta发言") }, { toast(it.msg ?: "") })
            }
            R.id.closed_wheat_bu -> chatingService.roomManage(uid, "voiceManageSwitch", "leave", {}, { toast(it.msg ?: "") })
            // Queue rooms transfer management through transfer_manage. Other rooms toggle the
            // manage role: leave when manage_at > 0, join otherwise.
            R.id.set_transform_bu -> if (ChatingManager.INSTANCE.isQueue()) {
                ApiServiceManager.client.transfer_manage(roomId, uid).onRequest({}, { toast(it.msg ?: "") })
            } else {
                chatingService.roomManage(uid, "manage", if (card.manage_at > 0) "leave" else "join", {}, { toast(it.msg ?: "") })
            }
            // Asks for confirmation first; the card closes only when the removal succeeds.
            R.id.out_room_bu -> publicDialog(requireActivity(), "确定将Ta移出房间吗", "移出后半小时内不能再进入这个房间", {
                chatingService.roomManage(uid, "black", "join", { card.dismiss() }, { toast(it.msg ?: "") })
            })
            R.id.complete_info_bu -> {
                card.dismiss()
                present(MineFragment.newInstance("$uid", "source_room"))
            }
            R.id.report_Layout -> present(WebFragment.newInstanceReport("$uid", "$roomId", 1))
        }
    }

    private fun showInvite() {
        val info = ChatingManager.INSTANCE.info ?: return
        // Built once, with a listener that sends invites through the view model and opens a
        // profile on tap.
        val dialog = inviteBuddyDialog ?: InviteBuddyDialog(requireActivity(), InviteBuddyDialog.HideSoftKeyBoard {
            Utils.hideKeyboard(binding?.root)
        }).also { dialog ->
            dialog.setInviteUserListener(object : InviteBuddyDialog.InviteUserListener {
                override fun getInviteUserInterface(entity: UserEntity) {
                    viewModel.roomInvite(roomId, entity.user_id)
                }

                override fun getOnclick(entity: UserEntity) {
                    dialog.dismiss()
                    present(MineFragment.newInstance("${entity.user_id}", "source_room"))
                }
            })
            inviteBuddyDialog = dialog
        }
        val members = info.member_list
        // Ids of speakers, followed users and audience are passed to the dialog in that order; a
        // user found in two lists appears twice.
        val ids = ArrayList<Int>()
        members?.manage_voice?.forEach { ids.add(it.user_id) }
        members?.follow?.forEach { ids.add(it.user_id) }
        members?.audience?.forEach { ids.add(it.user_id) }
        dialog.cusShow(ids)
    }

    private fun sendExpression(position: Int) {
        val item = expressionAdapter.getItem(position)
        val now = System.currentTimeMillis()
        // Example: with a limit of 3000 and a last send at t, a tap at t + 2000 is ignored and
        // does not restart the wait. lastExpressionTime is set before the request, so a failed
        // send also starts the wait.
        if (now - lastExpressionTime < AppIdConfigManager.INSTANCE.getexpression_send_time()) return
        lastExpressionTime = now
        service?.interactive(item.type, {
            binding?.liveView?.addFavor(item.type, 0)
            UMTranceManager.getInstance().ROOM_EMOJI("${item.type}")
        }, { toast(it.msg ?: "") })
    }

    private fun showNoticeDialog() {
        val info = ChatingManager.INSTANCE.info ?: return
        // Captured when the dialog opens, so changes made while it is open are not reflected in
        // it.
        val notice = info.room_info.notice
        CustomDialog.build(this, R.layout.dialog_roomnotice) { dialog, v ->
            val d = DialogRoomnoticeBinding.bind(v)
            d.loading.visibility = View.GONE
            d.dialogRoomnoticeWebview.visibility = View.GONE
            d.dialogRoomnoticeTitleTv.text = "房间公告"
            d.dialogRoomnoticeTv.text = if (notice.isEmpty()) "暂无公告" else notice
            // Admins see edit for an existing notice and create when there is none. Both open
            // NoticeEditFragment with the captured text, which is empty when creating.
            d.dialogRoomnoticeEdit.visibility = if (info.isAdmin && notice.isNotEmpty()) View.VISIBLE else View.GONE
            d.dialogRoomnoticeCre.visibility = if (info.isAdmin && notice.isEmpty()) View.VISIBLE else View.GONE
            d.dialogRoomnoticeCre.text = "创建公告"
            val edit = View.OnClickListener {
                dialog.doDismiss()
                NoticeEditFragment.newInstance(requireActivity(), "$roomId", notice)
            }
            d.dialogRoomnoticeEdit.setOnClickListener(edit)
            d.dialogRoomnoticeCre.setOnClickListener(edit)
            // This button only closes the dialog.
            d.dialogRoomnoticeDel.setOnClickListener { dialog.doDismiss() }
        }.setCancelable(true).setAlign(CustomDialog.ALIGN.BOTTOM).show()
    }

    private fun showPublicDialog() {
        val info = ChatingManager.INSTANCE.info ?: return
        // 房间 auth 2 为不公开；接口 auth 0 公开、1 不公开
        val isPrivate = info.room_info.auth == 2
        CustomDialog.build(this, R.layout.dialog_roompublic) { dialog, v ->
            val d = DialogRoompublicBinding.bind(v)
            d.dialogTitleTv.text = if (isPrivate) "公开房间" else "设为不公开"
            d.dialogContentTv.text = if (isPrivate) "公开后所有用户都能看到并进入这个房间" else "不公开后只有被邀请的人能看到这个房间"
            d.dialogBtn.text = if (isPrivate) "公开" else "不公开"
            d.dialogBtn.setOnClickListener { btn ->
                viewModel.changePublic(btn, "$roomId", if (isPrivate) 0 else 1, {
                    // Example: room auth 2 sends 0 and then stores auth 1 locally; any other auth
                    // sends 1 and stores 2, before setData redraws.
                    ChatingManager.INSTANCE.info?.room_info?.auth = if (isPrivate) 1 else 2
                    dialog.doDismiss()
                    setData()
                })
            }
        }.setCancelable(true).setAlign(CustomDialog.ALIGN.BOTTOM).show()
    }

    private fun showMenu() {
        val info = ChatingManager.INSTANCE.info ?: return
        // Actions are matched by label text, so a label changed here must also change in the when
        // below.
        val items = if (info.isAdmin) mutableListOf("分享", "编辑房间", "关闭房间") else mutableListOf("分享", "举报")
        BottomMenu.build(requireActivity() as AppCompatActivity)
            .setMenuTextList(items)
            .setOnMenuItemClickListener { text, _ ->
                when (text) {
                    "分享" -> ShareManager2.instance.showShare(
                        requireActivity(), ShareManager2.ROOM_MODULE, "$roomId", roomInfo = info, entrance = "房间"
                    )
                    "编辑房间" -> present(CreateChatFragment.newInstance(info.room_info.auth, "$roomId"))
                    "举报" -> present(WebFragment.newInstanceReport("${info.room_info.user_id}", "$roomId", 2))
                    "关闭房间" -> publicDialog(requireActivity(), "确定关闭房间吗", "关闭后所有人都会离开这个房间", {
                        service?.dissolve({}, { })
                    })
                }
            }.show()
    }

    private fun showExit() {
        val info = ChatingManager.INSTANCE.info ?: return
        val dialog = ExitRoomDialog(requireActivity())
        dialog.setClickListener { v ->
            when (v.id) {
                // 转为听众
                R.id.turn_into_tv -> service?.roomManage(me(), "voice", "leave", {}, { toast(it.msg ?: "") })
                R.id.away_room_tv -> service?.leaveRoom()
            }
        }
        // The dialog's options are set from the user's current_auth.
        dialog.show(info.current_auth)
    }

    /** 最小化到浮窗，房间继续。 */
    private fun minimize() {
        // The float window shows the portrait of the first speaker with manage_at > 0, or an empty
        // string if there is none. The activity finishes from the window's callback.
        val admin = ChatingManager.INSTANCE.info?.member_list?.manage_voice?.firstOrNull { it.manage_at > 0 }
        FloatWindowManager.INSTANCE.startFloatWindow(requireContext(), admin?.user_info?.portrait ?: "") {
            activity?.finish()
        }
    }

    /**
     * Back is always consumed and minimizes instead of leaving the room.
     */
    override fun onBackPressed(): Boolean {
        minimize()
        return true
    }

    override fun onDestroy() {
        // Only unbinds. The service was started separately, so it keeps running until leaveChannel
        // or error stops it.
        unbind()
        // The reused card is closed so it does not outlive the fragment.
        userCardDialog?.dismiss()
        SnackBarEvent.onDestroy(activity)
        super.onDestroy()
    }
}
