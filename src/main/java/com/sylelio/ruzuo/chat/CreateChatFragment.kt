/*
 * Runs one screen that either creates a voice chat room or edits an existing one, depending on
 * whether a room id came in the fragment arguments. On start, lazyLoadData fetches the label
 * catalogue through the view model. In edit mode a successful fetch then requests the room itself
 * and fills the form, while create mode just shows the form. Labels travel between mLabeList, the
 * tag view and a lazily built CreateChatDialogFragment, whose clicks are routed back into onClick.
 * The release button checks the inputs, joins label ids and calls saveRoom, and mCreateRoomResult
 * either enters the new room or announces the edit before popping.
 */
package com.sylelio.ruzuo.chat

import android.animation.Keyframe
import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.app.Activity
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.widget.Toast

import androidx.lifecycle.Observer

import com.base.library.base.BaseFragment
import com.base.library.base.entity.InterestEntity
import com.base.library.base.entity.LabelEntity
import com.base.library.base.entity.UserLabelEntity
import com.base.library.base.entity.WebLinkEntity
import com.base.library.navigation.FragmentHelper
import com.base.library.navigation.NavigationFragment
import com.base.library.service.AppIdConfigManager
import com.base.library.util.CharLengthFilter
import com.base.library.util.GsonUtils
import com.base.library.util.UMTranceManager
import com.base.library.util.Utils
import com.base.library.util.toast
import com.base.library.view.TagLinkView
import com.jeremyliao.liveeventbus.LiveEventBus
import com.sylelio.ruzuo.R
import com.sylelio.ruzuo.chat.adapter.ConversationLabelAdapter
import com.sylelio.ruzuo.chat.view.CreateChatDialogFragment
import com.sylelio.ruzuo.chat.view.WebLinkDialog
import com.sylelio.ruzuo.chat.vm.CreateChatFragmentVM
import com.sylelio.ruzuo.databinding.FragmentCreateChatLayoutBinding
import com.sylelio.ruzuo.utils.isCreRoom
import com.sylelio.ruzuo.utils.realStartChating
import com.sylelio.ruzuo.utils.setAudioPermission

class CreateChatFragment : BaseFragment<CreateChatFragmentVM, FragmentCreateChatLayoutBinding>(),
    View.OnClickListener {

    /**
     * Labels currently shown on the screen; the tag view, setLabel and the delete event all read
     * or rewrite this same list instance.
     */
    private val mLabeList: MutableList<UserLabelEntity> = mutableListOf()
    private val mLabelAdapter = ConversationLabelAdapter()
    /**
     * Character cap handed to CharLengthFilter for the room name field.
     */
    private val sumMax = 30
    /**
     * Read from the TYPE argument (1 when absent) and passed unchanged to saveRoom.
     */
    private var auth = 1

    /**
     * Empty or null means create mode; any other value switches the screen, the release button and
     * the save path to editing that room.
     */
    private var room_id: String? = ""

    /**
     * Attached link card; null means no link, and it is serialized to JSON as the webLink argument
     * of saveRoom.
     */
    private var dataWeb: WebLinkEntity? = null
    private var group: InterestEntity? = null
    private var label: LabelEntity? = null
    /**
     * Label picker dialog, created on the first label tap and reused; set back to null after a
     * successful save.
     */
    private var mcf: CreateChatDialogFragment? = null
    private var webLinkDialog: WebLinkDialog? = null

    companion object {

        var TYPE = "ROMM_TYPE"
        private const val MGROUP = "GROUP"
        private const val ROO_ID = "ROOM_ID"
        fun newInstance(
            type: Int,
            room_id: String? = "",
            group: InterestEntity? = null,
        ): NavigationFragment {
            val navigationFragment = CreateChatFragment()
            val arguments = FragmentHelper.getArguments(navigationFragment)
            arguments.putInt(TYPE, type)
            if (group != null)
                arguments.putParcelable(MGROUP, group)
            // The room id is stored even when empty, so onCreate can tell create mode from edit
            // mode.
            arguments.putString(ROO_ID, room_id)
            return navigationFragment
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_create_chat_layout
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (arguments != null) {
            // Falls back to 1 both when the key is missing and when arguments vanish between the
            // null check and this read.
            auth = arguments?.getInt(TYPE, 1) ?: 1
            room_id = arguments?.getString(ROO_ID, "")
            group = arguments?.getParcelable(MGROUP)
        }
        // The dialog hands back the link the user confirmed; storing it and redrawing the card
        // keeps dataWeb and the view in step.
        webLinkDialog = WebLinkDialog(this) {
            dataWeb = it
            binding?.addWeblink?.setView(dataWeb)
        }

    }

    override fun onResume() {
        super.onResume()

        // Posted to the view queue so the clipboard is inspected after the card is laid out; edit
        // mode skips this so a pasted link never overwrites the room's stored one.
        binding?.addWeblink?.post {//粘贴文字
            if (room_id.isNullOrEmpty()) {
                webLinkDialog?.checkClipboard(dataWeb)
            }
        }
    }

    override fun initView(view: View, savedInstanceState: Bundle?) {
        // Create mode shows the group picker and the single-speech hint rows; edit mode hides them
        // and relabels the button "修改".
        if (room_id.isNullOrEmpty()) {
            binding!!.releaseTv.text = "创建"
            binding?.addConversationGroupLl?.visibility = View.VISIBLE
            binding?.addConversationLineLl?.visibility = View.VISIBLE
            binding?.addConversationLineTv?.visibility = View.VISIBLE
        } else {
            binding!!.releaseTv.text = "修改"
            binding!!.createChatTitleTv2.text = "编辑房间"
            binding?.addConversationGroupLl?.visibility = View.GONE
            binding?.addConversationLineLl?.visibility = View.GONE
            binding?.addConversationLineTv?.visibility = View.GONE
        }

        binding?.conversationList?.setListener(object : TagLinkView.TagLinkListener<UserLabelEntity> {
            override fun setItem(): TagLinkView.ViewHolderAdapter<UserLabelEntity> {
                return mLabelAdapter
            }

            // No per-tag click handler is supplied, so tapping a tag does nothing here.
            override fun onClick(index: Int): View.OnClickListener? {
                return null
            }
        })
        binding!!.conversationList.setTagAll(mLabeList)
        binding?.addConversationGroupLl?.setOnClickListener(this)
        binding!!.addConversationLabelIv.setOnClickListener(this)
        binding!!.addConversationLabelTv.setOnClickListener(this)
        binding!!.createChatTitleTv.setOnClickListener {
            // Tells listeners of RETURN_ROOM which room the user backed out of before the screen
            // is popped.
            LiveEventBus.get<Any>("RETURN_ROOM").post(room_id.toString())
            Utils.hideKeyboard(it)
            pop()
        }
        binding?.addSwitchBtn?.setOnClickListener(this)


        // The speaking-time picker takes its bounds from the remote room config; if the config
        // fails, setMaxMin is called with no arguments.
        AppIdConfigManager.INSTANCE.getConfig({
            binding?.addConversationTimeTlv?.setMaxMin(
                it.room?.pattern2?.voice_max_value,
                it.room?.pattern2?.voice_min_value
            )
        }, {
            binding?.addConversationTimeTlv?.setMaxMin()
        })

        // Retry from the error state reruns the whole load, starting again with the label fetch.
        binding?.loading?.setErrorClickListener {
            intnData()
        }
        binding?.conversationEt?.filters = arrayOf<InputFilter>(object : CharLengthFilter(sumMax) {
        })
        binding?.conversationEt?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int,
            ) {
            }

            override fun onTextChanged(
                s: CharSequence?,
                start: Int,
                before: Int,
                count: Int,
            ) {
                // Every keystroke re-evaluates whether the release button is enabled.
                examinationCreateButtonStatus()
            }

            override fun afterTextChanged(s: Editable?) {
            }

        })

        binding?.releaseTv?.setOnClickListener { //创建
            // Taps within one second of the previous one are dropped, so one press cannot send two
            // saves.
            if (isFastClick(1000L))
                return@setOnClickListener

            if (room_id.isNullOrEmpty())
            //发布页面
            {
                //发布时验证是否发布到圈子
                if (group == null) {
                    toast("请选择想发布到哪个「吧」哦~")
                    setropertyAnim()
                    return@setOnClickListener
                }
                // A group object that is present but has isGroup false is treated as no selection,
                // with the same toast and shake.
                if (group!=null && !group!!.isGroup) {
                    toast("请选择想发布到哪个「吧」哦~")
                    setropertyAnim()
                    return@setOnClickListener
                }
            }
            var plays = 1// 是否开启多次发言 1 仅一次  2开启
            var times: Int? = null// 发言时长
            // With the multi-speech switch on, plays becomes 2 and a speaking time is required.
            // For example, with min 5 and a chosen time of 3, the user sees "发言时间不能小于5分钟" and
            // nothing is sent; a null min falls back to 3.
            if (binding?.addSwitchBtn?.isSelected == true) {
                plays = 2
                times = binding?.addConversationTimeTlv?.time
                if (times == null || times < (binding?.addConversationTimeTlv?.min
                        ?: 3)
                ) {
                    toast("发言时间不能小于${binding?.addConversationTimeTlv?.min ?: 3}分钟")
                    return@setOnClickListener
                }
            }
            //房间标签  t1,t2
            val buffer = StringBuffer()
            // Label ids come from the dialog's list, so when no dialog exists the string stays
            // empty.
            if (mcf != null) {
                mcf?.entityList?.forEach {
                    buffer.append("${it.id},")
                }
            }
            val ilength: Int = buffer.length
            // Drops the trailing comma, so ids 4 and 7 become "4,7" rather than "4,7,".
            if (ilength > 0) buffer.deleteCharAt(ilength - 1)
            //房间名称
            val roomName =
                binding?.conversationEt?.text.toString().trim().replace("\n", "")
            var webLink: String? = if (dataWeb != null) GsonUtils.toJson(dataWeb) else ""
            Utils.hideKeyboard(binding?.conversationEt)
            if (TextUtils.isEmpty(room_id)) {
                // Creation also needs the isCreRoom check and then the audio permission; saveRoom
                // runs only inside the permission callback. Edit mode saves directly.
                if (isCreRoom(true)) {
                    setAudioPermission(requireActivity()) {
                        showProgressDialog()
                        viewModel.saveRoom(
                            binding?.releaseTv,
                            roomName,
                            "",
                            1,
                            auth,
                            buffer.toString(),
                            room_id!!,
                            group?.group_id?.toString() ?: "",
                            plays,
                            times,
                            webLink

                        )
                    }
                }
            } else {
                showProgressDialog()
                viewModel.saveRoom(
                    binding?.releaseTv,
                    roomName,
                    "",
                    1,
                    auth,
                    buffer.toString(),
                    room_id!!,
                    group?.group_id?.toString() ?: "",
                    plays,
                    times,
                    webLink
                )
            }

        }
        binding?.addWeblink?.setOnClickListener {
            Utils.hideKeyboard(it)
            // With no link, or one with an empty url, an analytics event is logged and the entry
            // dialog opens; an existing link is opened instead.
            if (dataWeb == null || dataWeb?.url.isNullOrEmpty()) {
                UMTranceManager.getInstance().getMobAgent("create_room_link")
                webLinkDialog?.webLinkDialog(dataWeb)
                return@setOnClickListener
            }
            binding?.addWeblink?.startActivity(requireContext())
        }
        // The label catalogue is cached in label for the picker dialog. In edit mode its success
        // chains into roomList, and roomLiveData then shows the content, so the loading view stays
        // up until the room arrives.
        viewModel.mLabeList.observe(viewLifecycleOwner) {
            if (it.isSuccess) {
                label = it.data
                if (!TextUtils.isEmpty(room_id)) {
                    viewModel.roomList(1, "", room_id!!, "1")
                } else {
                    setGroup()
                    binding?.loading?.showContent()
                }
            } else {
                binding?.loading?.showError()
            }
        }
        viewModel.mCreateRoomResult.observe(viewLifecycleOwner) {// 创建房间
            hideProgressDialog()
            if (it.isSuccess) {
                // After a successful save the dialog's selection is cleared and the dialog
                // dropped, so a later visit starts fresh.
                mcf?.let {
                    mcf?.entityList?.clear()
                    mcf = null
                }
                if (TextUtils.isEmpty(room_id)) {
                    // A new room is entered using the id from the server response; an edit instead
                    // notifies RETURN_ROOM and EVENT_HOME_LIST, and both paths pop this screen.
                    realStartChating(requireActivity(), it.data!!.data.room_id)
                } else {
                    Toast.makeText(activity, "修改完成", Toast.LENGTH_LONG).show()
                    LiveEventBus.get<Any>("RETURN_ROOM").post(room_id.toString())
                    LiveEventBus.get<Any>("EVENT_HOME_LIST").post("")
                }
                pop()
            } else {
                toast(it.message)
            }
        }
        binding?.addWeblink?.setDeleteOnClickListener {
            dataWeb = null
            binding?.addWeblink?.setView(dataWeb)
        }

        // Fills the form from the first room in the response: group, name, labels, speaking mode
        // and link, then re-evaluates the button.
        viewModel.roomLiveData.observe(this) {
            if (it.isSuccess) {
                binding?.loading?.showContent()
                var room = it?.data?.data?.get(0)
                group = room?.group
                binding!!.conversationEt.setText(room?.name)
                //回显 标签
                if (room?.label != null && room.label!!.size > 0) {
                    room.label!!.forEach {
                        // Positional destructuring uses component1, component2 and component5 of
                        // each room label, so reordering that entity's constructor would silently
                        // change which values land here.
                        val (labelName, labelPaopao, _, _, labelId) = it
                        val labelEntity: UserLabelEntity = UserLabelEntity(
                            labelId,
                            labelName,
                            labelPaopao,
                            "",
                            "",
                            0,
                            null, true
                        )
                        // Labels are appended to whatever mLabeList already holds.
                        mLabeList.add(labelEntity)
                    }
                  binding!!.conversationList.setTagAll(mLabeList)
                    setLabel()
                }
                // Pattern 2 is the multi-speech mode: the switch is turned on, the stored duration
                // restored and the time row shown.
                if (room?.pattern==2)
                {
                    binding?.addSwitchBtn?.isSelected=true
                    binding?.addConversationTimeTlv?.setTime(room?.pattern_value)
                    binding?.addConversationLineLl?.visibility = View.GONE
                    binding?.addConversationLineTv?.visibility = View.GONE
                    binding?.addConversationTimeLl?.visibility = View.VISIBLE
                }
                setGroup()

                dataWeb = room?.out_url
                binding?.addWeblink?.setView(dataWeb)

                examinationCreateButtonStatus()
            } else
                binding?.loading?.showError()
        }

        // A label removed from a tag goes back into the open dialog when it is visible; otherwise
        // it is removed by id from mLabeList and the tag view, section visibility and button are
        // refreshed.
        LiveEventBus.get<Any>("labe_delete").observe(viewLifecycleOwner, Observer<Any> { // 标签删除
            if (mcf!=null && mcf?.isVisible==true) {
                mcf?.addData(it as UserLabelEntity)
            }else{
                val labelEntity =
                    mLabeList.find { ats -> ats.id == (it as UserLabelEntity).id }
                if (labelEntity != null) {
                    mLabeList.remove(labelEntity)
                }
                binding!!.conversationList.setTagAll(mLabeList)
                setLabel()
                examinationCreateButtonStatus()
            }
        })
        // Loading stays visible until the label fetch started from lazyLoadData reports back.
        binding?.loading?.showLoading()
    }

    override fun lazyLoadData() {
        super.lazyLoadData()
        examinationCreateButtonStatus()
        intnData()
    }

    /**
     * Shakes the group label as a hint. Rotation swings between -10 and 10 degrees every tenth of
     * the 1000 ms run, about 100 ms per swing, and ends at 0.
     */
    private fun setropertyAnim() {
        val frame0 = Keyframe.ofFloat(0f, 0f)
        val frame1 = Keyframe.ofFloat(0.1f, -10f)
        val frame2 = Keyframe.ofFloat(0.2f, 10f)
        val frame3 = Keyframe.ofFloat(0.3f, -10f)
        val frame4 = Keyframe.ofFloat(0.4f, 10f)
        val frame5 = Keyframe.ofFloat(0.5f, -10f)
        val frame6 = Keyframe.ofFloat(0.6f, 10f)
        val frame7 = Keyframe.ofFloat(0.7f, -10f)
        val frame8 = Keyframe.ofFloat(0.8f, 10f)
        val frame9 = Keyframe.ofFloat(0.9f, -10f)
        val frame10 = Keyframe.ofFloat(1f, 0f)
        //PropertyValuesHolder   属性动画操作的实体类
        val pvhZ = PropertyValuesHolder.ofKeyframe(
            View.ROTATION, frame0, frame1, frame2, frame3,
            frame4, frame5, frame6, frame7, frame8, frame9, frame10
        )
        //ObjectAnimator  动画执行的主类
        val animator = ObjectAnimator.ofPropertyValuesHolder(binding?.groupTv, pvhZ)
        animator.setDuration(1000)
        animator.start()
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.add_conversation_group_ll -> {//圈子
                // Request code 200 is the one onFragmentResult matches to read the picked group.
                present(SelectGroupFragment.newInstance(group), 200)
            }
            R.id.add_conversation_label_iv -> {//标签
                if (mcf == null) {
                    mcf = CreateChatDialogFragment()
                    // Clicks inside the dialog are forwarded here, which is how confirm_tv reaches
                    // this onClick.
                    mcf?.setmOnClickListener { view -> onClick(view) }
                    mcf?.getLabelEntity(label)
                }
                // Before each showing the dialog is seeded with the screen's current labels.
                mcf?.setEntityList(mLabeList)
                mcf!!.show(childFragmentManager, "1")
            }
            R.id.add_conversation_label_tv -> {//标签
                if (mcf == null) {
                    mcf = CreateChatDialogFragment()
                    mcf?.setmOnClickListener { view -> onClick(view) }
                    mcf?.getLabelEntity(label)
                }
                mcf?.setEntityList(mLabeList)
                mcf!!.show(childFragmentManager, "1")
            }
            R.id.add_switch_btn->{
                if (binding?.addSwitchBtn?.isSelected==true)
                {
                    binding?.addConversationTimeLl?.visibility = View.GONE
                    binding?.addSwitchBtn?.isSelected = false
                }else {
                    binding?.addConversationTimeLl?.visibility = View.VISIBLE
                    binding?.addSwitchBtn?.isSelected = true
                }
            }
            // On confirm, the screen's label list is replaced with the dialog's selection and the
            // tags, section visibility and button are redrawn.
            R.id.confirm_tv -> {
                mcf!!.dismiss()
                if (mcf!!.entityList != null) {
                    mLabeList.clear()
                    mLabeList.addAll(mcf!!.entityList)
                    binding!!.conversationList.setTagAll(mLabeList)
                    setLabel()
                    examinationCreateButtonStatus()
                }
            }
        }
    }

    /**
     * Hides the label row and the tag view when no labels remain, and shows both otherwise.
     */
    fun setLabel() {

        if (mLabeList.isEmpty()) {//说明标签已经全部删除完了,需要判断是否添加label面板现实问题
            binding?.addConversationLabelLl?.visibility = View.GONE
            binding?.conversationList?.visibility = View.GONE
        } else {
            binding?.addConversationLabelLl?.visibility = View.VISIBLE
            binding?.conversationList?.visibility = View.VISIBLE
        }
    }

    fun setGroup() {
        // Shows the group's portrait and name only for a real group; otherwise it shows the
        // placeholder icon and "选择吧".
        if (group != null && group!!.isGroup)
        {
            binding?.groupUiv?.setBorderWidth(1f)
            binding?.groupUiv?.setImage(group!!.portrait)
            binding?.groupTv?.text = group!!.name
        } else {
            binding?.groupUiv?.setBorderWidth(0f)
            binding?.groupUiv?.setImage(R.drawable.ic_select_ba)
            binding?.groupTv?.text = "选择吧"
        }
    }

    override fun onFragmentResult(requestCode: Int, resultCode: Int, data: Bundle?) {
        super.onFragmentResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK && requestCode == 200) {
            // A missing "group" key clears the selection back to the placeholder.
            group = data?.getParcelable("group")
            setGroup()
        }
    }

    override fun getStatusBarColor(): Int {
        return R.color.cf8f8f8
    }

    override fun getStatusBarDarkFont(): Boolean {
        return true
    }

    /**
     * Shows loading, then asks for the label catalogue; its observer continues the chain.
     */
    fun intnData() {
        binding?.loading?.showLoading()
        viewModel.getLabeList()
    }

    /**
     * The button is enabled only when the name has non-blank text; whitespace-only input leaves it
     * grey and unclickable.
     */
    fun examinationCreateButtonStatus() {
        val trim = binding!!.conversationEt.text.trim()
        if (trim.isNotEmpty()) {
            binding!!.releaseTv.isFocusable = true
            binding!!.releaseTv.isClickable = true
            binding!!.releaseTv.setBackgroundResource(R.drawable.create_chat_create_tv_green_bg)
        } else {
            binding!!.releaseTv.isFocusable = false
            binding!!.releaseTv.isClickable = false
            binding!!.releaseTv.setBackgroundResource(R.drawable.create_chat_create_tv_grey_bg)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clears the dialog's click callback so later dialog clicks no longer reach this
        // fragment's onClick.
        mcf?.setmOnClickListener(null)
    }

    override fun onPause() {
        super.onPause()
        // Hides the soft keyboard whenever the screen leaves the foreground.
        Utils.hideKeyboard(binding?.conversationEt)
    }
}
