/*
 * Runs a phone sign-in screen that switches between entering a number and entering an SMS code,
 * all inside one fragment. The arguments set in newInstance pick the starting state in onCreate.
 * initView then wires the clicks and observes the view model's LiveData, so each server reply
 * moves the flow on: a sent SMS opens the code view, a login reply asks for a token, and a token
 * leads to checkUserStatus. A one-second Timer counts the resend button down through mRemaining
 * and mTimer, which the start, tick, stop and isTimeRunning methods share. Beta flags and invite
 * codes sit in a multi-process MMKV store that sendSms writes and checkSms reads.
 */
package com.cydalor.login.fragment

import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import com.alibaba.android.arouter.launcher.ARouter
import com.base.library.base.entity.Area
import com.base.library.base.entity.LoginEntity
import com.base.library.net.utils.CacheUtil
import com.base.library.service.RtmChatManager
import com.base.library.util.PhoneUtil
import com.base.library.util.ShuoConst
import com.base.library.util.UMTranceManager
import com.base.library.util.addTextChangedListener
import com.base.library.util.hideKeyBoardExt
import com.base.library.util.loge
import com.base.library.util.postDelay
import com.base.library.util.runOnUIThread
import com.base.library.util.showKeyBoardExt
import com.base.library.view.dialog.MessageDialog
import com.bytedance.applog.tracker.Tracker
import com.jeremyliao.liveeventbus.LiveEventBus
import com.tencent.mmkv.MMKV
import com.cydalor.login.LoginBaseFragment
import com.cydalor.login.R
import com.cydalor.login.databinding.FragmentTelinputBinding
import com.cydalor.login.vm.LoginVm
import java.util.Timer
import kotlin.concurrent.timer

class TelInputFragment : LoginBaseFragment<LoginVm, FragmentTelinputBinding>(),
    View.OnClickListener {

    private var mBindPhone: Boolean = false //是否是绑定手机
    private var isRealName: Boolean = false //从实名认证验证手机状态进入
    private var isCheckInviteCode: Boolean = false //从邀请码状态进入
    /**
     * Holds PHONE_LOGIN, PHONE_BIND or CODE_INPUT; updateView writes it, and the back handlers and
     * hideKeyBoard read it to decide what the shown view is.
     */
    private var mState: Int = 0 //当前状态
    /**
     * Assigned only in startCodeTimer, so stopCodeTimer and isTimeRunning check isInitialized
     * before touching it.
     */
    lateinit var mTimer: Timer //倒计时定时器
    /**
     * Counts down from COUNT_TIME; zero also marks that no countdown is active, which is why
     * stopCodeTimer sets it to 0.
     */
    private var mRemaining: Int = COUNT_TIME //剩余秒数
    var mLoginEntity: LoginEntity? = null
    /**
     * Number and area code passed in through the arguments; getPhone and getAreaCode return these
     * instead of the fields whenever checkPhoneIsBeta holds.
     */
    private var mTelPhone: String? = ""
    private var mAreaCode: String? = ""

    companion object {
        const val COUNT_TIME = 60
        const val PHONE_LOGIN = 0
        const val PHONE_BIND = 1
        const val CODE_INPUT = 16
        const val KEY_BIND_PHONE = "bind_phone"
        const val KEY_CHECK_REALNAME = "KEY_CHECK_REALNAME"
        const val KEY_CHECK_INVITE = "KEY_CHECK_INVITE"
        const val KEY_CHECK_PHONE = "KEY_CHECK_PHONE"
        const val KEY_CHECK_AREACODE = "KEY_CHECK_AREACODE"
        const val KEY_VALUE_AREACODE = "KEY_VALUE_AREACODE"

        /**
         * @param isRealName 从实名认证验证手机状态进入
         * @param bind 是否为绑定手机
         */
        fun newInstance(
            bind: Boolean = false,
            isCheckInviteCode: Boolean = false,
            telPhone: String = "",
            areaCode: String = "+86",
            isRealName: Boolean? = false,

            ): TelInputFragment {
            // Each key written here is read back in onCreate with the same defaults; a null
            // isRealName is stored as false.
            return TelInputFragment().apply {
                arguments = Bundle().apply {
                    putBoolean(KEY_BIND_PHONE, bind)
                    putBoolean(KEY_CHECK_INVITE, isCheckInviteCode)
                    putString(KEY_CHECK_PHONE, telPhone)
                    putString(KEY_CHECK_AREACODE, areaCode)
                    putBoolean(KEY_CHECK_REALNAME, isRealName ?: false)

                }
            }
        }
    }

    /**
     * Next is enabled only once the number field has at least this many characters, so three
     * digits leave it disabled and four enable it.
     */
    var minPhoneLength = 4

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        updateStatusBar()
        arguments?.apply {
            mBindPhone = getBoolean(KEY_BIND_PHONE, false)
            isRealName = getBoolean(KEY_CHECK_REALNAME, false)
            isCheckInviteCode = getBoolean(KEY_CHECK_INVITE, false)
            mTelPhone = getString(KEY_CHECK_PHONE, "")
            mAreaCode = getString(KEY_CHECK_AREACODE, "+86")
        }
        // Binding wins over the invite flag: isCheckInviteCode true with mBindPhone true gives
        // PHONE_BIND, while the invite flag alone starts directly in CODE_INPUT because the number
        // is already known.
        mState = when {
            isCheckInviteCode && !mBindPhone -> CODE_INPUT
            mBindPhone -> PHONE_BIND
            else -> PHONE_LOGIN
        }
        // An Area posted on the "phone_area" bus fills the area field and is saved, so later
        // visits that take the else branch in initView start with it; other payload types are
        // ignored.
        LiveEventBus.get<Any>("phone_area").observe(this, {
            if (it is Area) {
                binding?.phoneArea?.setText(it.code)
                MMKV.mmkvWithID(KEY_VALUE_AREACODE)?.encode(KEY_VALUE_AREACODE, it.code)
            }
        })
    }


    override fun initView(root: View, savedInstanceState: Bundle?) {

        binding?.apply {
            // In the invite flow with both number and area present, the fields are filled and the
            // SMS is requested at once; the sendSmsLiveData observer below then opens the code
            // view. Otherwise the last saved area code is shown, or "+86" when none was saved.
            if (!mTelPhone.isNullOrEmpty() && isCheckInviteCode && !mAreaCode.isNullOrEmpty()) {
                loginTelInput.setText(mTelPhone)
                phoneArea.setText(mAreaCode)
                viewModel.sendSms(mTelPhone!!, mAreaCode!!)
            } else {
                val areaCode =
                    MMKV.mmkvWithID(KEY_VALUE_AREACODE)?.decodeString(KEY_VALUE_AREACODE, "+86")
                phoneArea.setText(areaCode)
            }
            back.setOnClickListener(this@TelInputFragment)
            loginNext.setOnClickListener(this@TelInputFragment)
            loginCodeResend.setOnClickListener(this@TelInputFragment)
            loginCodeNext.setOnClickListener(this@TelInputFragment)
            loginCodeMiss.setOnClickListener(this@TelInputFragment)
            phoneAreaLayout.setOnClickListener(this@TelInputFragment)
            updateView(mState)
            // Next or resend was made unclickable in onClick. Both are re-enabled here for both
            // results. On success the code view opens with the keyboard allowed.
            viewModel.sendSmsLiveData.observe(viewLifecycleOwner, Observer { livedata ->
                binding?.loginNext?.isClickable = true
                binding?.loginCodeResend?.isClickable = true
                if (livedata.isSuccess) {
                    // Passing true lets initCodeEditText raise the keyboard, though obtainFocus
                    // only gets true when the invite flag is also set.
                    updateView(CODE_INPUT, true)

                } else {
                    UMTranceManager.instance.getMobAgent(
                        "login_phonenum_error",
                        loginTelInput.text.toString()
                    )
                    // send = true picks the "get code" messages in handleErrorCode; stopCodeTimer
                    // then re-enables resend and clears any typed code.
                    handleErrorCode(livedata.error, true, livedata.message)
                    stopCodeTimer()
                }
            })
            viewModel.loginLiveData.observe(viewLifecycleOwner, Observer {
                if (it.isSuccess) {
                    // The entity is kept until the token reply arrives, and the token is requested
                    // with the same phone and code that were just used to log in.
                    mLoginEntity = it.data!!
                    viewModel.getToken(getPhone(), loginInputCode.vertifyCode.toString())
                } else {
                    handleErrorCode(it.error, false, it.message)
                }


            })
            // On success the login info is cached, the alias is set from the stored entity's
            // user_id, and checkUserStatus routes on; with no stored entity nothing further
            // happens.
            viewModel.loginTokenLiveData.observe(viewLifecycleOwner, {
                binding?.loginNext?.isClickable = true
                binding?.loginCodeResend?.isClickable = true
                if (it.isSuccess) {
                    CacheUtil.setLoginInfo(it.data)
                    Log.i("token-登录成功返回数据", "${it.data}")
                    mLoginEntity?.let { entity ->
                        CacheUtil.setAlias("${entity.user?.user_id}", true)
                        checkUserStatus(entity)
                    }

                } else {
                    handleErrorCode(it.error, false, it.message)
                }
            })
            // Only failures show anything here; they are tracked with the typed number and shown
            // as a toast.
            viewModel.checkUserLiveData.observe(viewLifecycleOwner, {
                binding?.loginNext?.isClickable = true
                binding?.loginCodeResend?.isClickable = true
                if (!it.isSuccess) {
                    UMTranceManager.instance.getMobAgent(
                        "login_phonenum_error",
                        loginTelInput.text.toString()
                    )
                    showToast(it.message)
                }
            })

            viewModel.verifyPhoneCodeLiveData.observe(viewLifecycleOwner) {
                if (it.isSuccess) {
                    // The phone and area passed on come from getPhone and getAreaCode, so in the
                    // invite case they are the argument values and not the typed ones.
                    present(RealNameFragment.newInstance(getPhone(), getAreaCode()))
                } else {
                    handleErrorCode(it.error, false, it.message)
                }
            }
        }
    }

    /**
     * The user is cached first. A returning user (first false and user present) starts RTM, opens
     * the main home route and finishes the activity; a first login or a missing user goes to
     * UserInitFragment and the countdown stops.
     */
    private fun checkUserStatus(loginEntity: LoginEntity) {
        CacheUtil.setUser(loginEntity.user)
        if (!loginEntity.first && loginEntity.user != null) {
            RtmChatManager.INSTANCE.initRtm()
            var mainInstance = ARouter.getInstance().build("/main/main_home")
            mainInstance.navigation()
            activity?.finish()
        } else {
            present(UserInitFragment.newInstance())
            stopCodeTimer()
        }
    }

    /**
     * 初始化电话输入框
     */
    private fun initTelEditText() {
        binding?.apply {
            // Editing the number while a countdown runs ends it, so sendSms sends a new SMS for
            // the new number instead of just reopening the code view.
            loginTelInput.addTextChangedListener(afterTextChanged = {
                loginNext.isEnabled = loginTelInput.length() >= minPhoneLength
                if (isTimeRunning()) {
                    stopCodeTimer()
                }
            })
            // The 300 ms delay lets the view settle before focus and keyboard are requested; the
            // invite flow starts in the code view and skips this.
            if (!isCheckInviteCode) {
                postDelay(300) {
                    loginTelInput.showKeyBoardExt()
                    loginTelInput.requestFocus()
                }
            }
        }
    }

    /**
     * 初始化验证码输入框
     *
     * @param isShowInput 是否弹出键盘，进入界面时有EditText获取焦点导致键盘弹出
     */
    private fun initCodeEditText(isShowInput: Boolean) {
        binding?.apply {
            // The listener gets whether the code is complete; a complete code is submitted at
            // once, so the Next button mostly serves to retry.
            loginInputCode.setOnChangeListener {
                loginCodeNext.isEnabled = it
                if (it) {
                    checkSms()
                }
            }
            // loginCodeSent is disabled here; startCodeTimer enables it again only when it finds a
            // countdown already running.
            loginCodeSent.text = getString(R.string.login_code_sent, loginTelInput.text)
            loginCodeSent.isEnabled = false
            loginInputCode.obtainFocus(isShowInput && isCheckInviteCode)
            // Called every time the code view opens, but startCodeTimer keeps a countdown that is
            // already running instead of restarting it.
            startCodeTimer()
        }
    }

    /**
     * 开始倒计时
     */
    private fun startCodeTimer() {
        binding?.apply {
            // A running countdown is left untouched, so going back and forth between the views
            // does not reset the wait.
            if (isTimeRunning()) {
                loginCodeSent.isEnabled = true
                return@apply
            } //正在倒计时
            mRemaining = COUNT_TIME
            loginCodeResend.text = getString(R.string.login_resend_code, mRemaining)
            // The timer thread is not a daemon and ticks every 1000 ms after a 1000 ms delay; each
            // tick is posted to the UI thread because the views must not be touched from the timer
            // thread.
            mTimer = timer(
                "CodeTimer", false, period = 1000, initialDelay = 1000
            ) {
                runOnUIThread {
                    updateResendBtn()
                }
            }
        }
    }

    internal fun updateResendBtn() {
        binding?.apply {
            // With COUNT_TIME 60 the first tick shows 59 and the sixtieth tick reaches 0 and
            // stops. A tick that runs after stopCodeTimer has set 0 makes -1, which matches
            // neither branch.
            mRemaining--
            when {
                mRemaining == 0 -> {
                    stopCodeTimer()
                }
                mRemaining > 0 -> {
                    loginCodeResend.text = getString(R.string.login_resend_code, mRemaining)
                    loginCodeResend.isEnabled = false
                }
            }
        }
    }

    /**
     * 倒计时结束重置重发验证码控件
     */
    internal fun stopCodeTimer() {
        binding?.apply {
            // Setting 0 makes isTimeRunning false even though mTimer stays initialized; cancel
            // then stops further ticks.
            mRemaining = 0
            loginCodeResend.text = getString(R.string.login_resend_code_enable)
            loginCodeResend.isEnabled = true
            loginInputCode.reset()
            if (this@TelInputFragment::mTimer.isInitialized) {
                mTimer.cancel()
            }
        }
    }

    /**
     * 是否在倒计时
     */
    internal fun isTimeRunning(): Boolean {
        // Both parts are needed: before the first start mTimer is not initialized, and after a
        // stop mRemaining is 0.
        return this::mTimer.isInitialized && mRemaining > 0
    }

    /**
     * 更新页面
     *
     * @param state 状态
     * @param isShowInput 是否弹出键盘，进入界面时有EditText获取焦点导致键盘弹出
     */
    internal fun updateView(state: Int, isShowInput: Boolean = false) {
        binding?.apply {
            // mState is set before the views change, so the back handlers and hideKeyBoard follow
            // whatever is shown.
            mState = state
            when (state) {
                PHONE_LOGIN -> {
                    groupPhone.visibility = ViewGroup.VISIBLE
                    groupCode.visibility = ViewGroup.INVISIBLE
                    loginLabelSummary.text = getString(R.string.login_send_code)

                    // The real-name entry uses fixed title strings instead of resources and shows
                    // the extra title line.
                    if (isRealName) {
                        loginTitleTv.visibility = ViewGroup.VISIBLE
                        loginTitleTv.text = "验证当前手机号"
                        loginTelTitle.text = "输入当前手机号"
                    } else {
                        loginTelTitle.setText(R.string.login_input_tel)
                        loginTitleTv.visibility = ViewGroup.GONE
                    }

                    initTelEditText()
                }
                PHONE_BIND -> {
                    groupPhone.visibility = ViewGroup.VISIBLE
                    groupCode.visibility = ViewGroup.INVISIBLE
                    loginTelTitle.setText(R.string.login_bind_tel)
                    loginLabelSummary.text = getString(R.string.login_bind_policy)
                    initTelEditText()
                }
                CODE_INPUT -> {
                    groupPhone.visibility = ViewGroup.INVISIBLE
                    groupCode.visibility = ViewGroup.VISIBLE
                    loginTelTitle.setText(R.string.login_input_code)
                    if (isRealName) {
                        loginTitleTv.visibility = ViewGroup.VISIBLE
                        loginTitleTv.text = "验证当前手机号"
                    } else {
                        loginTitleTv.visibility = ViewGroup.GONE
                    }
                    // The summary repeats the typed number as the place the code was sent.
                    loginLabelSummary.text = getString(R.string.login_code_sent, loginTelInput.text)
                    initCodeEditText(isShowInput)
                }
            }
        }
    }

    override fun onClick(v: View?) {
        Tracker.onClick(v)
        when (v?.id) {
            R.id.login_next -> {
                // The clicked button stays unclickable until a reply observer or an early return
                // in sendSms re-enables it, which blocks duplicate requests from repeated taps.
                v!!.isClickable = false
                // 真人验证不调
                if (!isRealName) {
                    UMTranceManager.instance.getMobAgent("login_phone_next")
                }
                sendSms(v)
            }
            R.id.login_code_resend -> {
                v!!.isClickable = false
                sendSms(v);
            }
            R.id.login_code_next -> {
                checkSms()
            }
            R.id.login_code_miss -> {
                UMTranceManager.instance.getMobAgent("login_ver_non")
                present(CodeMissFragment.newInstance())
            }
            R.id.back -> {
                handleBackClick()
            }
            R.id.phone_area_layout -> {
                present(PhoneAreaListFragment())
            }
        }
    }

    /**
     * 手机号输入
     * 手机号验证
     * 获取验证码
     * 修改等待验证状态
     */
    private fun sendSms(view: View) {
        binding?.let {
            // An empty or invalid number shows a toast and re-enables the tapped view, because no
            // reply will arrive to do it.
            if (it.loginTelInput.text.isEmpty()) {
                showToast(R.string.user_error_telillegl)
                view.isClickable = true
                return
            }
            if (!PhoneUtil().checkPhoneNumber(binding!!.loginTelInput.text.toString(), it.phoneArea.text.toString())) {
                showToast(R.string.user_error_telillegl)
                view.isClickable = true
                return
            }
            // Resend stays disabled until updateResendBtn or stopCodeTimer changes it.
            binding?.loginCodeResend?.isEnabled = false
            // While a countdown runs no new SMS is sent. For example, going back from the code
            // view 20 s after sending and tapping Next only reopens the code view.
            if (isTimeRunning()) {
                binding?.loginNext?.isClickable = true
                updateView(CODE_INPUT, false)
                return //高频率执行检测
            }
            val telPhone = it.loginTelInput.text.toString()

            binding?.loginNext?.isClickable = false
            // A plain phone login first asks whether the number belongs to an invited beta user.
            // Invited users are flagged and sent to invite-code entry. Everyone else gets the SMS,
            // and an earlier sign-up's flag and invite code are cleared.
            // Invite and real-name flows skip this check. Real-name sends "real_name" as the SMS
            // type, and every other path sends "login".
            if (!isCheckInviteCode && !isRealName) {
                // Invited users leave for invite-code entry with their number and area; a null
                // result is handled like an uninvited user.
                viewModel.checkUserIsBeta(telPhone) { checkData ->
                    val user = checkData
                    if (user != null && user.invite) {
                        view.isClickable = true
                        // 设置内测用户
                        setUserIsBetaStatus()
                        present(InviteCodeInputFragment.newInstance(telPhone, it.phoneArea.text.toString()))
                    } else {
                        // clearAll empties the whole beta group, removing both the beta tag and
                        // any saved invite code before the login SMS is sent.
                        MMKV.mmkvWithID("MMKV_IS_BETA_USER_GROUP", MMKV.MULTI_PROCESS_MODE)?.clearAll()
                        viewModel.sendSms(telPhone, it.phoneArea.text.toString())
                    }
                }
            } else {
                viewModel.sendSms(
                    telPhone, it.phoneArea.text.toString(),
                    if (isRealName) "real_name" else "login"
                );
            }
        }
    }

    /**
     * 检验验证码
     */
    internal fun checkSms() {
        binding?.let {
            if (!isRealName) {
                UMTranceManager.instance.getMobAgent("login_ver_next")
            }
            val vertifyCode = it.loginInputCode.vertifyCode.toString()
            // The invite code is sent only when the beta tag is set; otherwise an empty string
            // goes to phoneLogin.
            val inviteCode = if (getUserIsBetaStatus()) {
                getInviteCode()
            } else {
                ""
            }
            // The real-name flow verifies the code on its own and does not log in; its result goes
            // to verifyPhoneCodeLiveData.
            if (isRealName) {
                viewModel.verifyPhoneCode(getPhone(), vertifyCode)
            } else {
                viewModel.phoneLogin(
                    getPhone(), vertifyCode, inviteCode, getAreaCode()
                )
            }
        }
    }

    /**
     * 选择手机号输入框
     */
    internal fun getPhone(): String {
        // Returns the argument number when checkPhoneIsBeta holds and the typed text otherwise;
        // getAreaCode chooses between the two area codes by the same rule.
        return (if (checkPhoneIsBeta()) mTelPhone else binding?.loginTelInput?.text).toString()
    }

    private fun getAreaCode(): String {
        return (if (checkPhoneIsBeta()) mAreaCode else binding?.phoneArea?.text).toString()
    }

    /**
     * 选择正确手机号
     */
    private fun checkPhoneIsBeta(): Boolean {
        // True in the invite flow when the field is empty, or whenever the typed text equals the
        // argument number. With no argument number and an empty field the test is "" == "", so
        // both sources give the same empty value.
        return if (isCheckInviteCode && binding?.loginTelInput?.text.toString()
                .isEmpty()
        ) {
            true
        } else {
            mTelPhone.toString() == binding?.loginTelInput?.text.toString()
        }
    }

    /**
     * 提示验证码发送失败
     */
    private fun handleErrorCode(errorCode: Int, send: Boolean, message: String? = "") {
        // send tells apart sending a code from checking one. Ban and already-bound errors show
        // dialogs titled for binding or login by mBindPhone; 100002 shows the server's message as
        // is; rate-limit and unknown errors pick their toast text by send.
        when (errorCode) {
            ShuoConst.CODE_SHUO_USER_FORBID -> {
                // 被封号
                loge("ShuoUser", "Login: $send: error: forbid")
                MessageDialog.show(
                    activity as AppCompatActivity,
                    if (mBindPhone) R.string.user_error_bindtitle else R.string.user_error_logintitle,
                    R.string.user_error_forbid, R.string.user_error_known, true
                ).setOnOkButtonClickListener { dialog, _ ->
                    dialog.doDismiss()
                    false
                }
            }
            100002 -> {
                showToast(message)
            }
            ShuoConst.CODE_SHUO_TEL_HAS_BINDED -> {
                // 手机号已绑定
                loge("ShuoUser", "Login: $send: error: 手机号已经被绑定")
                MessageDialog.show(
                    activity as AppCompatActivity,
                    if (mBindPhone) R.string.user_error_bindtitle else R.string.user_error_logintitle,
                    R.string.user_error_bindphone, R.string.user_error_known, true
                ).setOnOkButtonClickListener { dialog, _ ->
                    dialog.doDismiss()
                    false
                }
            }
            ShuoConst.CODE_SHUO_CODE_TOO_FREQUENTLY -> {
                loge("ShuoUser", "Login: $send: error: frequently")
                showToast(if (send) R.string.user_error_getcode_frequently else R.string.user_error_checkcode)
            }
            else -> {
                loge("ShuoUser", "Login: $send: error: unknown")
                showToast(if (send) R.string.user_error_getcode else R.string.user_error_checkcode)
            }
        }
    }

    /**
     * 获取邀请码
     */
    private fun getInviteCode(): String {
        // The group is opened in multi-process mode and shared with sendSms, getUserIsBetaStatus
        // and setUserIsBetaStatus, so the tag and the invite code are written and cleared together
        // with them.
        val configMMKV = MMKV.mmkvWithID("MMKV_IS_BETA_USER_GROUP", MMKV.MULTI_PROCESS_MODE)
        return configMMKV?.decodeString("REGISTER_INVITE_CODE", "") ?: ""
    }

    /**
     * 获取用户是否是内测用户
     * */
    private fun getUserIsBetaStatus(): Boolean {
        return MMKV.mmkvWithID(
            "MMKV_IS_BETA_USER_GROUP", MMKV.MULTI_PROCESS_MODE
        )?.decodeBool(
            "MMKV_IS_BETA_USER_TAG", false
        ) ?: false
    }

    /**
     * 设置用户是否是内测用户
     * */
    internal fun setUserIsBetaStatus() {
        MMKV.mmkvWithID(
            "MMKV_IS_BETA_USER_GROUP", MMKV.MULTI_PROCESS_MODE
        )?.encode(
            "MMKV_IS_BETA_USER_TAG", true
        )
    }

    /**
     * The invite flow always leaves the screen. From the code view it returns to number entry
     * without stopping the countdown, so Next reopens the code view until the countdown ends.
     */
    private fun handleBackClick() {
        when {
            isCheckInviteCode -> {
                activity?.onBackPressed()
                return
            }
            else -> when (mState) {
                PHONE_LOGIN, PHONE_BIND -> {
                    activity?.onBackPressed()
                }
                CODE_INPUT -> {
                    updateView(if (mBindPhone) PHONE_BIND else PHONE_LOGIN)
                }
            }
        }

    }

    /**
     * Returning false lets the host handle back, and true consumes it. The else branch is reached
     * only when mState holds a value other than the three constants.
     */
    override fun onBackPressed(): Boolean {
        if (isCheckInviteCode) return false
        return when (mState) {
            PHONE_LOGIN, PHONE_BIND -> false
            CODE_INPUT -> {
                updateView(if (mBindPhone) PHONE_BIND else PHONE_LOGIN)
                true
            }
            else -> {
                if (isRealName) {
                    popAll()
                    return false
                }
                super.onBackPressed()
            }
        }
    }

    override fun getStatusBarColor(): Int {
        return R.color.login_white_bg
    }

    override fun onPause() {
        super.onPause()
        hideKeyBoard()
    }

    /**
     * Only PHONE_LOGIN hides the keyboard from the number field; PHONE_BIND and CODE_INPUT both
     * hide it from the code input.
     */
    private fun hideKeyBoard() {
        binding?.apply {
            if (mState == PHONE_LOGIN) {
                loginTelInput.hideKeyBoardExt()
            } else {
                loginInputCode.hideKeyBoardExt()
            }
        }
    }

    override fun getStatusBarDarkFont(): Boolean {
        return true
    }

}
