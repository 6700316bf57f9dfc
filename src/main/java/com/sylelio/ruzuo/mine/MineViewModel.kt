/*
 * Sends profile, follow, contact, official-account, update-check and interest requests and hands
 * each result to the view layer. Every method except checkUpdate builds its request through
 * ApiServiceManager, applies RxUtil.schedule(), and subscribes an HttpDefaultResult. Its
 * onSuccess, onError and filterCode callbacks wrap the outcome in the base LiveData holder and
 * post it to the one MutableLiveData field that method owns. checkUpdate instead reports through
 * defUI, toast and the EVENT_UPDATE bus key. Every subscription's Disposable goes into the same
 * shared list. The methods share no other state, so they can be called in any order.
 */
package com.sylelio.ruzuo.mine

import android.Manifest
import android.content.pm.PackageManager
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.MutableLiveData
import com.base.library.BaseApplication
import com.base.library.base.BaseViewModel
import com.base.library.base.LiveData
import com.base.library.base.entity.AppUpdateEntity
import com.base.library.base.entity.BaseListEntity
import com.base.library.base.entity.FollowLabelEntity
import com.base.library.base.entity.InterestEntityResp
import com.base.library.base.entity.MineCommFollow
import com.base.library.base.entity.OfficalInfoEntity
import com.base.library.base.entity.ResponseBaseLevel
import com.base.library.base.entity.ResponseUserEntity
import com.base.library.base.entity.UpLoadAvatarEntity
import com.base.library.base.entity.UserEntity
import com.base.library.event.Message
import com.base.library.net.ApiServiceManager
import com.base.library.net.HttpDefaultResult
import com.base.library.net.postSetValue
import com.base.library.net.utils.CacheUtil
import com.base.library.util.ChannelUtil
import com.base.library.util.RxUtil
import com.base.library.util.putExt
import com.base.library.util.toast
import com.base.library.vm.ResultError
import com.jeremyliao.liveeventbus.LiveEventBus
import com.sylelio.ruzuo.BuildConfig
import io.reactivex.disposables.Disposable
import java.io.File
import okhttp3.RequestBody

/**
 * Each field holds the last result posted by its method, as a LiveData wrapper. Success is built
 * with one argument, the body. Failure is built as null data plus a code and a message.
 * Overlapping calls of one method end with whichever response arrived last, because each callback
 * posts to the same field. Observers should read the code as well as the data, since a success
 * with a null body also carries null data.
 */
class MineViewModel : BaseViewModel() {

    //userinfo
    val mimeInfoLiveData = MutableLiveData<LiveData<ResponseUserEntity>>()

    //changeUserInfoLiveData
    val changeUserInfoLiveData = MutableLiveData<LiveData<UserEntity>>()

    //头像
    val uploadAvatarLiveData = MutableLiveData<LiveData<UpLoadAvatarEntity>>()

    //follows
    val followsLiveData = MutableLiveData<LiveData<BaseListEntity<UserEntity>>>()

    //contacts
    val contactsLiveData = MutableLiveData<LiveData<List<UserEntity>>>()

    //follows_labels
    val followsLabelsLiveData = MutableLiveData<LiveData<FollowLabelEntity>>()

    //followUser
    val followUserLiveData = MutableLiveData<LiveData<Any?>>()

    /**
     * Set by userRegisterOffical(). On success it receives a fresh Any() instead of the
     * ResponseBaseLevel body, so a non-null value is only a completion signal. Failures carry null
     * with a code and a message.
     */
    val officalUserLiveData = MutableLiveData<LiveData<Any>>()

    /**
     * Set only by officalInfo(). formalText() decodes the same OfficalInfoEntity type but posts to
     * its own field below, so the two results never overwrite each other.
     */
    val officalInfoLIveData = MutableLiveData<LiveData<OfficalInfoEntity>>()

    /**
     * Set only by formalText(), with the same wrapper rules as the other fields.
     */
    val officalInfoLIveData2 = MutableLiveData<LiveData<OfficalInfoEntity>>()

    /**
     * Set by getCommFollow() with the MineCommFollow body for the target_id that was sent.
     */
    val commFollowLiveData = MutableLiveData<LiveData<MineCommFollow>>()

    /**
     * Set by getInterestList(). That method's request type changes when the target is the cached
     * current user.
     */
    val interestListLiveData = MutableLiveData<LiveData<InterestEntityResp>>()

    /**
     * Set by getMineFollowInterestList(). It shares the InterestEntityResp type with
     * interestListLiveData but not the field, so both lists can be observed at once without
     * mixing.
     */
    val mineFollowInterestList = MutableLiveData<LiveData<InterestEntityResp>>()

    /**
     * 获取用户信息
     */
    fun userDetailInfo(
        userId: String
    ) {
        // These four locals pick the callbacks' path, and every method below starts with the same
        // four. With useDefUI false, each callback takes the branch that posts to this method's
        // field. With btn and liveData null, their safe calls have no effect. isShowNetError is
        // read only inside the useDefUI branch.
        val useDefUI = false
        val liveData: MutableLiveData<Any?>? = null
        val btn: View? = null
        val isShowNetError = true
        // userId is forwarded unchanged and nothing here checks it. subscribe starts the request
        // and delivers the response to the callbacks below.
        ApiServiceManager.mimeClient.userDetailInfo(userId)
            .compose(RxUtil.schedule())
            .subscribe(object : HttpDefaultResult<ResponseUserEntity>() {
                override fun onSuccess(t: ResponseUserEntity?) {
                    btn?.isEnabled = true
                    if (useDefUI) {
                        defUI.dismissDialog.call()
                        liveData?.value = t
                    } else {
                        // The one-argument wrapper is the success form. A null body still produces
                        // LiveData(null), so a null payload alone does not mean the call failed.
                        mimeInfoLiveData.postSetValue(LiveData(t))
                    }
                }

                // super.onError runs the base handling first. After that, the code and message
                // from onError are posted with null data.
                override fun onError(code: Int, msg: String?) {
                    super.onError(code, msg)
                    btn?.isEnabled = true
                    if (useDefUI) {
                        defUI.dismissDialog.call()
                        if (isShowNetError) {
                            defUI.netError.postSetValue(msg)
                        }
                    } else {
                        mimeInfoLiveData.postSetValue(LiveData(null, code, msg))
                    }
                }

                // A non-null ResultError has its code and msg forwarded. Its error part is used
                // only in the useDefUI branch.
                override fun filterCode(resultError: ResultError?) {
                    btn?.isEnabled = true
                    if (resultError != null) {
                        if (useDefUI) {
                            defUI.dismissDialog.call()
                            defUI.msgEvent.postSetValue(Message(resultError.code, resultError.msg, resultError.error))
                            return
                        }
                        mimeInfoLiveData.postSetValue(LiveData(null, resultError.code, resultError.msg))
                    } else {
                        // A null ResultError still posts a failure, with the fixed code -2 and the
                        // text "unknown error". An observer therefore gets a value on every
                        // outcome path.
                        mimeInfoLiveData.postSetValue(LiveData(null, -2, "unknown error"))
                    }
                }

                // d is added only when non-null. The list is shared by all methods here, so it
                // gathers the subscription of each request this view model starts.
                override fun disposable(d: Disposable?) {
                    d?.let { list.add(it) }
                }
            })
    }

    /**
     * Every field parameter defaults to null, and only non-null values reach the request. For
     * example, changeUserInfo(sex = "1") sends just sex and update_name_time. success is invoked
     * only on the success path and never from onError or filterCode.
     */
    fun changeUserInfo(
        name: String? = null,//String    否   用户名
        portrait: String? = null,//String    否   头像地址
        sex: String? = null,//String    否   性别
        introduce: String? = null,//String    否   个人简介
        one_sentence_introduction: String? = null,//String    否   一句话介绍
        position: String? = null,//String    否   工作
        university: String? = null,//String    否   学校
        live: String? = null,//String    否   居住地
        label_id: String? = null,//String    否   标签ID  多个以逗号分割
        industry: String? = null,//String    否   行业ID
        birthday: String? = null,

        success: () -> Unit = {}
    ) {
        val useDefUI = false
        val liveData: MutableLiveData<Any?>? = null
        val btn: View? = null
        val isShowNetError = true
        // update_name_time is a literal "1", so it is sent on every call, even when name is null.
        // Whatever putExt does with null values, the loop below drops them before the request is
        // built.
        val params = mutableMapOf<String, String?>().apply {
            putExt("name", name)
            putExt("update_name_time", "1")
            putExt("portrait", portrait)
            putExt("sex", sex)
            putExt("introduce", introduce)
            putExt("one_sentence_introduction", one_sentence_introduction)

            putExt("position", position)
            putExt("university", university)
            putExt("live", live)
            putExt("label_id", label_id)
            putExt("industry", industry)
            putExt("birthday", birthday)
        }

        // wrap every non-null value as a request body
        val requestBodyMap = mutableMapOf<String, RequestBody?>()
        // Each key's value is looked up again and null values are skipped. Absent fields are
        // therefore left out of the request rather than sent empty.
        for (key in params.keys) {
            val value = params[key]
            if (value != null) {
                // Each kept string becomes one RequestBody under its original key. The map is
                // built fresh on each call, so nothing from an earlier call carries over.
                requestBodyMap[key] = convertToRequestBody(value)
            }
        }

        // The request goes through loginClient, unlike the profile reads, which use mimeClient.
        ApiServiceManager.loginClient.changeUserInfo(requestBodyMap)
            .compose(RxUtil.schedule())
            .subscribe(object : HttpDefaultResult<UserEntity>() {
                override fun onSuccess(t: UserEntity?) {
                    btn?.isEnabled = true
                    if (useDefUI) {
                        defUI.dismissDialog.call()
                        liveData?.value = t
                    } else {
                        // success() runs before the result is handed to changeUserInfoLiveData, so
                        // any work the caller does in it is in place first. The UserEntity from
                        // the response is posted unchanged.
                        success()
                        changeUserInfoLiveData.postSetValue(LiveData(t))
                    }
                }

                override fun onError(code: Int, msg: String?) {
                    super.onError(code, msg)
                    btn?.isEnabled = true
                    if (useDefUI) {
                        defUI.dismissDialog.call()
                        if (isShowNetError) {
                            defUI.netError.postSetValue(msg)
                        }
                    } else {
                        changeUserInfoLiveData.postSetValue(LiveData(null, code, msg))
                    }
                }

                override fun filterCode(resultError: ResultError?) {
                    btn?.isEnabled = true
                    if (resultError != null) {
                        if (useDefUI) {
                            defUI.dismissDialog.call()
                            defUI.msgEvent.postSetValue(Message(resultError.code, resultError.msg, resultError.error))
                            return
                        }
                        changeUserInfoLiveData.postSetValue(LiveData(null, resultError.code, resultError.msg))
                    } else {
                        changeUserInfoLiveData.postSetValue(LiveData(null, -2, "unknown error"))
                    }
                }

                override fun disposable(d: Disposable?) {
                    d?.let { list.add(it) }
                }
            })
    }

    fun uploadAvatar(
        file: File
    ) {
        val useDefUI = false
        val liveData: MutableLiveData<Any?>? = null
        val btn: View? = null
        val isShowNetError = true
        // The three form fields are fixed literals, so all of them pass the null check and are
        // sent with every avatar upload. linkedMapOf keeps them in the order they are written.
        val fields = linkedMapOf(
            "type" to "pic",
            "timelen" to "0",
            "cate" to "portrait"
        )
        // wrap every non-null value as a request body
        val params = mutableMapOf<String, RequestBody?>()
        // This loop uses the same null-skipping wrapping as changeUserInfo. Since no value here
        // can be null, it always yields exactly three RequestBody entries.
        for (key in fields.keys) {
            val value = fields[key]
            if (value != null) {
                params[key] = convertToRequestBody(value)
            }
        }
        // file is passed through filesToMultipartBodyParts under the name "file" and sent next to
        // the three fields. This method does not call changeUserInfo, so putting the returned
        // address on the profile takes a separate call.
        ApiServiceManager.loginClient.uploadAvatar(params, filesToMultipartBodyParts(file, "file"))
            .compose(RxUtil.schedule())
            .subscribe(object : HttpDefaultResult<UpLoadAvatarEntity>() {
                override fun onSuccess(t: UpLoadAvatarEntity?) {
                    btn?.isEnabled = true
                    if (useDefUI) {
                        defUI.dismissDialog.call()
                        liveData?.value = t
                    } else {
                        // The UpLoadAvatarEntity body is posted as received. Reading the uploaded
                        // file's address from it is left to the observer.
                        uploadAvatarLiveData.postSetValue(LiveData(t))
                    }
                }

                override fun onError(code: Int, msg: String?) {
                    super.onError(code, msg)
                    btn?.isEnabled = true
                    if (useDefUI) {
                        defUI.dismissDialog.call()
                        if (isShowNetError) {
                            defUI.netError.postSetValue(msg)
                        }
                    } else {
                        uploadAvatarLiveData.postSetValue(LiveData(null, code, msg))
                    }
                }

                override fun filterCode(resultError: ResultError?) {
                    btn?.isEnabled = true
                    if (resultError != null) {
                        if (useDefUI) {
                            defUI.dismissDialog.call()
                            defUI.msgEvent.postSetValue(Message(resultError.code, resultError.msg, resultError.error))
                            return
                        }
                        uploadAvatarLiveData.postSetValue(LiveData(null, resultError.code, resultError.msg))
                    } else {
                        uploadAvatarLiveData.postSetValue(LiveData(null, -2, "unknown error"))
                    }
                }

                override fun disposable(d: Disposable?) {
                    d?.let { list.add(it) }
                }
            })
    }

    /**
     * 获取好友
     * type	String	是	关注类型 1 我关注的  2 关注我的
     * page	String	是	页数
     * page_size	String	是	条数
     * target_id	String	是	用户编号
     */
    fun getFollowsOrFansContent(
        type: String,
        page: Int,
        pagesize: Int = 20,
        target_id: String = ""
    ) {
        val useDefUI = false
        val liveData: MutableLiveData<Any?>? = null
        val btn: View? = null
        val isShowNetError = true
        // Arguments are sent in the order type, page, pagesize, target_id. With the defaults,
        // getFollowsOrFansContent("1", 1) asks for page 1 of the type-1 list, with 20 per page and
        // an empty target_id.
        ApiServiceManager.mimeClient.getFollowsOrFansContent(type, page, pagesize, target_id)
            .compose(RxUtil.schedule())
            .subscribe(object : HttpDefaultResult<BaseListEntity<UserEntity>>() {
                override fun onSuccess(t: BaseListEntity<UserEntity>?) {
                    btn?.isEnabled = true
                    if (useDefUI) {
                        defUI.dismissDialog.call()
                        liveData?.value = t
                    } else {
                        // The whole BaseListEntity is posted here. getRecommendContacts, by
                        // contrast, posts only its data list.
                        followsLiveData.postSetValue(LiveData(t))
                    }
                }

                override fun onError(code: Int, msg: String?) {
                    super.onError(code, msg)
                    btn?.isEnabled = true
                    if (useDefUI) {
                        defUI.dismissDialog.call()
                        if (isShowNetError) {
                            defUI.netError.postSetValue(msg)
                        }
                    } else {
                        followsLiveData.postSetValue(LiveData(null, code, msg))
                    }
                }

                override fun filterCode(resultError: ResultError?) {
                    btn?.isEnabled = true
                    if (resultError != null) {
                        if (useDefUI) {
                            defUI.dismissDialog.call()
                            defUI.msgEvent.postSetValue(Message(resultError.code, resultError.msg, resultError.error))
                            return
                        }
                        followsLiveData.postSetValue(LiveData(null, resultError.code, resultError.msg))
                    } else {
                        followsLiveData.postSetValue(LiveData(null, -2, "unknown error"))
                    }
                }

                override fun disposable(d: Disposable?) {
                    d?.let { list.add(it) }
                }
            })
    }


    //获取推荐的通讯录好友
    fun getRecommendContacts(
        type: Int = 2
    ) {
        // The permission is read once, when the method is called. It gives contacts_auth 1 if
        // READ_CONTACTS is granted and 2 otherwise. A grant made while the request is running only
        // shows up on the next call.
        val granted = ContextCompat.checkSelfPermission(
            BaseApplication.mApplication,
            Manifest.permission.READ_CONTACTS
        ) == PackageManager.PERMISSION_GRANTED
        val useDefUI = false
        val liveData: MutableLiveData<Any?>? = null
        val btn: View? = null
        val isShowNetError = true
        // The first argument is always the empty string. Example: with READ_CONTACTS granted and
        // the default type, the request carries type 2 and contacts_auth 1.
        ApiServiceManager.loginClient.getRecommendContacts("", type = type, contacts_auth = if (granted) 1 else 2)
            .compose(RxUtil.schedule())
            .subscribe(object : HttpDefaultResult<BaseListEntity<UserEntity>>() {
                override fun onSuccess(t: BaseListEntity<UserEntity>?) {
                    btn?.isEnabled = true
                    if (useDefUI) {
                        defUI.dismissDialog.call()
                        liveData?.value = t
                    } else {
                        // Only t?.data is posted, so the field's type is a plain List<UserEntity>
                        // and the rest of the BaseListEntity is dropped. A null body gives a
                        // success value whose data is null.
                        contactsLiveData.postSetValue(LiveData(t?.data))
                    }
                }

                override fun onError(code: Int, msg: String?) {
                    super.onError(code, msg)
                    btn?.isEnabled = true
                    if (useDefUI) {
                        defUI.dismissDialog.call()
                        if (isShowNetError) {
                            defUI.netError.postSetValue(msg)
                        }
                    } else {
                        contactsLiveData.postSetValue(LiveData(null, code, msg))
                    }
                }

                override fun filterCode(resultError: ResultError?) {
                    btn?.isEnabled = true
                    if (resultError != null) {
                        if (useDefUI) {
                            defUI.dismissDialog.call()
                            defUI.msgEvent.postSetValue(Message(resultError.code, resultError.msg, resultError.error))
                            return
                        }
                        contactsLiveData.postSetValue(LiveData(null, resultError.code, resultError.msg))
                    } else {
                        contactsLiveData.postSetValue(LiveData(null, -2, "unknown error"))
                    }
                }

                override fun disposable(d: Disposable?) {
                    d?.let { list.add(it) }
                }
            })
    }


    fun getFollowsLabels(
        uid: String = ""
    ) {
        val useDefUI = false
        val liveData: MutableLiveData<Any?>? = null
        val btn: View? = null
        val isShowNetError = true
        // uid defaults to the empty string and is forwarded unchanged. The code makes no choice
        // here between the current user and others.
        ApiServiceManager.mimeClient.getFollowsLabels(uid)
            .compose(RxUtil.schedule())
            .subscribe(object : HttpDefaultResult<FollowLabelEntity>() {
                override fun onSuccess(t: FollowLabelEntity?) {
                    btn?.isEnabled = true
                    if (useDefUI) {
                        defUI.dismissDialog.call()
                        liveData?.value = t
                    } else {
                        followsLabelsLiveData.postSetValue(LiveData(t))
                    }
                }

                override fun onError(code: Int, msg: String?) {
                    super.onError(code, msg)
                    btn?.isEnabled = true
                    if (useDefUI) {
                        defUI.dismissDialog.call()
                        if (isShowNetError) {
                            defUI.netError.postSetValue(msg)
                        }
                    } else {
                        followsLabelsLiveData.postSetValue(LiveData(null, code, msg))
                    }
                }

                override fun filterCode(resultError: ResultError?) {
                    btn?.isEnabled = true
                    if (resultError != null) {
                        if (useDefUI) {
                            defUI.dismissDialog.call()
                            defUI.msgEvent.postSetValue(Message(resultError.code, resultError.msg, resultError.error))
                            return
                        }
                        followsLabelsLiveData.postSetValue(LiveData(null, resultError.code, resultError.msg))
                    } else {
                        followsLabelsLiveData.postSetValue(LiveData(null, -2, "unknown error"))
                    }
                }

                override fun disposable(d: Disposable?) {
                    d?.let { list.add(it) }
                }
            })
    }


    //关注
    fun followUser(
        userEntity: UserEntity
    ) {
        val useDefUI = false
        val liveData: MutableLiveData<Any?>? = null
        val btn: View? = null
        val isShowNetError = true
        // The request code comes from userEntity.getFollowRequestCode(), so the caller must have set it
        // on the entity first. user_id is sent as its string form.
        ApiServiceManager.client.onFollowUser(userEntity.getFollowRequestCode(), userEntity.user_id.toString())
            .compose(RxUtil.schedule())
            .subscribe(object : HttpDefaultResult<BaseListEntity<UserEntity>>() {
                // The response is declared as BaseListEntity<UserEntity>, but its body is never
                // read.
                override fun onSuccess(t: BaseListEntity<UserEntity>?) {
                    btn?.isEnabled = true
                    if (useDefUI) {
                        defUI.dismissDialog.call()
                        liveData?.value = t
                    } else {
                        // Success posts a fresh Any(), so observers can only tell that the follow
                        // request went through. The request code and user_id that were sent are
                        // not part of the posted value.
                        followUserLiveData.postSetValue(LiveData(Any()))
                    }
                }

                override fun onError(code: Int, msg: String?) {
                    super.onError(code, msg)
                    btn?.isEnabled = true
                    if (useDefUI) {
                        defUI.dismissDialog.call()
                        if (isShowNetError) {
                            defUI.netError.postSetValue(msg)
                        }
                    } else {
                        followUserLiveData.postSetValue(LiveData(null, code, msg))
                    }
                }

                override fun filterCode(resultError: ResultError?) {
                    btn?.isEnabled = true
                    if (resultError != null) {
                        if (useDefUI) {
                            defUI.dismissDialog.call()
                            defUI.msgEvent.postSetValue(Message(resultError.code, resultError.msg, resultError.error))
                            return
                        }
                        followUserLiveData.postSetValue(LiveData(null, resultError.code, resultError.msg))
                    } else {
                        followUserLiveData.postSetValue(LiveData(null, -2, "unknown error"))
                    }
                }

                override fun disposable(d: Disposable?) {
                    d?.let { list.add(it) }
                }
            })
    }

    fun userRegisterOffical(
        codeArg: String
    ) {
        val useDefUI = false
        val liveData: MutableLiveData<Any?>? = null
        val btn: View? = null
        val isShowNetError = true
        // codeArg is the only request argument and is forwarded unchanged.
        ApiServiceManager.mimeClient.userRegisterOffical(codeArg)
            .compose(RxUtil.schedule())
            .subscribe(object : HttpDefaultResult<ResponseBaseLevel>() {
                override fun onSuccess(t: ResponseBaseLevel?) {
                    btn?.isEnabled = true
                    if (useDefUI) {
                        defUI.dismissDialog.call()
                        liveData?.value = t
                    } else {
                        // The ResponseBaseLevel body is discarded, and only the Any() completion
                        // signal reaches officalUserLiveData.
                        officalUserLiveData.postSetValue(LiveData(Any()))
                    }
                }

                override fun onError(code: Int, msg: String?) {
                    super.onError(code, msg)
                    btn?.isEnabled = true
                    if (useDefUI) {
                        defUI.dismissDialog.call()
                        if (isShowNetError) {
                            defUI.netError.postSetValue(msg)
                        }
                    } else {
                        officalUserLiveData.postSetValue(LiveData(null, code, msg))
                    }
                }

                override fun filterCode(resultError: ResultError?) {
                    btn?.isEnabled = true
                    if (resultError != null) {
                        if (useDefUI) {
                            defUI.dismissDialog.call()
                            defUI.msgEvent.postSetValue(Message(resultError.code, resultError.msg, resultError.error))
                            return
                        }
                        officalUserLiveData.postSetValue(LiveData(null, resultError.code, resultError.msg))
                    } else {
                        officalUserLiveData.postSetValue(LiveData(null, -2, "unknown error"))
                    }
                }

                override fun disposable(d: Disposable?) {
                    d?.let { list.add(it) }
                }
            })
    }

    fun officalInfo() {
        val useDefUI = false
        val liveData: MutableLiveData<Any?>? = null
        val btn: View? = null
        val isShowNetError = true
        // Takes no arguments. The result goes only to officalInfoLIveData.
        ApiServiceManager.mimeClient.officalInfo()
            .compose(RxUtil.schedule())
            .subscribe(object : HttpDefaultResult<OfficalInfoEntity>() {
                override fun onSuccess(t: OfficalInfoEntity?) {
                    btn?.isEnabled = true
                    if (useDefUI) {
                        defUI.dismissDialog.call()
                        liveData?.value = t
                    } else {
                        officalInfoLIveData.postSetValue(LiveData(t))
                    }
                }

                override fun onError(code: Int, msg: String?) {
                    super.onError(code, msg)
                    btn?.isEnabled = true
                    if (useDefUI) {
                        defUI.dismissDialog.call()
                        if (isShowNetError) {
                            defUI.netError.postSetValue(msg)
                        }
                    } else {
                        officalInfoLIveData.postSetValue(LiveData(null, code, msg))
                    }
                }

                override fun filterCode(resultError: ResultError?) {
                    btn?.isEnabled = true
                    if (resultError != null) {
                        if (useDefUI) {
                            defUI.dismissDialog.call()
                            defUI.msgEvent.postSetValue(Message(resultError.code, resultError.msg, resultError.error))
                            return
                        }
                        officalInfoLIveData.postSetValue(LiveData(null, resultError.code, resultError.msg))
                    } else {
                        officalInfoLIveData.postSetValue(LiveData(null, -2, "unknown error"))
                    }
                }

                override fun disposable(d: Disposable?) {
                    d?.let { list.add(it) }
                }
            })
    }

    fun formalText() {
        val useDefUI = false
        val liveData: MutableLiveData<Any?>? = null
        val btn: View? = null
        val isShowNetError = true
        // Calls a different mimeClient endpoint from officalInfo but decodes the same
        // OfficalInfoEntity type.
        ApiServiceManager.mimeClient.formalText()
            .compose(RxUtil.schedule())
            .subscribe(object : HttpDefaultResult<OfficalInfoEntity>() {
                override fun onSuccess(t: OfficalInfoEntity?) {
                    btn?.isEnabled = true
                    if (useDefUI) {
                        defUI.dismissDialog.call()
                        liveData?.value = t
                    } else {
                        // Posting to officalInfoLIveData2 keeps this result apart from
                        // officalInfo's, even though both values have the same type.
                        officalInfoLIveData2.postSetValue(LiveData(t))
                    }
                }

                override fun onError(code: Int, msg: String?) {
                    super.onError(code, msg)
                    btn?.isEnabled = true
                    if (useDefUI) {
                        defUI.dismissDialog.call()
                        if (isShowNetError) {
                            defUI.netError.postSetValue(msg)
                        }
                    } else {
                        officalInfoLIveData2.postSetValue(LiveData(null, code, msg))
                    }
                }

                override fun filterCode(resultError: ResultError?) {
                    btn?.isEnabled = true
                    if (resultError != null) {
                        if (useDefUI) {
                            defUI.dismissDialog.call()
                            defUI.msgEvent.postSetValue(Message(resultError.code, resultError.msg, resultError.error))
                            return
                        }
                        officalInfoLIveData2.postSetValue(LiveData(null, resultError.code, resultError.msg))
                    } else {
                        officalInfoLIveData2.postSetValue(LiveData(null, -2, "unknown error"))
                    }
                }

                override fun disposable(d: Disposable?) {
                    d?.let { list.add(it) }
                }
            })
    }


    fun checkUpdate() {
        val useDefUI = false
        val liveData: MutableLiveData<Any?>? = null
        val btn: View? = null
        val isShowNetError = true
        // The version sent is the installed build's version name. The channel comes from
        // ChannelUtil.getUmengChannel().
        ApiServiceManager.homeClient.checkUpdate(ChannelUtil.getUmengChannel(), BuildConfig.VERSION_NAME).compose(RxUtil.schedule()).subscribe(object : HttpDefaultResult<AppUpdateEntity>() {
            override fun onSuccess(t: AppUpdateEntity?) {
                btn?.isEnabled = true
                if (useDefUI) {
                    defUI.dismissDialog.call()
                    liveData?.value = t
                } else {
                    // The caller's progress closes first. No update data means the installed
                    // version is the latest (msgEvent). Otherwise dialog and is_push are set before
                    // posting, so every receiver of EVENT_UPDATE gets them already set.
                    defUI.dismissDialog.call()
                    if (t == null || t.isEmpty()) {
                        // A null or empty update reaches no LiveData field. It is reported as a
                        // defUI message with code 100000, and the return skips the bus post.
                        defUI.msgEvent.postSetValue(Message(100000, "当前已是最新版本"))
                        return
                    }
                    // These values overwrite whatever the server sent in dialog and is_push on the
                    // received entity.
                    t.dialog = true
                    t.is_push = 1
                    // The entity is posted on the LiveEventBus key "EVENT_UPDATE" rather than a
                    // field of this class, so every subscriber to that key receives it.
                    LiveEventBus.get<Any>("EVENT_UPDATE").post(t)
                }
            }

            override fun onError(code: Int, msg: String?) {
                super.onError(code, msg)
                btn?.isEnabled = true
                if (useDefUI) {
                    defUI.dismissDialog.call()
                    if (isShowNetError) {
                        defUI.netError.postSetValue(msg)
                    }
                } else {
                    // This request has no LiveData field, so transport errors close the caller's
                    // progress and are shown only as a toast.
                    defUI.dismissDialog.call()
                    toast(msg)
                }
            }

            override fun filterCode(resultError: ResultError?) {
                btn?.isEnabled = true
                // In checkUpdate a filterCode result is not posted to any field. The text shown is
                // resultError.msg, or "unknown error" when resultError is null.
                val msg = if (resultError != null) {
                    if (useDefUI) {
                        defUI.dismissDialog.call()
                        defUI.msgEvent.postSetValue(Message(resultError.code, resultError.msg, resultError.error))
                        return
                    }
                    resultError.msg
                } else {
                    "unknown error"
                }
                // dismissDialog runs before the toast on this path as well, so the caller's
                // progress is closed whichever way the update check ends without a useDefUI
                // return.
                defUI.dismissDialog.call()
                toast(msg)
            }

            override fun disposable(d: Disposable?) {
                d?.let { list.add(it) }
            }
        })
    }

    fun getCommFollow(
        target_id: String = ""
    ) {
        val useDefUI = false
        val liveData: MutableLiveData<Any?>? = null
        val btn: View? = null
        val isShowNetError = true
        // target_id defaults to the empty string and is sent unchanged.
        ApiServiceManager.mimeClient.getCommFollow(target_id)
            .compose(RxUtil.schedule())
            .subscribe(object : HttpDefaultResult<MineCommFollow>() {
                override fun onSuccess(t: MineCommFollow?) {
                    btn?.isEnabled = true
                    if (useDefUI) {
                        defUI.dismissDialog.call()
                        liveData?.value = t
                    } else {
                        commFollowLiveData.postSetValue(LiveData<MineCommFollow>(t))
                    }
                }

                override fun onError(code: Int, msg: String?) {
                    super.onError(code, msg)
                    btn?.isEnabled = true
                    if (useDefUI) {
                        defUI.dismissDialog.call()
                        if (isShowNetError) {
                            defUI.netError.postSetValue(msg)
                        }
                    } else {
                        commFollowLiveData.postSetValue(LiveData<MineCommFollow>(null, code, msg))
                    }
                }

                override fun filterCode(resultError: ResultError?) {
                    btn?.isEnabled = true
                    if (resultError != null) {
                        if (useDefUI) {
                            defUI.dismissDialog.call()
                            defUI.msgEvent.postSetValue(Message(resultError.code, resultError.msg, resultError.error))
                            return
                        }
                        commFollowLiveData.postSetValue(LiveData<MineCommFollow>(null, resultError.code, resultError.msg))
                    } else {
                        commFollowLiveData.postSetValue(LiveData<MineCommFollow>(null, -2, "unknown error"))
                    }
                }

                override fun disposable(d: Disposable?) {
                    d?.let { list.add(it) }
                }
            })
    }

    fun getInterestList(
        page_id: String,
        target_id: String,
    ) {
        // type is "2" only when the cached user's id, as a string, equals target_id. Otherwise it
        // is the empty string. Example: cached user_id 42 with target_id "42" gives "2", and
        // target_id "43" gives "". When no user is cached, the left side is null and the result is
        // "".
        val type = if (CacheUtil.getUser()?.user_id?.toString() == target_id) "2" else ""
        val useDefUI = false
        val liveData: MutableLiveData<Any?>? = null
        val btn: View? = null
        val isShowNetError = true
        // page_id, the derived type and target_id are sent in that order.
        ApiServiceManager.mimeClient.getInterestList(page_id, type, target_id)
            .compose(RxUtil.schedule())
            .subscribe(object : HttpDefaultResult<InterestEntityResp>() {
                override fun onSuccess(t: InterestEntityResp?) {
                    btn?.isEnabled = true
                    if (useDefUI) {
                        defUI.dismissDialog.call()
                        liveData?.value = t
                    } else {
                        // The InterestEntityResp body is posted whole. Subsequent pages replace
                        // the field's value and are not appended to it here.
                        interestListLiveData.postSetValue(LiveData(t))
                    }
                }

                override fun onError(code: Int, msg: String?) {
                    super.onError(code, msg)
                    btn?.isEnabled = true
                    if (useDefUI) {
                        defUI.dismissDialog.call()
                        if (isShowNetError) {
                            defUI.netError.postSetValue(msg)
                        }
                    } else {
                        interestListLiveData.postSetValue(LiveData(null, code, msg))
                    }
                }

                override fun filterCode(resultError: ResultError?) {
                    btn?.isEnabled = true
                    if (resultError != null) {
                        if (useDefUI) {
                            defUI.dismissDialog.call()
                            defUI.msgEvent.postSetValue(Message(resultError.code, resultError.msg, resultError.error))
                            return
                        }
                        interestListLiveData.postSetValue(LiveData(null, resultError.code, resultError.msg))
                    } else {
                        interestListLiveData.postSetValue(LiveData(null, -2, "unknown error"))
                    }
                }

                override fun disposable(d: Disposable?) {
                    d?.let { list.add(it) }
                }
            })
    }


    fun getMineFollowInterestList(
        target_id: String,
        page: Int,
    ) {
        val useDefUI = false
        val liveData: MutableLiveData<Any?>? = null
        val btn: View? = null
        val isShowNetError = true
        // Argument order differs from getInterestList. Here target_id comes before page, and page
        // is an Int rather than a String page_id. No type value is derived for this request.
        ApiServiceManager.mimeClient.getMineFollowInterestList(target_id, page)
            .compose(RxUtil.schedule())
            .subscribe(object : HttpDefaultResult<InterestEntityResp>() {
                override fun onSuccess(t: InterestEntityResp?) {
                    btn?.isEnabled = true
                    if (useDefUI) {
                        defUI.dismissDialog.call()
                        liveData?.value = t
                    } else {
                        // Results go to mineFollowInterestList, not interestListLiveData, even
                        // though both fields carry InterestEntityResp.
                        mineFollowInterestList.postSetValue(LiveData(t))
                    }
                }

                override fun onError(code: Int, msg: String?) {
                    super.onError(code, msg)
                    btn?.isEnabled = true
                    if (useDefUI) {
                        defUI.dismissDialog.call()
                        if (isShowNetError) {
                            defUI.netError.postSetValue(msg)
                        }
                    } else {
                        mineFollowInterestList.postSetValue(LiveData(null, code, msg))
                    }
                }

                override fun filterCode(resultError: ResultError?) {
                    btn?.isEnabled = true
                    if (resultError != null) {
                        if (useDefUI) {
                            defUI.dismissDialog.call()
                            defUI.msgEvent.postSetValue(Message(resultError.code, resultError.msg, resultError.error))
                            return
                        }
                        mineFollowInterestList.postSetValue(LiveData(null, resultError.code, resultError.msg))
                    } else {
                        mineFollowInterestList.postSetValue(LiveData(null, -2, "unknown error"))
                    }
                }

                // As in every method here, the Disposable joins the shared list.
                override fun disposable(d: Disposable?) {
                    d?.let { list.add(it) }
                }
            })
    }

}
