/*
 * Runs a form that creates a scheduled chat room, or edits an existing one when a room id is
 * passed in. The form covers title, description, labels, group, start time, invited users, web
 * link, an optional voice duration and a two-option vote. On start, intnData requests the label
 * list. That observer builds the label dialog once, then either shows the empty form or requests
 * the room, whose observer fills every field. The release button is enabled only while the title
 * is non-empty and a start time is set; examinationCreateButtonStatus rechecks this after each
 * edit that can change either value.
 */
package com.sylelio.ruzuo.chat

import android.animation.Keyframe
import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.app.Activity
import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.widget.Toast

import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager

import com.base.library.base.BaseFragment
import com.base.library.base.entity.InterestEntity
import com.base.library.base.entity.UserEntity
import com.base.library.base.entity.UserLabelEntity
import com.base.library.base.entity.VoteOptions
import com.base.library.base.entity.WebLinkEntity
import com.base.library.navigation.FragmentHelper
import com.base.library.navigation.NavigationFragment
import com.base.library.service.AppIdConfigManager
import com.base.library.util.CharLengthFilter
import com.base.library.util.GridItemDecoration
import com.base.library.util.UMTranceManager
import com.base.library.util.Utils
import com.base.library.util.toast
import com.base.library.view.TagLinkView
import com.base.library.view.dialog.CustomDialog
import com.bigkoo.pickerview.builder.TimePickerBuilder
import com.bigkoo.pickerview.listener.OnTimeSelectListener
import com.bigkoo.pickerview.view.TimePickerView
import com.jeremyliao.liveeventbus.LiveEventBus
import com.sylelio.ruzuo.R
import com.sylelio.ruzuo.chat.adapter.ConversationLabelAdapter
import com.sylelio.ruzuo.chat.adapter.PersonnelAdapter
import com.sylelio.ruzuo.chat.view.CreateChatDialogFragment
import com.sylelio.ruzuo.chat.view.InviteBuddyDialog
import com.sylelio.ruzuo.chat.view.WebLinkDialog
import com.sylelio.ruzuo.chat.vm.CreateChatFragmentVM
import com.sylelio.ruzuo.databinding.FragmentCreateResevationChatLayoutBinding
import com.sylelio.ruzuo.mine.MineFragment

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

/**
 * The fragment serves as click listener both for its own views and for the label dialog, which is
 * how confirm_tv in onClick is reached. It also receives remove events from the invited-user
 * adapter.
 */
class ChatRoomReservationFragment : BaseFragment<CreateChatFragmentVM, FragmentCreateResevationChatLayoutBinding>(), View.OnClickListener, PersonnelAdapter.DoRemoveUserListener {


    companion object {
        private const val ROO_ID = "ROOM_ID"

        /**
         * The id is stored in the fragment arguments under ROO_ID. A null or empty id puts the
         * fragment in create mode: title "创建", clipboard link check active, no room request. Any
         * other value puts it in edit mode.
         */
        fun newInstance(room_id: String?): NavigationFragment {
            val fragment = ChatRoomReservationFragment()
            val arguments = FragmentHelper.getArguments(fragment)
            arguments.putString(ROO_ID, room_id)
            return fragment
        }
    }

    /**
     * Null or empty means create mode; it is read once in onCreate and checked again in onResume,
     * initView and the label observer.
     */
    var room_id: String? = ""

    var mcf: CreateChatDialogFragment? = null
    /**
     * Chosen start time. While it is null, examinationCreateButtonStatus keeps the release button
     * grey and unclickable.
     */
    var Timedate: Date? = null

    var group: InterestEntity? = null
    /**
     * The same list object is handed to personnelAdapter. It must be mutated in place
     * (clear/addAll) and never reassigned, or the adapter would stop seeing changes.
     */
    val mPersonnelList: MutableList<UserEntity> = mutableListOf()

    private val mLabeList: MutableList<UserLabelEntity> = mutableListOf()
    private val mLabelAdapter = ConversationLabelAdapter()
    private val personnelAdapter = PersonnelAdapter()
    private var pvTime: TimePickerBuilder? = null
    private var mTimePickerView: TimePickerView? = null
    /**
     * Length limits passed to CharLengthFilter for the title and the description;
     * descriptionSumMax is also the denominator of the word counter.
     */
    private val sumMax = 30
    private val descriptionSumMax = 500

    private var mInviteBuddyDialog: InviteBuddyDialog? = null
    private var webLinkDialog: WebLinkDialog? = null

    var dataWeb: WebLinkEntity? = null
    var voteOptions1: VoteOptions? = null
    var voteOptions2: VoteOptions? = null

    override fun getLayoutId(): Int {
        return R.layout.fragment_create_resevation_chat_layout
    }

    override fun getStatusBarColor(): Int {
        return R.color.cf8f8f8
    }

    override fun getStatusBarDarkFont(): Boolean {
        return true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (arguments != null) {
            // A missing argument leaves room_id as the empty string, which counts as create mode.
            room_id = arguments?.getString(ROO_ID)
        }
        // The dialog's callback keeps the chosen link in dataWeb, so later clicks and clipboard
        // checks see it, and redraws the link view.
        webLinkDialog = WebLinkDialog(this) { weblinkEntity ->
            dataWeb = weblinkEntity
            binding?.addWeblink?.setView(dataWeb)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clears the callbacks held by the label dialog, invite dialog and adapter so none of them
        // calls into this fragment after it is destroyed.
        mcf?.setmOnClickListener(null)
        mInviteBuddyDialog?.setGetAddUserListener(null)
        personnelAdapter.setDoRemoveUserListener(null)
    }

    override fun onPause() {
        super.onPause()
        Utils.hideKeyboard(binding?.conversationEt)
    }

    override fun onResume() {
        super.onResume()
        // Posting defers the clipboard check until the link view's queue runs. In edit mode the
        // room's own link is kept and the clipboard is ignored.
        binding?.addWeblink?.post {
            if(room_id.isNullOrEmpty()){
                webLinkDialog?.checkClipboard(dataWeb)
            }
        }
    }

    override fun initView(view: View, savedInstanceState: Bundle?) {

        personnelAdapter.setNewData(mPersonnelList)
        personnelAdapter.setDoRemoveUserListener(this@ChatRoomReservationFragment)


        // The invite dialog owns the full set of selected users; the second argument is passed
        // through as 1 without further use here.
        mInviteBuddyDialog = InviteBuddyDialog(
            requireActivity(),
            1,
            object : InviteBuddyDialog.HideSoftKeyBoard {
                override fun hideKeyBoard() {
                    Utils.hideKeyboard(binding?.root)
                }
            })
        mInviteBuddyDialog!!.setGetAddUserListener(object : InviteBuddyDialog.GetAddUserListener {
            // The dialog returns the full selection, so the shown list is replaced rather than
            // appended to. An empty or null result clears it and hides the row.
            override fun getAddUserInterface(list: List<UserEntity>?) {
                mPersonnelList.clear()
                if (!list.isNullOrEmpty()) {
                    binding?.personnelList?.visibility = View.VISIBLE
                    binding?.addPersonnelLl?.visibility = View.VISIBLE
                    mPersonnelList.addAll(list)
                } else {
                    binding?.personnelList?.visibility = View.GONE
                    binding?.addPersonnelLl?.visibility = View.GONE
                }
                personnelAdapter.notifyDataSetChanged()
            }

        })
        mInviteBuddyDialog?.setInviteUserListener(object : InviteBuddyDialog.InviteUserListener {
            override fun getInviteUserInterface(userEntity: UserEntity?) {

            }

            override fun getOnclick(userEntity: UserEntity?) {
                // isFastClick drops repeated taps, so at most one profile page is presented per
                // burst of clicks.
                if (isFastClick()) {
                    return
                }
                mInviteBuddyDialog?.dismiss()
                present(MineFragment.newInstance(userEntity?.user_id.toString()))
            }
        })

        if(room_id.isNullOrEmpty()){
            binding?.releaseTv?.text = "创建"
            binding?.createChatTitleTv2?.text = "创建预约"
        }else{
            binding?.releaseTv?.text = "修改"
            binding?.createChatTitleTv2?.text = "修改预约"
        }

        binding?.createChatTitleTv?.setOnClickListener {
            Utils.hideKeyboard(it)
            pop()
        }

        //添加打开网页
        binding?.addWeblink?.setOnClickListener { it ->
            Utils.hideKeyboard(it)
            // Once a link with a non-empty url exists, tapping the view opens it instead of the
            // editor. The delete button is the way to replace it.
            if (dataWeb != null && !dataWeb?.url.isNullOrEmpty()) {
                binding?.addWeblink?.startActivity(requireContext())
                return@setOnClickListener
            }
            UMTranceManager.getInstance().getMobAgent("create_order_link")
            webLinkDialog?.webLinkDialog(dataWeb)

        }
        binding?.conversationList?.setListener(object : TagLinkView.TagLinkListener<UserLabelEntity> {
                override fun setItem(): TagLinkView.ViewHolderAdapter<UserLabelEntity> {
                    return mLabelAdapter
                }

                override fun onClick(position: Int): View.OnClickListener? {
                    return ChatRoomReservationFragmentLabelTagClick
                }

            })
        // The tag view keeps a reference to mLabeList, which is empty at this point and filled
        // later by the room observer.
        binding?.conversationList?.setTagAll(mLabeList)
        binding?.personnelList?.adapter = personnelAdapter
        binding?.personnelList?.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        val builder = GridItemDecoration.Builder(activity)
        builder.verSize(10)
        binding?.personnelList?.addItemDecoration(builder.build())

        binding?.addConversationLabelIv?.setOnClickListener(this)
        binding?.addConversationVoteIv?.setOnClickListener {
            voteDialog()
        }
        // Tapping the vote summary removes the vote (asking first when it is already saved).
        binding?.addVoteTv?.setOnClickListener(ChatRoomReservationFragmentRemoveVoteClick(this))
        binding?.addSwitchBtn?.setOnClickListener(this)
        //语音时长范围取自启动配置，获取失败时使用默认值
        AppIdConfigManager.INSTANCE.getConfig({ launchEntity ->
            binding?.addConversationTimeTlv?.setMaxMin(
                launchEntity.room?.pattern2?.voice_max_value,
                launchEntity.room?.pattern2?.voice_min_value
            )
        }, {
            binding?.addConversationTimeTlv?.setMaxMin()
        })
        binding?.addConversationGroupLl?.setOnClickListener(this)
        binding?.addPersonnelIv?.setOnClickListener(this)
        binding?.timeLayout?.setOnClickListener(this)
        binding?.addConversationLabelTv?.setOnClickListener(this)
        binding?.addConversationVoteTv?.setOnClickListener(this)
        binding?.addPersonnelTv?.setOnClickListener(this)


        // Retry restarts the whole chain: labels first, then the room in edit mode.
        binding?.loading?.setErrorClickListener {
            intnData()
        }

        binding?.conversationEt?.filters = arrayOf(object : CharLengthFilter(sumMax) {})
        binding?.descriptionEt?.filters = arrayOf(object : CharLengthFilter(descriptionSumMax) {})
        // Only the title and the start time decide whether release is enabled, so each title
        // change rechecks the button state.
        binding?.conversationEt?.addTextChangedListener(object : TextWatcher{
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                examinationCreateButtonStatus()
            }

            override fun afterTextChanged(s: Editable?) {

            }

        })
        binding?.descriptionEt?.addTextChangedListener(object : TextWatcher{
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                binding?.wordSumTv?.visibility = if (s.isEmpty()) View.GONE else View.VISIBLE
                // The counter uses CharLengthFilter.calculateLength, the same measure the filter
                // enforces, so it reads e.g. "12/500". It is hidden while the field is empty.
                binding?.wordSumTv?.setText("" + CharLengthFilter.calculateLength(binding?.descriptionEt?.text.toString()) + "/" + descriptionSumMax)
                examinationCreateButtonStatus()
            }

            override fun afterTextChanged(s: Editable?) {

            }

        })
    //描述设置触摸滑动事件
        binding?.descriptionEt?.setOnTouchListener(ChatRoomReservationFragmentDescriptionTouch)

        binding?.releaseTv?.setOnClickListener(ChatRoomReservationFragmentReleaseClick(this))

        binding?.addWeblink?.setDeleteOnClickListener {
            dataWeb = null
            binding?.addWeblink?.setView(dataWeb)
        }

        // The room is requested only from the label observer after mcf exists, which is why the
        // mcf!! calls below do not meet null. A null response object throws on data!!.
        viewModel.roomLiveData.observe(viewLifecycleOwner) { data ->
            if (data!!.isSuccess) {
                binding?.loading?.showContent()
                var resBody = data.data
                // Only the first entry of the returned list is used to fill the form.
                val mResEntity = resBody?.data?.get(0)
                binding?.conversationEt?.setText(mResEntity?.name)
                binding?.descriptionEt?.setText(mResEntity?.notice)
                group = mResEntity?.group
                // Pattern 2 means the voice duration block is on. It restores the switch, the time
                // value and the visible row; any other pattern leaves them as the layout set them.
                if (mResEntity?.pattern == 2) {
                    binding?.addSwitchBtn?.isSelected = true
                    binding?.addConversationTimeTlv?.setTime(mResEntity?.pattern_value)
                    binding?.addConversationTimeLl?.visibility = View.VISIBLE
                }
                setGroup()
                dataWeb = mResEntity?.out_url
                binding?.addWeblink?.setView(dataWeb)
                // start_at is parsed as "yyyy-MM-dd HH:mm", e.g. "2030-01-05 14:30". The displayed
                // text comes from start_atcn instead. If parsing fails, Timedate keeps its
                // previous value, which stays null on a first load and so leaves release disabled.
                val SecondFormat = SimpleDateFormat("yyyy-MM-dd HH:mm")
                val formatDate2 = SimpleDateFormat("MM月dd日 HH:mm")
                binding?.timeTv?.setText(mResEntity?.start_atcn)
                try {
                    Timedate = SecondFormat.parse(mResEntity?.start_at)
                    formatDate2.format(Timedate)
                } catch (e: ParseException) {
                    e.printStackTrace()
                }
                mLabeList.clear()
                // Each server label becomes a UserLabelEntity from component1 (name), component2
                // (icon) and component5 (id), with the last flag set to true. A label list of size
                // zero leaves the label views untouched.
                mResEntity?.label?.let { it ->
                    if (it.size> 0) {
                        for (item in it) {
                            val name = item.component1()
                            val icon = item.component2()
                            val id = item.component5()
                            val userLabelEntity = UserLabelEntity(id, name, icon, "", "", 0, null, true)
                            mLabeList.add(userLabelEntity)
                        }
                        if (!mLabeList.isNullOrEmpty()) {
                            binding?.conversationList?.setTagAll(mLabeList)
                            binding?.conversationList?.visibility = View.VISIBLE
                            binding?.addConversationLabelLl?.visibility = View.VISIBLE
                        } else {
                            binding?.addConversationLabelLl?.visibility = View.GONE
                            binding?.conversationList?.visibility = View.GONE
                        }
                    }
                }
                // Seeds the label dialog's selection with the loaded labels, so reopening the
                // dialog starts from what the room already has.
                mcf!!.entityList.clear()
                mcf!!.entityList.addAll(mLabeList)

                // Invited users replace what mPersonnelList holds; the adapter shares it, so
                // notifyDataSetChanged is enough to show them. A null name throws here.
                mResEntity?.invite_user?.let { it ->
                    if (it.size>0) {
                        mPersonnelList.clear()
                        for (item in it) {
                            val name = item.component1()
                            val one_sentence_introduction = item.component2()
                            val portrait = item.component3()
                            val user_id = item.component4()
                            val data = UserEntity().apply {
                                this.name = name!!
                                this.one_sentence_introduction = one_sentence_introduction
                                this.portrait = portrait
                                this.user_id = user_id
                            }
                            mPersonnelList.add(data)

                        }
                        if (!mPersonnelList.isNullOrEmpty()) {
                            binding?.personnelList?.visibility = View.VISIBLE
                            binding?.addPersonnelLl?.visibility = View.VISIBLE
                            personnelAdapter.notifyDataSetChanged()
                        } else {
                            binding?.personnelList?.visibility = View.GONE
                            binding?.addPersonnelLl?.visibility = View.GONE
                        }
                    }
                }

                // The vote summary is filled only when the room has at least two options; only the
                // first two are used.
                if(!mResEntity?.vote_options.isNullOrEmpty()){
                    mResEntity?.vote_options?.let { it ->
                        if(it.size > 1) {
                            val option1 = it[0]
                            val option2 = it[1]
                            voteText(option1, option2)
                        }
                    }
                }
                // Rechecked here because setText on the title and the parsed start time may have
                // just made the form complete.
                examinationCreateButtonStatus()
            } else {
                binding?.loading?.showError()
            }
        }

        intnData()

        examinationCreateButtonStatus()

        // mcf is created on the first successful label load and then reused. Later loads, e.g.
        // after a retry, only pass new label data into it.
        viewModel.mLabeList.observe(viewLifecycleOwner, Observer { data ->

            if (data!!.isSuccess) {
                if (mcf == null) {
                    mcf = CreateChatDialogFragment()
                    mcf?.setmOnClickListener(this@ChatRoomReservationFragment)
                }
                if (null !=mcf){
                    mcf?.getLabelEntity(data.data)
                }
                // The positional arguments 3, "" and "1" are passed to roomList unchanged; the
                // room result arrives through roomLiveData above.
                if(!room_id.isNullOrEmpty()){
                    (viewModel as CreateChatFragmentVM).roomList(3, "", room_id!!, "1")
                }else{
                    setGroup()
                    binding?.loading?.showContent()
                }
            } else {
                binding?.loading?.showError()
            }
        })
        initTimePicker()


        // Every event on "labe_delete" is cast to UserLabelEntity, so anything else posted on that
        // key throws here. After mcf.addData, the tag list is redrawn from the dialog's own list
        // and hidden when that list is empty.
        LiveEventBus
            .get<Any>("labe_delete")
            .observe(viewLifecycleOwner, Observer {
                mcf?.addData(it as UserLabelEntity)
                if (mcf?.entityList !=null &&mcf?.entityList?.size ?:0 > 0){
                    binding?.conversationList?.setTagAll(mcf?.entityList)
                    binding?.conversationList?.visibility = View.VISIBLE
                    binding?.addConversationLabelLl?.visibility = View.VISIBLE
                }else{
                    binding?.conversationList?.visibility = View.GONE
                    binding?.addConversationLabelLl?.visibility = View.GONE
                }
            })
    }

    /**
     * Rotates groupTv between -10 and +10 degrees at each tenth of a 1000 ms run, i.e. a swing
     * every 100 ms, with the first and last keyframes at 0 so it ends upright.
     */
    fun setropertyAnim(){
        val keyframe0 = Keyframe.ofFloat(0f, 0f)
        val keyframe1 = Keyframe.ofFloat(0.1f, -10f)
        val keyframe2 = Keyframe.ofFloat(0.2f, 10f)
        val keyframe3 = Keyframe.ofFloat(0.3f, -10f)
        val keyframe4 = Keyframe.ofFloat(0.4f, 10f)
        val keyframe5 = Keyframe.ofFloat(0.5f, -10f)
        val keyframe6 = Keyframe.ofFloat(0.6f, 10f)
        val keyframe7 = Keyframe.ofFloat(0.7f, -10f)
        val keyframe8 = Keyframe.ofFloat(0.8f, 10f)
        val keyframe9 = Keyframe.ofFloat(0.9f, -10f)
        val keyframe10 = Keyframe.ofFloat(1f, 0f)
        val holder = PropertyValuesHolder.ofKeyframe(
            View.ROTATION,
            keyframe0,
            keyframe1,
            keyframe2,
            keyframe3,
            keyframe4,
            keyframe5,
            keyframe6,
            keyframe7,
            keyframe8,
            keyframe9,
            keyframe10
        )
        val animator = ObjectAnimator.ofPropertyValuesHolder(binding?.groupTv, holder)
        animator.duration = 1000
        animator.start()
    }

    override fun onClick(v: View) {
        when (v.id) {
            // Request code 200 is matched in onFragmentResult to read the picked group back.
            R.id.add_conversation_group_ll -> present(SelectGroupFragment.newInstance(group), 200)
            R.id.add_conversation_label_iv,
            R.id.add_conversation_label_tv
            -> if(mcf != null){
                mcf?.showNow(childFragmentManager, "1")
            }else{
                "数据加载错误".toast()
                intnData()
            }

            R.id.time_layout -> {
                // The old picker is dismissed and a new one built on each tap, so its allowed
                // range is recomputed from the current time rather than from when the fragment was
                // created.
                Utils.hideKeyboard(v)
                mTimePickerView!!.dismiss()
                initTimePicker()
                mTimePickerView!!.show()
            }
            R.id.add_personnel_iv,
            R.id.add_personnel_tv
            ->
                mInviteBuddyDialog?.show()

            // Toggles the voice duration row, using the button's selected state as the only record
            // of on or off.
            R.id.add_switch_btn -> {
                if (binding?.addSwitchBtn?.isSelected == true) {
                    binding?.addConversationTimeLl?.visibility = View.GONE
                    binding?.addSwitchBtn?.isSelected = false
                } else {
                    binding?.addConversationTimeLl?.visibility = View.VISIBLE
                    binding?.addSwitchBtn?.isSelected = true
                }
            }

            R.id.add_conversation_vote_tv
            ->
                voteDialog()

            // confirm_tv belongs to the label dialog, which reports its clicks here through
            // setmOnClickListener. The tag list is shown from the dialog's selection and hidden
            // when that selection is empty.
            R.id.confirm_tv -> {
                mcf!!.dismiss()
                if (mcf!!.entityList != null) {
                    binding?.conversationList?.setTagAll(mcf!!.entityList)
                    examinationCreateButtonStatus()
                    if (mcf!!.entityList === null || mcf!!.entityList.isEmpty()) {
                        binding?.conversationList?.visibility = View.GONE
                        binding?.addConversationLabelLl?.visibility = View.GONE
                    } else {
                        binding?.conversationList?.visibility = View.VISIBLE
                        binding?.addConversationLabelLl?.visibility = View.VISIBLE
                    }
                }
            }

            else -> {}
        }
    }

    /**
     * A group whose isGroup is true shows its portrait with a 1f border and its name. Null or
     * anything else restores the borderless placeholder and default text.
     */
    fun setGroup() {

        if (group?.isGroup == true) {//是分组
            binding?.groupUiv?.setBorderWidth(1.0f)
            binding?.groupUiv?.setImage(group?.portrait)
            binding?.groupTv?.setText(group?.name)
        } else {
            binding?.groupUiv?.setBorderWidth(0f)
            binding?.groupUiv?.setImage(R.drawable.ic_select_ba)
            binding?.groupTv?.setText("选择吧")
        }
    }

    override fun onFragmentResult(requestCode: Int, resultCode: Int, data: Bundle?) {
        super.onFragmentResult(requestCode, resultCode, data)
        // Only request 200 with RESULT_OK is handled. A missing "group" extra yields null, which
        // setGroup renders as the placeholder.
        if (resultCode == Activity.RESULT_OK && requestCode == 200) {
            group = data?.getParcelable<InterestEntity>("group")
            setGroup()
        }
    }

    /**
     * Both the retry button and a label tap before loading finished go through here. It is the
     * only path that requests labels, and through them the room.
     */
    fun intnData() {
        binding?.loading?.showLoading()
        viewModel.getLabeList()
    }

    fun examinationCreateButtonStatus(){
        // TextUtils.isEmpty also covers a null binding or text. The button is made unclickable and
        // not just greyed, so the release listener cannot run on an incomplete form.
        if(TextUtils.isEmpty(binding?.conversationEt?.text) || Timedate == null){
            binding?.releaseTv?.isFocusable = false
            binding?.releaseTv?.isClickable = false
            binding?.releaseTv?.background = resources.getDrawable(R.drawable.create_chat_create_tv_grey_bg)
        }else{
            binding?.releaseTv?.isFocusable = true
            binding?.releaseTv?.isClickable = true
            binding?.releaseTv?.background = resources.getDrawable(R.drawable.create_chat_create_tv_green_bg)
        }
    }


    /**
     * 时间的额选择器
     */
    private fun initTimePicker() {
        // Only the current time is used below, through dateTime; year, month and day are read but
        // not used further.
        val selectedDate = Calendar.getInstance()
        val startDate = Calendar.getInstance()
        val endDate = Calendar.getInstance()
        //当前时间
        val year = selectedDate[Calendar.YEAR]
        val month = selectedDate[Calendar.MONTH]
        val day = selectedDate[Calendar.DAY_OF_MONTH]


        val dateTime = Date()
        // The lower bound is 31 minutes after now and the upper bound 7 days after now. Built at
        // 10:00 on the 3rd, the picker offers 10:31 on the 3rd through 10:00 on the 10th.
        endDate.timeInMillis = dateTime.time + 31 * 60 * 1000
        startDate.time = dateTime
        startDate.add(Calendar.DATE, 7)
        pvTime = TimePickerBuilder(activity, object : OnTimeSelectListener {
            override fun onTimeSelect(date: Date, v: View?) {
                val nowTimeLong = System.currentTimeMillis()
                // Rechecked against the clock at the moment of choosing, because time may have
                // passed since the picker was built. In the example above, picking 10:31 at 10:02
                // gives 10:31 < 10:32 and is rejected with the toast.
                if (date.time < nowTimeLong + 30 * 60 * 1000) {
                    Toast.makeText(activity, "预约时间必须在当前时间半小时后", Toast.LENGTH_SHORT).show()
                    return
                }
                binding?.timeIv?.setImageResource(R.drawable.icon_sy_20_shijian_grr)
                binding?.timeTv?.setTextColor(resources.getColor(R.color.c111111))
                binding?.timeLayout?.setBackgroundResource(R.drawable.create_chat_time_tv_white_radius18_bg)
                // The picked date becomes the start time and is shown as "MM月dd日 HH:mm", e.g.
                // "01月05日 14:30", before the release button is rechecked.
                Timedate = date
                val formatDate2 = SimpleDateFormat("MM月dd日 HH:mm")
                formatDate2.format(Timedate)
                binding?.timeTv?.setText("" + formatDate2.format(Timedate))
                examinationCreateButtonStatus()
                mTimePickerView!!.dismiss()
            }
        })

        // The year column is shown only when the 7-day range crosses into a new year, e.g. when
        // the picker is built on the 28th of December.
        val canSelectYear = endDate[Calendar.YEAR] != startDate[Calendar.YEAR] //是否可以选择年份
        // The booleans select the columns year (conditional), month, day, hour and minute, with no
        // seconds. The wheel opens on the earliest allowed time.
        mTimePickerView = pvTime!!
            .setType(booleanArrayOf(canSelectYear, true, true, true, true, false))
            .setBgColor(-0x1)
            .setLabel("年", "月", "日", "点", "分", "秒")
            .isDialog(false)
            .setCancelColor(Color.BLACK)
            .setSubmitColor(Color.BLACK)
            .setTitleBgColor(-0x1)
            .setItemVisibleCount(8)
            .setLineSpacingMultiplier(2f)
            .setDate(endDate)
            .isAccurate(true)
            .setRangDate(endDate, startDate)
            .isAlphaGradient(false)
            .build()
    }

    /**
     * A removal tapped in the adapter is forwarded to the invite dialog, which holds the selected
     * users.
     */
    override fun doRemoveUserListener(userEntity: UserEntity) {
        mInviteBuddyDialog?.removeAddUser(userEntity)
    }

    /**
     * Both options must be non-null for the summary "选项：A/B" to show and the add-vote entry to
     * hide. A call with no arguments clears both fields and shows the entry again.
     */
    fun voteText(voteOptions1: VoteOptions? = null, voteOptions2: VoteOptions? = null){
        this.voteOptions1 = voteOptions1
        this.voteOptions2 = voteOptions2
        if (voteOptions1 != null && voteOptions2 != null){
            binding?.addConversationVoteLl?.visibility = View.VISIBLE
            binding?.addVoteTv?.visibility = View.VISIBLE
            binding?.addConversationVoteTv?.visibility = View.GONE
            binding?.addVoteTv?.setText("选项："+voteOptions1.option + "/" + voteOptions2.option)
        }else{
            binding?.addConversationVoteLl?.visibility = View.GONE
            binding?.addVoteTv?.visibility = View.GONE
            binding?.addConversationVoteTv?.visibility = View.VISIBLE
        }
    }

    /**
     * Opens the vote editor as a cancelable, bottom-aligned dialog on layout dialog_vote, bound by
     * VoteDialogBindView with this fragment.
     */
    fun voteDialog(){
        CustomDialog.build(
            this,
            R.layout.dialog_vote,
            VoteDialogBindView(this)
        )
            .setCancelable(true)
            .setFullScreen(false)
            .setFlags(false)
            .setAlign(CustomDialog.ALIGN.BOTTOM)
            .show()
    }
}
