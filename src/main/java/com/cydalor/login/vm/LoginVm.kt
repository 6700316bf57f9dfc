/*
 * Each public method starts one login-client request and returns at once. The private request
 * extension subscribes on the io scheduler and delivers the outcome on the main thread to a
 * callback object built with this view model. That callback object posts into the LiveData fields
 * below. cancellation_check alone goes through BaseViewModel.onRequest, with inline lambdas that
 * write logoffEntityLiveData themselves. No request is cancelled or merged here, so two calls in a
 * row deliver two results.
 */
package com.cydalor.login.vm

import androidx.lifecycle.MutableLiveData
import com.base.library.base.BaseResult
import com.base.library.base.BaseViewModel
import com.base.library.base.LiveData
import com.base.library.base.entity.BaseListEntity
import com.base.library.base.entity.FindFriendsEntity
import com.base.library.base.entity.LoginCheckUser
import com.base.library.base.entity.LoginEntity
import com.base.library.base.entity.LoginInviteCodeEntity
import com.base.library.base.entity.LogoffEntity
import com.base.library.base.entity.PhoneAreaListEntity
import com.base.library.base.entity.UpLoadAvatarEntity
import com.base.library.base.entity.UserEntity
import com.base.library.base.entity.UserLabelEntity
import com.base.library.net.ApiServiceManager
import com.base.library.net.HttpDefaultResult
import com.base.library.net.postSetValue
import com.base.library.util.ChannelUtil
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.io.File
import okhttp3.RequestBody

/**
 * 登录模块的 ViewModel：每个请求的结果由 login/vm 下对应的回调写进下面的 LiveData，
 * 成功为 LiveData(data)，失败为 LiveData(null, code, message)。
 */
class LoginVm : BaseViewModel() {

    /**
     * Each field holds only the latest wrapped response, so a new request's result replaces what
     * observers saw before; nothing here clears a field.
     */
    val sendSmsLiveData = MutableLiveData<LiveData<Any>>()
    val checkUserLiveData = MutableLiveData<LiveData<LoginCheckUser>>()
    val loginLiveData = MutableLiveData<LiveData<LoginEntity>>()
    val loginTokenLiveData = MutableLiveData<LiveData<LoginEntity>>()
    val checkBindSmsLiveData = MutableLiveData<LiveData<LoginEntity>>()
    val verifyPhoneCodeLiveData = MutableLiveData<LiveData<Any>>()
    val uploadAvatarLiveData = MutableLiveData<LiveData<UpLoadAvatarEntity>>()
    val changeUserInfoLiveData = MutableLiveData<LiveData<UserEntity>>()
    val labelLiveData = MutableLiveData<LiveData<MutableList<UserLabelEntity>>>()
    val phoneAreaListLiveData = MutableLiveData<LiveData<PhoneAreaListEntity>>()
    val checkInviteCodeLiveData = MutableLiveData<LiveData<LoginInviteCodeEntity>>()
    val contactsLiveData = MutableLiveData<LiveData<BaseListEntity<UserEntity>>>()
    val contactsLiveData2 = MutableLiveData<LiveData<FindFriendsEntity>>()
    val recommendLiveData = MutableLiveData<LiveData<BaseListEntity<AnchorI>>>()
    val logoffEntityLiveData = MutableLiveData<LiveData<LogoffEntity>>()

    /** 发送验证码，scene 为 "login" 或 "real_name" */
    fun sendSms(phone: String, areaCode: String, scene: String = "login") =
        ApiServiceManager.loginClient.sendSms(phone, scene, areaCode)
            .request(SendSmsResult(this, null, false, null, true, this, this))

    /** 是否内测用户，结果先交给 success，再写进 checkUserLiveData */
    fun checkUserIsBeta(phone: String, success: (LoginCheckUser?) -> Unit = CheckUserIsBetaAction) =
        ApiServiceManager.loginClient.checkUserIsBeta(phone)
            .request(CheckUserIsBetaCallback(this, null, false, null, true, this, success, this))

    /**
     * A null channel is sent as an empty string; inviteCode and areaCode are passed through
     * unchanged.
     */
    fun phoneLogin(phone: String, code: String, inviteCode: String, areaCode: String) =
        ApiServiceManager.loginClient.phoneLogin(phone, code, ChannelUtil.getUmengChannel() ?: "", inviteCode, areaCode)
            .request(LoginVmPhoneLoginResult(this, null, false, null, true, this, this))

    /** 用手机号和验证码换取 token（password 授权） */
    fun getToken(phone: String, code: String) =
        ApiServiceManager.loginClient.getToken(GRANT_TYPE, CLIENT_ID, CLIENT_SECRET, phone, code)
            .request(LoginVmGetTokenResult(this, null, false, null, true, this, this))

    /**
     * The code is sent under the named parameter password.
     */
    fun verifyPhoneCode(phone: String, code: String) =
        ApiServiceManager.loginClient.verifyPhoneCode(phone, password = code)
            .request(VerifyPhoneCodeResult(this, null, false, null, true, this, this))

    /** 实名认证，结果写进 verifyPhoneCodeLiveData */
    fun realNameVerify(idCard: String, realName: String, phone: String, area: String) =
        ApiServiceManager.loginClient.realNameVerify(idCard, realName, phone, area)
            .request(LoginVmRealNameVerifyResult(this, null, false, null, true, this, this))

    /**
     * Every avatar upload carries the fixed form fields type "pic", timelen "0" and cate
     * "portrait", plus the image as the multipart part named "file".
     */
    fun uploadAvatar(file: File) {
        val params = mutableMapOf<String, RequestBody?>(
            "type" to convertToRequestBody("pic"),
            "timelen" to convertToRequestBody("0"),
            "cate" to convertToRequestBody("portrait")
        )
        ApiServiceManager.loginClient.uploadAvatar(params, filesToMultipartBodyParts(file, "file"))
            .request(UploadAvatarResult(this, null, false, null, true, this, this))
    }

    /** 只发送不为 null 的字段；onSuccess 在服务端成功后、changeUserInfoLiveData 之前执行 */
    fun changeUserInfo(
        name: String? = null,
        portrait: String? = null,
        sex: String? = null,
        introduction: String? = null,
        label_id: String? = null,
        onSuccess: () -> Unit = ChangeUserInfoAction
    ) {
        // Only non-null arguments become form fields. Example: name = "A" sends name and
        // update_name_time "1", while sex = "1" alone sends only sex. With no arguments an empty
        // map is still sent.
        val params = mutableMapOf<String, RequestBody?>()
        mapOf(
            "name" to name, "update_name_time" to name?.let { "1" }, "portrait" to portrait, "sex" to sex,
            "one_sentence_introduction" to introduction, "label_id" to label_id
        ).forEach { (key, value) -> if (value != null) params[key] = convertToRequestBody(value) }
        // onSuccess is handed to the callback object together with this view model. The existing
        // comment gives its order.
        ApiServiceManager.loginClient.changeUserInfo(params)
            .request(ChangeUserInfoCallback(this, null, false, null, true, this, onSuccess, this))
    }

    fun getUserLabelList() =
        ApiServiceManager.loginClient.getUserLabels()
            .request(LoginVmGetUserLabelListResult(this, null, false, null, true, this, this))

    fun getAreaList() =
        ApiServiceManager.loginClient.phoneArea()
            .request(GetAreaListCallback(this, null, false, null, true, this, this))

    fun checkInviteCode(code: String) =
        ApiServiceManager.loginClient.checkInviteCode(code)
            .request(CheckInviteCodeCallback(this, null, false, null, true, this, this))

    /** 可能认识的人；contacts 为空表示未授权通讯录 */
    fun getRecommendContacts(contacts: String) =
        ApiServiceManager.loginClient.getRecommendContacts(contacts, contacts_auth = if (contacts.isEmpty()) 2 else 1)
            .request(GetRecommendContactsCallback(this, null, false, null, true, this, this))

    /**
     * A null contacts string is sent as an empty string.
     */
    fun regcontacts(contacts: String?) =
        ApiServiceManager.loginClient.regcontacts(contacts ?: "")
            .request(RegContactsResult(this, null, false, null, true, this, this))

    fun recommend() =
        ApiServiceManager.loginClient.recommend()
            .request(LoginVmRecommendResult(this, null, false, null, true, this, this))

    /** 注销检测 */
    fun cancellation_check() =
        onRequest(
            success = { logoffEntityLiveData.postSetValue(LiveData(it)) },
            failed = { code, msg -> logoffEntityLiveData.postSetValue(LiveData(null, code, msg ?: "")) }
        ) { ApiServiceManager.loginClient.cancellation_check() }

    /** 请求在 io 线程执行，结果在主线程交给回调（回调按 Any 接收数据） */
    @Suppress("UNCHECKED_CAST")
    private fun <T> Observable<out BaseResult<*>>.request(result: HttpDefaultResult<T>) {
        (this as Observable<BaseResult<T>>).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(result)
    }

    /**
     * These constants feed getToken's password grant.
     */
    companion object {
        /**
         * Sent as the grant type, together with CLIENT_ID and CLIENT_SECRET, on every getToken
         * call.
         */
        private const val GRANT_TYPE = "password"
        private const val CLIENT_ID = 2
        /**
         * Read at class initialization from the app module's BuildConfig, not from this module.
         */
        private val CLIENT_SECRET: String = com.sylelio.ruzuo.BuildConfig.APP_SECRET_KEY
    }
}
