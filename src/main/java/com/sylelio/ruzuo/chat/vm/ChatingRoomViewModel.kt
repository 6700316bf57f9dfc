/*
 * Holds a chat room screen's server requests: fetching a user's details, tasks, follow actions, a
 * mutual list, invites, expressions, the room notice, the public setting and room lookups. Each
 * public method builds a request from ApiServiceManager, applies RxUtil.schedule() and subscribes
 * a handler made by onRequest. That handler sends the outcome to one of two places. It either
 * fills a LiveData field that the screen observes, or calls callbacks that the caller passes in.
 * Subscriptions are added to the inherited list as they start.
 */
package com.sylelio.ruzuo.chat.vm

import android.view.View
import androidx.lifecycle.MutableLiveData
import com.base.library.base.BaseViewModel
import com.base.library.base.LiveData
import com.base.library.base.entity.BaseListEntity
import com.base.library.base.entity.EachotherEntity
import com.base.library.base.entity.ExpressionEntity
import com.base.library.base.entity.HomeRoomEntity
import com.base.library.base.entity.ResponseUserEntity
import com.base.library.base.entity.TaskEntity
import com.base.library.base.entity.UserEntity
import com.base.library.event.Message
import com.base.library.net.ApiServiceManager
import com.base.library.net.HttpDefaultResult
import com.base.library.net.postSetValue
import com.base.library.util.RxUtil
import com.base.library.util.toast
import com.base.library.vm.ResultError
import com.jeremyliao.liveeventbus.LiveEventBus
import io.reactivex.disposables.Disposable

class ChatingRoomViewModel : BaseViewModel() {

    /**
     * Carries both outcomes in one field: a wrapper around the user on success, or around null
     * plus the error code and message on failure.
     */
    var userDetailLiveData = MutableLiveData<LiveData<ResponseUserEntity>>()
    var EachotherEntity = MutableLiveData<EachotherEntity>()
    /**
     * Set only by expressionList, with the response's data list, which may be null.
     */
    var expressionEntity = MutableLiveData<List<ExpressionEntity>>()

    /**
     * Builds the observer for a request: re-enables [btn] when done; with [useDefUI] the
     * default UI handles dialog, [liveData] and errors, otherwise the callbacks are used.
     */
    private inline fun <T> onRequest(
        btn: View?,
        useDefUI: Boolean,
        liveData: MutableLiveData<T>?,
        isShowNetErrorTip: Boolean,
        crossinline onSuccess: (result: T?) -> Unit,
        crossinline onError: (code: Int, msg: String) -> Unit
    ): HttpDefaultResult<T> {
        return object : HttpDefaultResult<T>() {
            override fun onSuccess(t: T?) {
                btn?.isEnabled = true
                if (useDefUI) {
                    defUI.dismissDialog.call()
                    liveData?.value = t
                } else {
                    onSuccess(t)
                }
            }

            override fun onError(code: Int, msg: String) {
                // The base handling runs first, before the button is re-enabled or any routing
                // happens.
                super.onError(code, msg)
                btn?.isEnabled = true
                if (useDefUI) {
                    defUI.dismissDialog.call()
                    // The tip setting matters only in the default UI path; every caller here
                    // passes true.
                    if (isShowNetErrorTip) {
                        postSetValue(defUI.netError, msg)
                    }
                } else {
                    onError(code, msg)
                }
            }

            override fun filterCode(resultError: ResultError?) {
                btn?.isEnabled = true
                // A non-null error is routed like onError: to the message event in default UI
                // mode, or otherwise to the callback with its code and message.
                if (resultError != null) {
                    if (useDefUI) {
                        defUI.dismissDialog.call()
                        postSetValue(
                            defUI.msgEvent,
                            Message(resultError.code, resultError.msg, resultError.error)
                        )
                    } else {
                        onError(resultError.code, resultError.msg)
                    }
                } else {
                    // A missing error object is reported with code -2 and a fixed message,
                    // whatever useDefUI is.
                    onError(-2, "unknown error")
                }
            }

            override fun disposable(d: Disposable?) {
                if (d != null) {
                    // Each subscription is added to the inherited list as it starts.
                    list.add(d)
                }
            }
        }
    }

    /**
     * 用户详情
     */
    fun roomCard(target_id: Int) {
        // The numeric id is sent as a string, and the result lands in userDetailLiveData whether
        // the request succeeds or fails.
        ApiServiceManager.mimeClient.userDetailInfo(target_id.toString())
            .compose(RxUtil.schedule())
            .subscribe(
                onRequest<ResponseUserEntity>(null, false, null, true,
                    { result ->
                        postSetValue(userDetailLiveData, LiveData<ResponseUserEntity>(result))
                    },
                    { code, msg ->
                        postSetValue(
                            userDetailLiveData,
                            LiveData<ResponseUserEntity>(null, code, msg)
                        )
                    })
            )
    }

    fun getTask(success: () -> Unit = {}, error: (code: Int, msg: String) -> Unit = { _, _ -> }) {
        ApiServiceManager.client.task()
            .compose(RxUtil.schedule())
            .subscribe(
                onRequest<TaskEntity>(null, false, null, true,
                    {
                        // The TaskEntity result is dropped; callers only learn that the request
                        // succeeded.
                        success()
                    },
                    { code, msg ->
                        error(code, msg)
                    })
            )
    }

    fun onFollowUser(
        act: String,
        target_id: String,
        room_id: String = "",
        success: (data: UserEntity) -> Unit = {},
        errors: (code: Int, msg: String) -> Unit = { _, _ -> }
    ) {
        ApiServiceManager.client.onFollowUser(act, target_id, room_id)
            .compose(RxUtil.schedule())
            .subscribe(
                onRequest<BaseListEntity<UserEntity>>(null, false, null, true,
                    { result ->
                        if (result?.data?.getOrNull(0) != null)
                            // Only the first user in the returned list is passed on. An empty or
                            // null list is turned into error code -1 with a fixed message.
                            success(result.data!![0])
                        else errors(-1, "关注失败")
                    },
                    { code, msg ->
                        errors(code, msg)
                    })
            )
    }


    fun eachother(
        page: Int = 1,
        pageSize: Int,
        name: String = ""
    ) {
        ApiServiceManager.client.getUserEachother(page, pageSize, name)
            .compose(RxUtil.schedule())
            .subscribe(
                onRequest<EachotherEntity>(null, true, EachotherEntity, true,
                    { },
                    { _, _ -> })
            )
    }

    fun roomInvite(room_id: Int, target_id: Int) {
        ApiServiceManager.client.roomInvite(room_id, target_id)
            .compose(RxUtil.schedule())
            .subscribe(
                onRequest<Any>(null, true, null, true,
                    { },
                    { _, _ -> })
            )
    }

    fun expressionList() {
        ApiServiceManager.client.expressionList()
            .compose(RxUtil.schedule())
            .subscribe(
                onRequest<BaseListEntity<ExpressionEntity>>(null, false, null, true,
                    { result ->
                        postSetValue(expressionEntity, result?.data)
                    },
                    { _, _ -> })
            )
    }

    fun roomNotice(
        room_id: String,
        notice: String,
        success: (notice: String) -> Unit = {},
        error: (code: Int, msg: String) -> Unit = { _, _ -> }
    ) {
        ApiServiceManager.client.roomNotice(room_id, notice)
            .compose(RxUtil.schedule())
            .subscribe(
                onRequest<Any>(null, false, null, true,
                    {
                        // Posts the notice text the caller sent, not anything from the response,
                        // to the "ROOMNOTICE" bus channel before the success callback runs.
                        LiveEventBus.get<Any>("ROOMNOTICE").post(notice)
                        success(notice)
                    },
                    { code, msg ->
                        toast(msg)
                        error(code, msg)
                    })
            )
    }

    fun changePublic(
        view: View,
        room_id: String,
        auth: Int,
        success: () -> Unit = {},
        error: (code: Int, msg: String) -> Unit = { _, _ -> }
    ) {
        // The view stays disabled until onRequest re-enables it on success, error or a filtered
        // code, which blocks repeat taps while the request is in flight.
        view.isEnabled = false
        ApiServiceManager.client.changePublic(room_id, auth)
            .compose(RxUtil.schedule())
            .subscribe(
                onRequest<Any>(view, false, null, true,
                    {
                        success()
                    },
                    { code, msg ->
                        toast(msg)
                        error(code, msg)
                    })
            )
    }

    fun roomList(
        type: Int,
        id: String,
        room_id: String,
        success:(entity: HomeRoomEntity?)-> Unit = {},
        error: (code: Int, msg: String) -> Unit = { _, _ -> }
    ) {
        // The arguments are passed as type, room_id, id, which differs from this method's own
        // parameter order.
        ApiServiceManager.homeClient.roomList(type, room_id,id)
            .compose(RxUtil.schedule())
            .subscribe(
                onRequest<BaseListEntity<HomeRoomEntity>>(null, false, null, true,
                    { result ->
                        if(!result?.data.isNullOrEmpty()) success(result?.data!![0])
                    },
                    { code, msg ->
                        error(code, msg)
                    })
            )
    }
}
