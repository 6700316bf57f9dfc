/*
 * Drives a screen that either creates a new group or edits an existing one, depending on the group
 * id passed through newInstance ("0" or empty means create). initView sets up the title bar, the
 * input limits and the observers, then requests the label list and, in edit mode, the group
 * detail. The detail observer pre-fills the name, introduction, avatar and selected labels. The
 * avatar goes from the picker (request code 101) through onActivityResult to compression and
 * upload, and uploadAvatarLiveData stores the returned URL. The submit button checks the inputs,
 * joins the label ids and calls groupSave, whose success and failure callbacks end the request.
 */
package com.sylelio.ruzuo.group

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.MotionEvent
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.base.library.base.BaseFragment
import com.base.library.base.entity.UserLabelEntity
import com.base.library.navigation.FragmentHelper
import com.base.library.navigation.NavigationFragment
import com.base.library.util.CharLengthFilter
import com.base.library.util.Utils
import com.base.library.util.color
import com.base.library.util.dp2px
import com.base.library.util.doPictureCompress
import com.base.library.util.openAvatarPermission
import com.base.library.util.publicDialog
import com.base.library.util.setImageRadiusUrl
import com.base.library.util.toast
import com.base.library.util.glide.progress.EasyGlideApp
import com.base.library.view.TagLinkView
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bytedance.applog.tracker.Tracker
import com.jeremyliao.liveeventbus.LiveEventBus
import com.sylelio.ruzuo.R
import com.sylelio.ruzuo.chat.adapter.ConversationLabelAdapter
import com.sylelio.ruzuo.chat.view.CreateChatDialogFragment
import com.sylelio.ruzuo.databinding.FragmentCreateGroupLayoutBinding
import com.zhihu.matisse.internal.ui.widget.CropImageView
import java.util.ArrayList

class CreateGroupFragment :
    BaseFragment<GroupViewModel, FragmentCreateGroupLayoutBinding>(),
    View.OnClickListener {

    /**
     * Created either in edit mode, by getGroupInfo, or lazily. Its entityList holds the labels
     * that are shown in conversationList and submitted by groupSave, so the label observer, the
     * detail observer and the confirm_tv click all share it.
     */
    private var createChatDialogFragment: CreateChatDialogFragment? = null
    /**
     * Maximum introduction length passed to CharLengthFilter. The counter shows
     * CharLengthFilter.calculateLength, not plain String length.
     */
    private val descriptionSumMax: Int = 300
    private val nameSumMax: Int = 15

    private val mLabelAdapter = ConversationLabelAdapter()

    /**
     * Stays empty and only gives conversationList an initial tag set before any labels arrive.
     */
    private val mLabeList: ArrayList<UserLabelEntity> = ArrayList()

    /**
     * URL of the group avatar. It comes from an upload result or from the loaded group detail.
     * Empty means no avatar yet, and both the submit check and examinationCreateButtonStatus
     * reject that.
     */
    private var mGroupportrait: String = ""


    override fun setSoftInputMode(): Int {
        return super.setSoftInputMode()
    }

    companion object {
        val GROUP_ID_KEY = "Group_id_key"

        /**
         * The default "0" puts the fragment in create mode. Any other id makes initView load that
         * group's detail for editing.
         */
        fun newInstance(
            groupId: String = "0"
        ): NavigationFragment {
            val fragment = CreateGroupFragment()
            FragmentHelper.getArguments(fragment).putString(GROUP_ID_KEY, groupId)
            return fragment
        }
    }


    var Group_id = "0"
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // Falls back to "0", i.e. create mode, when the key is absent.
            Group_id = requireArguments().getString(GROUP_ID_KEY, "0")
        }
    }

    override fun initView(view: View, savedInstanceState: Bundle?) {
        // Create and edit mode differ only in the title, the action text and whether the existing
        // group is loaded. Submission sends Group_id either way.
        if (Group_id.isNullOrEmpty() || "0" == Group_id) {
            binding?.layoutSettingBar?.title?.text = "创建吧"
            binding?.layoutSettingBar?.tvAdditionalFunction?.text = "提交"

        } else {
            binding?.layoutSettingBar?.title?.text = "修改吧"
            binding?.layoutSettingBar?.tvAdditionalFunction?.text = "修改"
            // Runs before the observers below are registered. getGroupInfo also creates the
            // dialog, which the groupDataDetail observer needs non-null before it copies the
            // existing labels.
            getGroupInfo(Group_id)
        }
        binding?.layoutSettingBar?.tvAdditionalFunction?.width =
            64.dp2px()
        binding?.layoutSettingBar?.tvAdditionalFunction?.height =
            32.dp2px()

        // The action starts with the grey background. examinationCreateButtonStatus switches it to
        // green once avatar, name and introduction are all non-empty.
        val colorStateList: Int? = activity?.resources?.getColor(R.color.white)
        if (colorStateList != null) {
            binding?.layoutSettingBar?.tvAdditionalFunction?.setTextColor(colorStateList)
        }
        binding?.layoutSettingBar?.tvAdditionalFunction?.visibility = View.VISIBLE
        binding?.layoutSettingBar?.tvAdditionalFunction?.background =
            activity?.getDrawable(R.drawable.create_chat_create_tv_grey_bg)

        binding?.wordSumTv?.text = "0/${descriptionSumMax}"
        binding?.groupIntroductionEt?.filters = arrayOf(object : CharLengthFilter(descriptionSumMax) {})
        binding?.nameSumTv?.text = "0/${nameSumMax}"
        binding?.groupNameEt?.filters = arrayOf(object : CharLengthFilter(nameSumMax) {})

        binding?.groupIntroductionEt?.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable) {}
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

            // Each edit refreshes the "count/300" label from the whole current text, not just the
            // changed span, then re-evaluates the submit button.
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                binding?.wordSumTv?.text =
                    "${CharLengthFilter.calculateLength(binding?.groupIntroductionEt?.text.toString())}/${descriptionSumMax}"
                examinationCreateButtonStatus()
            }
        })

        binding?.groupIntroductionEt?.setOnTouchListener(View.OnTouchListener setOnTouchListener@{ view, event ->
            // 触摸时禁止父布局拦截事件，抬起时恢复
            view.parent.requestDisallowInterceptTouchEvent(true)
            if (event.action == MotionEvent.ACTION_UP) {
                view.parent.requestDisallowInterceptTouchEvent(false)
            }
            // Returning false leaves the event to the EditText's normal handling, so cursor
            // placement and its own scrolling still work.
            false
        })

        binding?.groupNameEt?.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable) {}
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                binding?.nameSumTv?.text =
                    "${CharLengthFilter.calculateLength(binding?.groupNameEt?.text.toString())}/${nameSumMax}"
                // Colours the underline with the main colour as soon as the name has at least one
                // character, and with the line colour when it is empty.
                if (binding?.groupNameEt?.text?.length!! >= 1) {
                    binding?.tempTv?.setBackgroundColor(color(R.color.main_color))
                } else {
                    binding?.tempTv?.setBackgroundColor(color(R.color.ll_line_background))
                }
                examinationCreateButtonStatus()
            }
        })
        binding?.groupHeadLayout?.setOnClickListener(this)
        binding?.layoutSettingBar?.tvAdditionalFunction?.setOnClickListener(this)
        binding?.addConversationLabelIv?.setOnClickListener(this)
        binding?.layoutSettingBar?.leftTitle?.setOnClickListener(this)
        binding?.addConversationRoomIv?.setOnClickListener(this)


        // Result of the upload started in onActivityResult. The progress dialog opened there is
        // hidden on both outcomes. Only a success replaces mGroupportrait and the preview image.
        viewModel.uploadAvatarLiveData.observe(viewLifecycleOwner) { result ->
            hideProgressDialog()

            if (!result.isSuccess) {
                showToast(result.message)
            } else {
                mGroupportrait = result?.data?.src.toString()
                examinationCreateButtonStatus()
                binding?.groupHeadIv?.setImageRadiusUrl(
                    this@CreateGroupFragment.requireContext(),
                    result?.data?.src.toString(),
                    15.dp2px()
                )
            }

        }


        binding!!.conversationList.setListener(object :
            TagLinkView.TagLinkListener<UserLabelEntity> {
            override fun setItem(): TagLinkView.ViewHolderAdapter<UserLabelEntity> {
                return mLabelAdapter
            }

            override fun onClick(index: Int): View.OnClickListener {
                return View.OnClickListener { v ->
                    Tracker.onClick(v)
                }
            }
        })
        binding!!.conversationList.setTagAll(mLabeList)


        // A label removed elsewhere arrives as a UserLabelEntity. It is handed to the dialog's
        // addData, and the tag row is redrawn from the dialog's list, or cleared when that list is
        // null.
        LiveEventBus.get<Any>("labe_delete").observe(viewLifecycleOwner) { entity ->
            createChatDialogFragment?.addData(entity as UserLabelEntity)
            if (null != createChatDialogFragment!!.entityList) {
                binding!!.conversationList.setTagAll(createChatDialogFragment!!.entityList)
            } else {
                binding!!.conversationList.setTagAll(ArrayList<UserLabelEntity>())
            }

        }

        // The dialog is created on first use. This fragment is its click listener, so its
        // confirm_tv click reaches onClick. null means the label request failed.
        viewModel.mLabelList.observe(this) { entitys ->
            if (entitys == null) toast("标签获取失败")

            if (createChatDialogFragment == null) {
                createChatDialogFragment = CreateChatDialogFragment()
                createChatDialogFragment!!.setmOnClickListener(this)
            }
            if (createChatDialogFragment != null) {
                createChatDialogFragment!!.getLabelEntity(entitys)
            }
        }

        viewModel.groupDataDetail.observe(
            this
        ) {
            // Taking the existing portrait lets an edit pass the avatar check without uploading a
            // new image.
            mGroupportrait = viewModel.groupDataDetail.value?.portrait!!

            binding?.groupHeadIv?.let { it1 ->
                activity?.let { it2 ->
                    EasyGlideApp.with(it2).load(viewModel.groupDataDetail.value?.portrait)
                        .transform(CenterCrop(), RoundedCorners(15.dp2px()))
                        .into(it1)
                }
            }
            binding?.groupNameEt?.setText(viewModel.groupDataDetail.value?.name)
            binding?.groupIntroductionEt?.setText(viewModel.groupDataDetail.value?.introduce)
            // Labels are copied only when the group has any and the dialog exists, which
            // getGroupInfo ensures in edit mode. The dialog's list is cleared first, so a repeated
            // detail emission replaces the labels instead of appending duplicates.
            if (viewModel.groupDataDetail.value?.label?.size!! > 0 && createChatDialogFragment != null) {


                if (null != createChatDialogFragment) {
                    createChatDialogFragment?.entityList?.clear()
                }
                val entity: List<UserLabelEntity> = viewModel.groupDataDetail.value?.label!!

                for (labelEntity in entity) {
                    // Marks every loaded label as selected before it enters the dialog's list, so
                    // the dialog receives them already chosen.
                    labelEntity.isSelected = true
                }
                createChatDialogFragment?.entityList?.addAll(viewModel.groupDataDetail.value?.label!!)
                binding!!.conversationList.setTagAll(createChatDialogFragment!!.entityList)
            }

            // A positive only_member_create selects the room toggle. On submit the toggle's state
            // goes back to groupSave as 1 or 0.
            binding?.addConversationRoomIv?.isSelected = it.only_member_create > 0

        }
        getData()

    }

    override fun onClick(v: View?) {
        Tracker.onClick(v)
        when (v?.id) {
            // Request code 101 must match the check in onActivityResult, or the picked image is
            // never compressed and uploaded.
            R.id.group_head_layout -> {
                openAvatarPermission(
                    (activity as AppCompatActivity),
                    101,
                    true,
                    0,
                    0,
                    1,
                    CropImageView.Style.RECTANGLE
                )
            }

            R.id.tv_additional_function -> {
                Utils.hideKeyboard(v)
                // Exits when isFastClick(1000L) reports a repeat tap. Note that the keyboard is
                // already hidden before this check.
                if (isFastClick(1000L)) return
                val groupName = binding?.groupNameEt?.text.toString()
                val groupIntroduction = binding?.groupIntroductionEt?.text.toString()
                // Validation order is name, then avatar, then introduction, so only the first
                // missing field is toasted.
                if (TextUtils.isEmpty(groupName)) {
                    toast("请输入吧名称")
                    return
                }

                if (TextUtils.isEmpty(mGroupportrait)) {
                    toast("请选择吧头像")
                    return
                }

                if (TextUtils.isEmpty(groupIntroduction)) {
                    toast("请输入吧介绍")
                    return
                }

                var sLabelId: String = ""
                val builder = StringBuffer(sLabelId)

                // Takes the first component of each selected entity and appends it with a trailing
                // comma. For labels 3 and 7 the builder holds "3,7,", and the next step trims it
                // to "3,7". With no dialog or no labels the string stays empty.
                for ((labelId, _, _) in createChatDialogFragment?.entityList.orEmpty()) {
                    builder.append("$labelId,")
                }
                if (builder.length > 1) {
                    builder.deleteCharAt(builder.length - 1)
                }
                showProgressDialog()
                // Disabled until one of the two callbacks re-enables it, which blocks a second
                // submission while the request is pending.
                v!!.isEnabled = false

                viewModel.groupSave(
                    groupName,
                    mGroupportrait,
                    groupIntroduction,
                    Group_id,
                    builder.toString(),
                    if (binding?.addConversationRoomIv?.isSelected == true) {
                        1
                    } else {
                        0
                    },
                    {
                        hideProgressDialog()
                        v.isEnabled = true
                        // After an edit, the group id is posted on "Create_Group" and the screen
                        // closes at once. After a create, an empty string is posted, and the
                        // screen closes only when the non-cancelable review notice is confirmed.
                        if (!Group_id.isNullOrEmpty() && "0" != Group_id) {
                            LiveEventBus.get<String>("Create_Group").post(Group_id)
                            pop()
                        } else {
                            LiveEventBus.get<String>("Create_Group").post("")
                            activity?.let {
                                publicDialog(
                                    it,
                                    "已提交审核",
                                    "审核通过后，会收到系统消息",
                                    { pop() },
                                    "知道了",
                                    "",
                                    {},
                                    false
                                )
                            }
                        }
                    }) { code, message ->
                    hideProgressDialog()
                    v.isEnabled = true
                    showToast(message)
                }
            }

            R.id.add_conversation_label_iv -> {
                // Reached only when neither the label observer nor getGroupInfo has created the
                // dialog yet. Here its clicks are forwarded back into onClick, so confirm_tv still
                // lands in the branch below.
                if (createChatDialogFragment == null) {
                    createChatDialogFragment = CreateChatDialogFragment()
                    if (createChatDialogFragment != null) {
                        createChatDialogFragment!!.setmOnClickListener { v ->
                            Tracker.onClick(v)
                            onClick(v)
                        }
                    }
                }
                createChatDialogFragment?.showNow(childFragmentManager, "1")
            }

            // Fired from inside the dialog. It closes the dialog and copies the dialog's current
            // selection into the tag row.
            R.id.confirm_tv -> {
                createChatDialogFragment?.dismiss()
                if (null != createChatDialogFragment!!.entityList) {
                    binding!!.conversationList.setTagAll(createChatDialogFragment!!.entityList)
                }
            }

            R.id.leftTitle -> {
                pop()
            }

            // Plain toggle. The selected state is the only storage for this option and is read
            // when submitting.
            R.id.add_conversation_room_iv -> {
                if (v?.isSelected == true) {
                    v.isSelected = false
                } else {
                    v?.isSelected = true

                }
            }

            else -> {}
        }
    }

    /**
     * Starts the label request whose result reaches the mLabelList observer, which creates and
     * feeds the dialog.
     */
    fun getData() {
        // 获取标签列表
        viewModel.getLabeList()
    }

    /**
     * Creates the dialog together with the detail request, so the groupDataDetail observer finds
     * it non-null when it copies the existing labels.
     */
    fun getGroupInfo(circleId: String) {
        viewModel.getGroupDetail(circleId)
        createChatDialogFragment = CreateChatDialogFragment()
        createChatDialogFragment!!.setmOnClickListener(this)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == 101 && resultCode == Activity.RESULT_OK) {
            //获取压缩后的图片
            val avatarData = data ?: return
            // Uploads only when compression yields a result. The progress dialog shown here is
            // hidden by the uploadAvatarLiveData observer.
            avatarData.doPictureCompress {
                if (it != null) {
                    showProgressDialog()
                    viewModel.uploadAvatar(it)
                }
            }

        } else {
            //当前Fragment位于栈顶时刷新状态栏
            if (NavigationFragment.getTopFragment(parentFragmentManager) == this) {
                updateStatusBar()
            }
        }
    }


    /**
     * Called after every text change, upload or detail load. Both branches keep the text white and
     * differ in clickability, focusability and the green or grey background.
     */
    fun examinationCreateButtonStatus() {

        if (!TextUtils.isEmpty(mGroupportrait) && !TextUtils.isEmpty(binding?.groupNameEt?.text) && !TextUtils.isEmpty(
                binding?.groupIntroductionEt?.text
            )
        ) {

            binding?.layoutSettingBar?.tvAdditionalFunction?.isFocusable = true
            binding?.layoutSettingBar?.tvAdditionalFunction?.isClickable = true
            binding?.layoutSettingBar?.tvAdditionalFunction?.setTextColor(
                color(
                    R.color.white
                )
            )
            binding?.layoutSettingBar?.tvAdditionalFunction?.setBackgroundResource(
                R.drawable.create_chat_create_tv_green_bg
            )
        } else {
            binding?.layoutSettingBar?.tvAdditionalFunction?.isFocusable = false
            binding?.layoutSettingBar?.tvAdditionalFunction?.isClickable = false
            binding?.layoutSettingBar?.tvAdditionalFunction?.setTextColor(
                color(
                    R.color.white
                )
            )
            binding?.layoutSettingBar?.tvAdditionalFunction?.setBackgroundResource(
                R.drawable.create_chat_create_tv_grey_bg
            )
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_create_group_layout
    }

    override fun getStatusBarColor(): Int {
        return R.color.white
    }

    override fun getStatusBarDarkFont(): Boolean {
        return true
    }
}
