/*
 * ViewModel behind a room-creation screen that sends network requests and hands their outcomes to
 * the UI, mostly through LiveData fields. Each method takes an Rx call from an ApiServiceManager
 * client, applies RxUtil.schedule(), and subscribes an HttpDefaultResult, whose four callbacks
 * share one pattern. onSuccess posts the data, onError and filterCode post null data with a code
 * and message, and disposable adds the subscription to the inherited list. Methods given a button
 * or view disable it before the request and re-enable it in every success and error callback.
 * saveReservationRoom reports through caller-supplied lambdas instead, and eachother routes
 * failures to the shared defUI events.
 */
package com.sylelio.ruzuo.chat.vm

import android.view.View

import androidx.lifecycle.MutableLiveData

import com.base.library.base.BaseViewModel
import com.base.library.base.LiveData
import com.base.library.base.entity.AssociatedGroupEntity
import com.base.library.base.entity.BaseListEntity
import com.base.library.base.entity.CreateRoomResult
import com.base.library.base.entity.EachotherEntity
import com.base.library.base.entity.HomeRoomEntity
import com.base.library.base.entity.InterestEntity
import com.base.library.base.entity.InterestEntityJoin
import com.base.library.base.entity.InterestEntityResp
import com.base.library.base.entity.InterestEntitySelect
import com.base.library.base.entity.LabelEntity
import com.base.library.base.entity.GroupDataEntity
import com.base.library.event.Message
import com.base.library.net.ApiServiceManager
import com.base.library.net.HttpDefaultResult
import com.base.library.net.postSetValue
import com.base.library.util.RxUtil
import com.base.library.util.UMTranceManager
import com.base.library.vm.ResultError

import io.reactivex.disposables.Disposable

/**
 * Every request method stores its subscription in the BaseViewModel `list`, so the class holds no
 * request state of its own beyond the result fields below.
 */
class CreateChatFragmentVM : BaseViewModel() {

    /**
     * Receives getLabeList results as a wrapper that holds either the LabelEntity or null data
     * with an error code and message, so observers must null-check the data before reading it.
     */
    var mLabeList = MutableLiveData<LiveData<LabelEntity>>()
    /**
     * Filled by saveRoom; a success emission may still carry null data if the server body was
     * empty, but then it has no error code.
     */
    var mCreateRoomResult = MutableLiveData<LiveData<CreateRoomResult>>()

    /**
     * Shares its name with its type; inside eachother the expression `EachotherEntity.value`
     * resolves to this property, which holds the raw entity with no error wrapper.
     */
    var EachotherEntity = MutableLiveData<EachotherEntity>()


    /**
     * Takes no arguments; an empty success body is posted as LiveData(null) with no code, which
     * tells it apart from the error branches that always carry one.
     */
    fun getLabeList() {
        ApiServiceManager.client.labelList()
            .compose(RxUtil.schedule())
            .subscribeWith(object : HttpDefaultResult<LabelEntity>() {
                override fun onSuccess(t: LabelEntity?) {
                    if (t != null) {
                        // The cast is non-null because the branch has already checked t against
                        // null.
                        mLabeList.postSetValue(LiveData(t as LabelEntity))
                    } else {
                        mLabeList.postSetValue(LiveData(null))
                    }
                }

                override fun onError(code: Int, msg: String) {
                    super.onError(code, msg)
                    // The base handler runs first, then observers get null data tagged with the
                    // failing code and message.
                    mLabeList.postSetValue(LiveData(null, code, msg))
                }


                // Receives errors that HttpDefaultResult routes here; a null resultError is still
                // reported, as code -2 with "unknown error", so observers always get some
                // emission.
                override fun filterCode(resultError: ResultError?) {
                    if (resultError != null) {
                        mLabeList.postSetValue(LiveData(null, resultError.code, resultError.msg))
                    } else {
                        mLabeList.postSetValue(LiveData(null, -2, "unknown error"))
                    }
                }

                // A null Disposable is skipped; otherwise the subscription joins the ViewModel's
                // shared list alongside every other request made here.
                override fun disposable(d: Disposable?) {
                    if (d != null) {
                        this@CreateChatFragmentVM.list.add(d)
                    }
                }
            })
    }

    /**
     * Creates or saves a room; nullable group_id and out_url are turned into "" before the call,
     * while pattern_value is passed through even when null.
     */
    fun saveRoom(
        btn: View?,
        name: String, notice: String = "",
        mode: Int, auth: Int,
        label_id: String = "",
        room_id: String = "",
        group_id: String? = "",//兴趣组id
        pattern: Int = 1,
        pattern_value: Int? = null,
        out_url: String? = null
    ) {
        // Disabling first blocks repeat taps while the request runs; onSuccess, onError and
        // filterCode each re-enable btn, and a null btn makes all of these no-ops.
        btn?.isEnabled = false

        ApiServiceManager.client.saveRoom(
            name, notice, mode, auth, label_id, room_id, group_id ?: "", pattern, pattern_value, out_url ?: ""
        )
            .compose(RxUtil.schedule())
            .subscribeWith(object : HttpDefaultResult<CreateRoomResult>() {
                override fun onSuccess(t: CreateRoomResult?) {
                    btn?.isEnabled = true

                    // Reports the "room_created" analytics event on the success path only.
                    UMTranceManager.getInstance().getMobAgent("room_created")

                    // t is cast to the nullable type, so an empty body becomes a wrapper with null
                    // data and no error code.
                    mCreateRoomResult.postSetValue(LiveData(t as CreateRoomResult?))
                }

                override fun onError(code: Int, msg: String) {
                    super.onError(code, msg)
                    btn?.isEnabled = true
                    mCreateRoomResult.postSetValue(LiveData(null, code, msg))
                }


                // The button is re-enabled before either error emission, so it recovers even when
                // resultError is null.
                override fun filterCode(resultError: ResultError?) {
                    btn?.isEnabled = true
                    if (resultError != null) {
                        mCreateRoomResult.postSetValue(
                            LiveData(
                                null,
                                resultError.code,
                                resultError.msg
                            )
                        )
                    } else {
                        mCreateRoomResult.postSetValue(LiveData(null, -2, "unknown error"))
                    }
                }

                override fun disposable(d: Disposable?) {
                    if (d != null) {
                        this@CreateChatFragmentVM.list.add(d)
                    }
                }
            })

    }

    /**
     * Same request shape as saveRoom plus start_at, operate, invite_users and vote_options, but
     * outcomes go to the success and error lambdas, whose defaults do nothing; room_id, group_id,
     * vote_options and out_url become "" when null.
     */
    fun saveReservationRoom(
        btn: View?,
        name: String,
        notice: String = "",
        mode: Int,
        auth: Int,
        label_id: String = "",
        start_at: String = "",
        operate: String = "",
        invite_users: String = "",
        room_id: String? = "",
        group_id: String? = "",// 兴趣组id
        vote_options: String? = "",//投票选项
        pattern: Int = 1,
        pattern_value: Int? = null,
        out_url: String? = null,
        success: () -> Unit = {},
        error: (code: Int, msg: String) -> Unit = { code: Int, msg: String -> }
    ) {
        // Same disable and re-enable contract as saveRoom: each of the three result callbacks
        // turns btn back on before calling a lambda.
        btn?.isEnabled = false

        ApiServiceManager.client.saveReservationRoom(
            name, notice, mode, auth, label_id, start_at, operate,
            invite_users, room_id ?: "", group_id ?: "", vote_options ?: "", pattern, pattern_value, out_url ?: ""
        )
            .compose(RxUtil.schedule())
            .subscribeWith(object : HttpDefaultResult<Any>() {
                // The response body is typed Any and ignored; success carries no data back to the
                // caller.
                override fun onSuccess(t: Any?) {
                    btn?.isEnabled = true
                    //预约成功
                    success()
                }

                override fun onError(code: Int, msg: String) {
                    super.onError(code, msg)
                    btn?.isEnabled = true
                    error(code, msg)
                }


                // Server-filtered errors reach the same error lambda as transport errors; a null
                // resultError becomes error(-2, "unknown error").
                override fun filterCode(resultError: ResultError?) {
                    btn?.isEnabled = true
                    if (resultError != null) {
                        error(resultError.code, resultError.msg)
                    } else {
                        error(-2, "unknown error")
                    }
                }

                override fun disposable(d: Disposable?) {
                    if (d != null) {
                        this@CreateChatFragmentVM.list.add(d)
                    }
                }
            })

    }

    /**
     * Loads one page for `name`; page defaults to 1 and name to "", while pageSize must be given.
     * A successful result goes to the EachotherEntity field, and failures go to defUI.
     */
    fun eachother(page: Int = 1, pageSize: Int, name: String = "") {
        ApiServiceManager.client
            .getUserEachother(page, pageSize, name)
            .compose(RxUtil.schedule())
            .subscribeWith(object : HttpDefaultResult<EachotherEntity>() {
                override fun onSuccess(t: EachotherEntity?) {
                    // Dismisses the shared dialog before publishing the result; onError and
                    // non-null filterCode also dismiss it.
                    this@CreateChatFragmentVM.defUI.dismissDialog.call()
                    // Set with .value rather than postSetValue, unlike every other field written
                    // in this class.
                    EachotherEntity.value = t as EachotherEntity?
                }

                override fun onError(code: Int, msg: String) {
                    super.onError(code, msg)
                    this@CreateChatFragmentVM.defUI.dismissDialog.call()
                    // Only the message is forwarded to netError; the code is dropped here.
                    this@CreateChatFragmentVM.defUI.netError.postSetValue(msg)
                }

                // With a null resultError this branch posts nothing and leaves the dialog as it
                // is.
                override fun filterCode(resultError: ResultError?) {
                    if (resultError != null) {
                        this@CreateChatFragmentVM.defUI.dismissDialog.call()
                        // Unlike the other methods, filterCode here keeps resultError.error by
                        // packing it into a Message for the msgEvent.
                        this@CreateChatFragmentVM.defUI.msgEvent.postSetValue(
                            Message(resultError.code, resultError.msg, resultError.error)
                        )
                    }
                }

                override fun disposable(d: Disposable?) {
                    if (d != null) {
                        this@CreateChatFragmentVM.list.add(d)
                    }
                }
            })
    }

    /**
     * Holds roomList results; on failure the wrapper carries null data with a code and message.
     */
    val roomLiveData = MutableLiveData<LiveData<BaseListEntity<HomeRoomEntity>>>()
    /**
     * The call passes room_id second and id third, the reverse of this method's own parameter
     * order, and auto_mic is passed by name with a null default.
     */
    fun roomList(type: Int, id: String, room_id: String, auto_mic: String? = null) {
        ApiServiceManager.homeClient.roomList(type, room_id, id, auto_mic = auto_mic)
            .compose(RxUtil.schedule())
            .subscribeWith(object : HttpDefaultResult<BaseListEntity<HomeRoomEntity>>() {
                override fun onSuccess(t: BaseListEntity<HomeRoomEntity>?) {
                    // Nullable cast: an empty body is posted as null data with no error code.
                    roomLiveData.postSetValue(LiveData(t as BaseListEntity<HomeRoomEntity>?))
                }

                override fun onError(code: Int, msg: String) {
                    super.onError(code, msg)
                    roomLiveData.postSetValue(
                        LiveData(
                            null, code,
                            msg
                        )
                    )
                }

                override fun filterCode(resultError: ResultError?) {
                    if (resultError != null) {
                        roomLiveData.postSetValue(
                            LiveData(
                                null,
                                resultError.code,
                                resultError.msg
                            )
                        )
                    } else {
                        roomLiveData.postSetValue(LiveData(null, -2, "unknown error"))
                    }
                }

                override fun disposable(d: Disposable?) {
                    if (d != null) {
                        this@CreateChatFragmentVM.list.add(d)
                    }
                }
            })
    }

    /**
     * Holds AssociatedGroupEntity results from getAssociatedGroupList, which uses mimeClient
     * rather than the client used by most other methods.
     */
    val interestListLiveData = MutableLiveData<LiveData<AssociatedGroupEntity>>()

    /**
     * Follows the shared pattern with no parameters; every outcome, including a null filterCode
     * error, produces exactly one emission.
     */
    fun getAssociatedGroupList() {
        ApiServiceManager.mimeClient.getAssociatedGroupList().compose(RxUtil.schedule())
            .subscribeWith(object : HttpDefaultResult<AssociatedGroupEntity>() {
                override fun onSuccess(t: AssociatedGroupEntity?) {
                    interestListLiveData.postSetValue(LiveData(t as AssociatedGroupEntity?))
                }

                override fun onError(code: Int, msg: String) {
                    super.onError(code, msg)
                    interestListLiveData.postSetValue(LiveData(null, code, msg))
                }

                override fun filterCode(resultError: ResultError?) {
                    if (resultError != null) {
                        interestListLiveData.postSetValue(
                            LiveData(
                                null,
                                resultError.code,
                                resultError.msg
                            )
                        )
                    } else {
                        interestListLiveData.postSetValue(LiveData(null, -2, "unknown error"))
                    }
                }

                override fun disposable(d: Disposable?) {
                    if (d != null) {
                        this@CreateChatFragmentVM.list.add(d)
                    }
                }
            })
    }

    /**
     * Typed InterestEntityJoin while the request returns InterestEntitySelect; joinGroupList posts
     * that response's data field.
     */
    val joinGroupLiveData = MutableLiveData<LiveData<InterestEntityJoin>>()

    /**
     * 获取加入兴趣列表
     */
    fun joinGroupList() {
        ApiServiceManager.client.choose_list()
            .compose(RxUtil.schedule())
            .subscribeWith(object : HttpDefaultResult<InterestEntitySelect>() {
                override fun onSuccess(t: InterestEntitySelect?) {
                    if (t != null) {
                        // Unwraps `.data`, so observers get the inner InterestEntityJoin; an empty
                        // body is posted as LiveData(null).
                        joinGroupLiveData.postSetValue(LiveData((t as InterestEntitySelect).data))
                    } else {
                        joinGroupLiveData.postSetValue(LiveData(null))
                    }
                }

                override fun onError(code: Int, msg: String) {
                    super.onError(code, msg)
                    joinGroupLiveData.postSetValue(LiveData(null, code, msg))
                }

                override fun filterCode(resultError: ResultError?) {
                    if (resultError != null) {
                        joinGroupLiveData.postSetValue(
                            LiveData(
                                null,
                                resultError.code,
                                resultError.msg
                            )
                        )
                    } else {
                        joinGroupLiveData.postSetValue(LiveData(null, -2, "unknown error"))
                    }
                }

                override fun disposable(d: Disposable?) {
                    if (d != null) {
                        this@CreateChatFragmentVM.list.add(d)
                    }
                }
            })
    }


    /**
     * Holds the respond-interest list as a MutableList that find_more_list builds from the
     * response data.
     */
    val respGroupLiveData = MutableLiveData<LiveData<MutableList<InterestEntity>>>()

    /**
     * 获取响应兴趣列表
     */
    fun find_more_list(page: Int = 1) {
        // page defaults to 1; each call posts only that page's items, and the posted list replaces
        // the previous value rather than adding to it.
        ApiServiceManager.client.find_more_list(page)
            .compose(RxUtil.schedule())
            .subscribeWith(object : HttpDefaultResult<InterestEntityResp>() {
                override fun onSuccess(t: InterestEntityResp?) {
                    // toMutableList builds a new list, so observers can edit it without touching
                    // the response; a null body or null data posts null data with no code.
                    val resp = t as InterestEntityResp?
                    respGroupLiveData.postSetValue(LiveData(resp?.data?.toMutableList()))
                }

                override fun onError(code: Int, msg: String) {
                    super.onError(code, msg)
                    respGroupLiveData.postSetValue(
                        LiveData(
                            null,
                            code, msg
                        )
                    )
                }

                override fun filterCode(resultError: ResultError?) {
                    if (resultError != null) {
                        respGroupLiveData.postSetValue(
                            LiveData(
                                null,
                                resultError.code,
                                resultError.msg
                            )
                        )
                    } else {
                        respGroupLiveData.postSetValue(LiveData(null, -2, "unknown error"))
                    }
                }

                override fun disposable(d: Disposable?) {
                    if (d != null) {
                        this@CreateChatFragmentVM.list.add(d)
                    }
                }
            })
    }

    /**
     * Emits the InterestEntity that was just followed, or null data with an error code and
     * message.
     */
    val followLiveData = MutableLiveData<LiveData<InterestEntity>>()

    /**
     * 关注兴趣组
     */
    fun followGroup(view: View, group: InterestEntity) {
        // The view is non-null here and is disabled during the request, then re-enabled in each
        // success and error callback; group_id is sent as text with the fixed value "1".
        view.isEnabled = false
        ApiServiceManager.client.followGroup(group.group_id.toString(), "1")
            .compose(RxUtil.schedule())
            .subscribeWith(object : HttpDefaultResult<GroupDataEntity>() {
                override fun onSuccess(t: GroupDataEntity?) {
                    view.isEnabled = true
                    // Posts the caller's own group object rather than the GroupDataEntity
                    // response, so observers get back the entity they passed in.
                    followLiveData.postSetValue(LiveData(group))
                }

                override fun onError(code: Int, msg: String) {
                    super.onError(code, msg)
                    view.isEnabled = true
                    followLiveData.postSetValue(LiveData(null, code, msg))
                }

                override fun filterCode(resultError: ResultError?) {
                    view.isEnabled = true
                    if (resultError != null) {
                        followLiveData.postSetValue(
                            LiveData(
                                null,
                                resultError.code,
                                resultError.msg
                            )
                        )
                    } else {
                        // A null filterCode error is posted as code -2 with "unknown error", the
                        // same as the other request methods.
                        followLiveData.postSetValue(LiveData(null, -2, "unknown error"))
                    }
                }

                override fun disposable(d: Disposable?) {
                    if (d != null) {
                        this@CreateChatFragmentVM.list.add(d)
                    }
                }
            })
    }
}
