/*
 * Shows the cached user's profile as a list of rows that can be edited, and sends each edit to the
 * server through MineViewModel. mUserEntity is read from CacheUtil when the view is set up, on
 * resume, and when the bus posts "EVENT_USER_CHANGE"; loadUserInfo turns it into PersonasBean rows
 * and sets a new adapter. Tapping a row opens UserEditFragment with a type code, a gender menu, or
 * the birthday picker. The lambda passed to changeUserInfo patches one field on mUserEntity, and
 * the changeUserInfoLiveData observer caches the entity and rebuilds the rows. Two argument flags
 * switch to an edit mode with a done button that checks required fields.
 */
package com.sylelio.ruzuo.mine

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator
import com.alibaba.android.arouter.launcher.ARouter
import com.base.library.base.BaseFragment
import com.base.library.base.CommonAdapterRV
import com.base.library.base.ViewHolderRV
import com.base.library.base.bean.PersonasBean
import com.base.library.base.entity.UserEntity
import com.base.library.navigation.FragmentHelper
import com.base.library.navigation.NavigationFragment
import com.base.library.net.utils.CacheUtil
import com.base.library.service.RtmChatManager
import com.base.library.util.UMTranceManager
import com.base.library.util.Utils
import com.base.library.util.doPictureCompress
import com.base.library.util.openAvatarPermission
import com.base.library.view.dialog.BottomMenu
import com.base.library.view.dialog.util.DialogSettings
import com.base.library.view.dialog.util.TextInfo
import com.bigkoo.pickerview.builder.TimePickerBuilder
import com.bigkoo.pickerview.listener.OnTimeSelectListener
import com.bigkoo.pickerview.view.TimePickerView
import com.bytedance.applog.tracker.Tracker
import com.dylanc.viewbinding.FragmentBindingDelegate
import com.jeremyliao.liveeventbus.LiveEventBus
import com.sylelio.ruzuo.R
import com.sylelio.ruzuo.databinding.FragmentPersonasBinding
import com.sylelio.ruzuo.databinding.LayoutSettingBarBinding
import com.sylelio.ruzuo.jump.JumpPersonalActivity
import com.zhihu.matisse.internal.ui.widget.CropImageView
import java.text.SimpleDateFormat
import java.util.Calendar

class PersonalsFragment : BaseFragment<MineViewModel, FragmentPersonasBinding>(),
    View.OnClickListener {

    /**
     * Read from arguments in onCreate; with isPerfectInfo it picks edit mode in initView and makes
     * onBackPressed return true.
     */
    private var isUpdateInfo = false
    /**
     * Has the same effect on the bar and on back as isUpdateInfo; the success toast is skipped
     * only when both flags are true.
     */
    private var isPerfectInfo = false

    /**
     * The bar's binding, used only in initView to choose between the title with leftTitle and the
     * edit button.
     */
    private val settingBar by FragmentBindingDelegate(LayoutSettingBarBinding::class.java)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // If the fragment was not built through newInstance, arguments can be null and both flags
        // stay false, which gives plain settings mode.
        arguments?.run {
            isUpdateInfo = getBoolean(KEY_UPDATE_INFO, false)
            isPerfectInfo = getBoolean(KEY_PERFECT_INFO, false)
        }
    }

    override fun initView(view: View, savedInstanceState: Bundle?) {
        updateStatusBar()

        // The rows are built from this entity; if the cache returns null, loadUserInfo returns
        // early and no adapter is set.
        mUserEntity = CacheUtil.getUser()

        // pvTime must exist before a birthday row tap calls pvTime?.show(), or that tap does
        // nothing.
        initTimePicker()

        binding?.apply {
            // Either flag hides leftTitle and shows the enabled edit button; with neither flag,
            // leftTitle and the settings title are shown. Only the visible control gets this
            // fragment as its click listener.
            if (isUpdateInfo || isPerfectInfo) {
                settingBar.leftTitle.visibility = View.GONE
                settingBar.editButton.isEnabled = true
                settingBar.editButton.visibility = View.VISIBLE
                settingBar.editButton.setOnClickListener(this@PersonalsFragment)
            } else {
                settingBar.leftTitle.visibility = View.VISIBLE
                settingBar.title.setText(R.string.setting_data)
                settingBar.leftTitle.setOnClickListener(this@PersonalsFragment)
            }

            loginProfile.setOnClickListener(this@PersonalsFragment)
            loginProfile.setImageType(R.mipmap.ic_photo_enter)
            loginProfile.setImage(mUserEntity?.portrait)

            // Change animations are off and changeDuration is zero, so changed rows redraw without
            // a cross-fade. The casts assume the list's animator is a SimpleItemAnimator.
            settingPersonasList.isNestedScrollingEnabled = true
            (settingPersonasList.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
            (settingPersonasList.itemAnimator as SimpleItemAnimator).changeDuration = 0
            settingPersonasList.layoutManager = LinearLayoutManager(activity)

            // On success the returned src is passed as the only non-null value of changeUserInfo,
            // and the callback saves it as portrait and caches it. The progress dialog is hidden
            // here only on failure; on success the changeUserInfoLiveData observer hides it.
            viewModel.uploadAvatarLiveData.observe(viewLifecycleOwner) {
                if (it.isSuccess) {
                    viewModel.changeUserInfo(
                        null,
                        it.data!!.src,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null
                    ) {
                        mUserEntity?.portrait = it.data!!.src
                        CacheUtil.setUser(mUserEntity)
                    }
                } else {
                    hideProgressDialog()
                    showToast(it.message)
                }
            }

            viewModel.changeUserInfoLiveData.observe(viewLifecycleOwner) {
                hideProgressDialog()
                if (it.isSuccess) {
                    // Writes the entity again after the server accepts a change, so the cache
                    // matches what was sent, and rebuilds the list with the new value.
                    CacheUtil.setUser(mUserEntity)
                    loadUserInfo()
                    // One flag alone still shows the toast; only both flags together skip it.
                    if (!(isPerfectInfo && isUpdateInfo)){
                        showToast("修改成功")

                    }
                } else {
                    showToast(it.message)
                }
            }
        }
        // The bus observer is tied to the fragment's lifecycle, not to viewLifecycleOwner as the
        // LiveData observers above are.
        observeUserInfo()
    }

    override fun lazyLoadData() {
        // The first fill of the list; later fills come from the change observer and the bus event.
        loadUserInfo()
    }

    override fun onOpenAnimationEnd() {
        super.onOpenAnimationEnd()
    }

    private fun observeUserInfo() {
        // The payload is typed Any, so only the exact String "EVENT_USER_CHANGE" re-reads the
        // cache and rebuilds the rows; any other payload is ignored.
        LiveEventBus.get<Any>("CATEGORY_USER").observe(this, Observer {
            if (it is String && it == "EVENT_USER_CHANGE") {
                mUserEntity = CacheUtil.getUser()
                loadUserInfo()
            }
        })
    }

    /**
     * Shared by every path in this class: set in initView, onResume and on the bus event, changed
     * in the changeUserInfo callbacks, and read by loadUserInfo, the gender menu (which needs it
     * non-null) and the done button checks.
     */
    var mUserEntity: UserEntity? = null

    private fun loadUserInfo() {
        // With no entity the method stops here and any adapter already set stays as it was.
        mUserEntity?:return

        // Rows appear in the order they are added here, nine in total. Every row passes an empty
        // icon string.
        val personasList: MutableList<PersonasBean> = mutableListOf()
        addPersonaBean(personasList, R.string.setting_nickname, "", mUserEntity?.name)
        addPersonaBean(personasList, R.string.setting_gender, "", mUserEntity?.getSexContent())
        addPersonaBean(personasList, R.string.setting_birthday, "", mUserEntity?.birthday)
        // Only this row passes the last flag, which is true when the one-sentence intro is null or
        // empty; convert shows personalTip only for this row and only when bean.profile is set.
        addPersonaBean(personasList,R.string.setting_one_sentence_introduction,"",mUserEntity?.one_sentence_introduction,mUserEntity?.one_sentence_introduction.isNullOrEmpty())
        addPersonaBean(personasList, R.string.setting_current_industry, "", mUserEntity?.industry)
        addPersonaBean(personasList, R.string.setting_career_experience, "", mUserEntity?.position)
        addPersonaBean(
            personasList,
            R.string.setting_educational_experience,
            "",
            mUserEntity?.university
        )
        addPersonaBean(personasList, R.string.setting_current_residence, "", mUserEntity?.live)
        addPersonaBean(personasList, R.string.setting_introduction, "", mUserEntity?.introduce)
        binding?.run {
            // A new adapter is made on every call, so each reload binds all rows again instead of
            // updating one in place.
            settingPersonasList.adapter =
                object : CommonAdapterRV<PersonasBean>(
                    activity,
                    personasList,
                    R.layout.item_personas
                ) {
                    override fun convert(holder: ViewHolderRV?, bean: PersonasBean?) {
                        val personasText = holder?.getView<TextView>(R.id.personas_text)
                        val personasUserIcon = holder?.getView<ImageView>(R.id.personas_user_icon)
                        val personasUserInfo = holder?.getView<TextView>(R.id.personas_user_info)
                        val personasArrow = holder?.getView<ImageView>(R.id.personas_arrow)
                        val personalTip = holder?.getView<TextView>(R.id.personalTip)
                        // Tip visibility is set on every bind in every branch because holders are
                        // reused; otherwise a tip shown on one row could appear on another.
                        if (bean?.name == R.string.setting_one_sentence_introduction) {
                            if (bean.profile) {
                                personalTip?.visibility = View.VISIBLE
                            }else{
                                personalTip?.visibility = View.GONE
                            }
                        }else{
                            personalTip?.visibility = View.GONE
                        }
                        if (bean != null) {
                            personasText?.setText(bean.name)
                        }
                        // Visibility is set both ways for the same reason as the tip: a reused
                        // holder would keep the last row's state.
                        if (TextUtils.isEmpty(bean?.user_icon)) {
                            personasUserIcon?.visibility = View.GONE
                        } else {
                            personasUserIcon?.visibility = View.VISIBLE
                        }

                        if (TextUtils.isEmpty(bean?.user_text)) {
                            personasUserInfo?.visibility = View.GONE
                        } else {
                            personasUserInfo?.visibility = View.VISIBLE
                            personasUserInfo?.text = bean?.user_text

                        }

                        val personasItem = holder?.getView<View>(R.id.personas_item)

                        // the last row hides its divider
                        if (personasList.indexOfFirst { it == bean } == personasList.size - 1) {
                            val personasLine = holder?.getView<View>(R.id.personas_line)
                            personasLine?.visibility = View.INVISIBLE
                        }
                        // The network check runs first, so offline taps only show error_net. The
                        // when maps each row's title resource to an action. The type codes sent to
                        // modifyMotto are: nickname 0, introduction 1, one-sentence intro 2,
                        // career 3, education 4, residence 5, industry 6. Gender and birthday open
                        // their own pickers instead.
                        personasItem?.setOnClickListener {
                            Tracker.onClick(it)
                            if (!Utils.isConnected()) {
                                showToast(getString(R.string.error_net))
                            } else {
                                when (bean?.name) {
                                    R.string.setting_nickname -> {
                                        modifyMotto(0)
                                    }
                                    R.string.setting_gender -> {
                                        showGenderDialog()
                                    }
                                    R.string.setting_birthday -> {
                                        pvTime?.show()
                                    }
                                    R.string.setting_one_sentence_introduction -> {
                                        modifyMotto(2)
                                    }
                                    R.string.setting_career_experience -> {
                                        modifyMotto(3)
                                    }
                                    R.string.setting_educational_experience -> {
                                        modifyMotto(4)
                                    }
                                    R.string.setting_current_residence -> {
                                        modifyMotto(5)
                                    }
                                    R.string.setting_current_industry -> {
                                        modifyMotto(6)
                                    }
                                    R.string.setting_introduction -> {
                                        modifyMotto(1)
                                    }
                                }
                            }

                        }
                    }
                }
        }
    }

    /**
     * Menu index 0 maps to "1" and index 1 maps to "2". The request is sent only when this differs
     * from the current sex; for example, tapping the second item while sex is "1" sends "2", and
     * tapping it again sends nothing.
     */
    fun showGenderDialog() {
        val info = TextInfo()
        info.fontColor = ContextCompat.getColor(requireContext(), R.color.ll_black333)
        BottomMenu.build(activity as AppCompatActivity)
            .setCancelButtonTextInfo(info)
            .setMenuTextInfo(info)
            .setMenuTextList(mutableListOf(getString(R.string.login_man), getString(R.string.login_woman)))
            .setStyle(DialogSettings.STYLE.STYLE_IOS)
            .setOnMenuItemClickListener { text, index ->
                if (mUserEntity!!.sex != (index + 1).toString()) {
                    viewModel.changeUserInfo(
                        null,
                        null,
                        (index + 1).toString(),
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null
                    ) {
                        mUserEntity!!.sex = (index + 1).toString()
                    }
                }
            }
            .show()
    }

    fun modifyMotto(type: Int) {
        // present comes from the base class; type is the code chosen in the row click handler.
        present(UserEditFragment.newInstance(type))
    }

    override fun onClick(v: View?) {
        Tracker.onClick(v)
        when (v?.id) {
            R.id.leftTitle -> {
                if (isUpdateInfo) activity?.finish() else pop()
            }
            // The checks run in a fixed order and only the first missing field gets a toast. For
            // example, with a portrait but no name and no birthday, only the nickname toast
            // appears. Career, education and introduction are not checked.
            R.id.editButton -> {
                // This call runs on every tap, before validation, so taps that fail the checks
                // also reach it.
                UMTranceManager.getInstance().getMobAgent("login_betabio_done")
                when {
                    mUserEntity?.portrait.isNullOrEmpty() -> {
                        showToast("请上传头像")
                    }
                    mUserEntity?.name.isNullOrEmpty() -> {
                        showToast("请填写昵称")
                    }
                    mUserEntity?.birthday.isNullOrEmpty() -> {
                        showToast("请填写生日")
                    }
                    mUserEntity?.one_sentence_introduction.isNullOrEmpty() -> {
                        showToast("请填写一句话简介")
                    }
                    mUserEntity?.sex.isNullOrEmpty() -> {
                        showToast("请填写性别")
                    }
                    mUserEntity?.industry.isNullOrEmpty() -> {
                        showToast("请填写行业")
                    }
                    mUserEntity?.live.isNullOrEmpty() -> {
                        showToast("请填写现居地")
                    }
                    else -> {
                        // When hosted by JumpPersonalActivity, RTM is started before opening the
                        // home screen, and the host closes so back does not return here. Any other
                        // host just pops back.
                        if(activity is JumpPersonalActivity){
                            RtmChatManager.INSTANCE.initRtm()
                            ARouter.getInstance().build("/main/main_home").navigation()
                            activity?.finish()
                        }else{
                            pop()
                        }
                    }
                }
            }
            R.id.login_profile -> {
                // REQUEST_AVATAR is the code that onActivityResult matches to handle the picked
                // image.
                openAvatarPermission(
                    activity as AppCompatActivity,
                    REQUEST_AVATAR,
                    true,
                    cropStyle = CropImageView.Style.RECTANGLE
                )
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Only the entity is refreshed here; the rows keep their old values until loadUserInfo
        // runs again.
        mUserEntity = CacheUtil.getUser()
    }

    override fun onBackPressed(): Boolean {
        // In either edit mode it returns true without calling the base handler; otherwise the base
        // class decides.
        return if (isUpdateInfo || isPerfectInfo) {
            true
        } else {
            super.onBackPressed()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // A null compression result is ignored. The local file is shown as a preview before the
        // upload, and the upload result arrives through uploadAvatarLiveData.
        if (requestCode == REQUEST_AVATAR && resultCode == Activity.RESULT_OK) {
            data?.doPictureCompress { result ->
                result?.run {
                    binding?.loginProfile?.setImage(absolutePath)
                    viewModel.uploadAvatar(result)
                }
            }
        } else {
            // Any other result only refreshes the status bar, and only if this fragment is on top
            // of parentFragmentManager.
            if (NavigationFragment.getTopFragment(parentFragmentManager) == this) {
                updateStatusBar()
            }
        }
    }

    /*================================= Utils ================================= */

    private fun addPersonaBean(
        personasList: MutableList<PersonasBean>,
        name: Int,
        icon: String,
        info: String?,
        isShowNote:Boolean = false
    ) {
        // Adds one row to the list; the list order is the display order.
        val personasBean = PersonasBean(name, icon, info,isShowNote)
        personasList.add(personasBean)
    }

    /**
     * Built once in initTimePicker and shown by the birthday row.
     */
    var pvTime: TimePickerView? = null

    private fun initTimePicker() {
        val selectedDate: Calendar = Calendar.getInstance()
        val startDate: Calendar = Calendar.getInstance()
        val year: Int = selectedDate.get(Calendar.YEAR)
        val month: Int = selectedDate.get(Calendar.MONTH)
        val day: Int = selectedDate.get(Calendar.DAY_OF_MONTH)
        val hour = selectedDate.get(Calendar.HOUR_OF_DAY)
        val min = selectedDate.get(Calendar.MINUTE)
        // Calendar months start at 0, so the range runs from 1 January 1921 to now, and the picker
        // opens on today.
        startDate.set(1921, 0, 1)
        val endDate: Calendar = Calendar.getInstance()
        pvTime = TimePickerBuilder(requireContext(), OnTimeSelectListener { date, v ->
            val s = SimpleDateFormat("yyyy-MM-dd").format(date)
            // Only the birthday argument is set. Unlike gender, an unchanged date is sent again.
            viewModel.changeUserInfo(birthday = s) {
                mUserEntity?.birthday = s
            }
        })
            .setType(booleanArrayOf(true, true, true, false, false, false))
            .setBgColor(Color.WHITE)
            .addOnCancelClickListener(View.OnClickListener {
                Tracker.onClick(it)
            })
            .setLabel("年", "月", "日", "点", "分", "秒")
            .isDialog(false)
            .setCancelColor(Color.BLACK)
            .setSubmitColor(Color.BLACK)
            .setTitleBgColor(Color.WHITE)
            .setItemVisibleCount(8)
            .setLineSpacingMultiplier(2.0f)
            .setDate(selectedDate)
            .setRangDate(startDate, endDate)
            .isAlphaGradient(false)
            .build()
    }

    private fun showBirthdayDialog() {
    }

    companion object {
        /**
         * Both flags default to false, which gives plain settings mode; they are written under the
         * same keys that onCreate reads.
         */
        fun newInstance(isUpdateInfo: Boolean = false, isPerfect: Boolean = false) =
            PersonalsFragment().apply {
                FragmentHelper.getArguments(this).run {
                    putBoolean(KEY_UPDATE_INFO, isUpdateInfo)
                    putBoolean(KEY_PERFECT_INFO, isPerfect)
                }
            }

        private const val KEY_UPDATE_INFO = "KEY_UPDATE_INFO"
        private const val KEY_PERFECT_INFO = "KEY_PERFECT_INFO"
        /**
         * Passed to openAvatarPermission and compared in onActivityResult.
         */
        private const val REQUEST_AVATAR = 101
    }

    override fun getLayoutId() = R.layout.fragment_personas

    /**
     * A white status bar is paired with dark font below so the status bar text stays readable.
     */
    override fun getStatusBarColor() = R.color.white

    override fun getStatusBarDarkFont() = true
}
