/*
 * Handles the response to a check on whether the user about to log in has the beta feature
 * enabled. With useDefUI, results go to the defUI channels and the optional liveData. Otherwise
 * the entity is posted to loginVm.checkUserLiveData and then passed to the success lambda. success
 * is called only on that non-default success path, never on errors. btn is re-enabled at the start
 * of every callback.
 */
package com.cydalor.login.vm

import android.view.View

import androidx.lifecycle.MutableLiveData

import com.base.library.base.BaseViewModel
import com.base.library.base.LiveData
import com.base.library.base.entity.LoginCheckUser
import com.base.library.event.Message
import com.base.library.net.HttpDefaultResult
import com.base.library.net.postSetValue
import com.base.library.vm.ResultError

import io.reactivex.disposables.Disposable

/**
 * Http请求回调
 * 检查要登录的用户是否开启了内测功能
 */
class CheckUserIsBetaCallback(
    private val viewModel: BaseViewModel,
    private val btn: View?,
    private val useDefUI: Boolean,
    private val liveData: MutableLiveData<Any>?,
    private val isShowNetErrorTip: Boolean,
    private val loginVm: LoginVm,
    private val success: (LoginCheckUser?) -> Unit,
    loginVm2: LoginVm
) : HttpDefaultResult<Any?>() {

    /**
     * 请求成功
     * @param t T
     */
    override fun onSuccess(t: Any?) {
        //恢复按钮点击事件
        btn?.isEnabled = true
        if (useDefUI) {
            viewModel.defUI.dismissDialog.call()
            liveData?.value = t
        } else {
            // A null response stays null, but any other non-LoginCheckUser value throws
            // ClassCastException here.
            val entity = t as LoginCheckUser?
            loginVm.checkUserLiveData.postSetValue(LiveData<LoginCheckUser>(entity))
            // This call comes after the post, so success can see the entity even if it is null.
            // Success is skipped entirely when useDefUI is true.
            success(entity)
        }
    }

    override fun onError(code: Int, msg: String?) {
        super.onError(code, msg)
        //恢复按钮点击事件
        btn?.isEnabled = true
        if (useDefUI) {
            viewModel.defUI.dismissDialog.call()
            if (isShowNetErrorTip) {
                // With isShowNetErrorTip false, the dialog closes silently.
                viewModel.defUI.netError.postSetValue(msg)
            }
        } else {
            loginVm.checkUserLiveData.postSetValue(
                LiveData<LoginCheckUser>(
                    null,
                    code,
                    msg
                )
            )
        }
    }

    /**
     * 处理返回的错误信息
     * @param resultError ResultError?
     */
    override fun filterCode(resultError: ResultError?) {
        //恢复按钮点击事件
        btn?.isEnabled = true
        if (resultError != null) {
            // For a non-null error on the default path, code, msg and throwable go to msgEvent
            // after the dialog is dismissed.
            if (useDefUI) {
                viewModel.defUI.dismissDialog.call()
                viewModel.defUI.msgEvent.postSetValue(
                    Message(
                        code = resultError.code,
                        msg = resultError.msg,
                        throwable = resultError.error
                    )
                )
            } else {
                loginVm.checkUserLiveData.postSetValue(
                    LiveData<LoginCheckUser>(
                        null,
                        resultError.code,
                        resultError.msg
                    )
                )
            }
        } else {
            // Used whenever resultError is null, regardless of useDefUI. It posts code -2 with
            // "unknown error" and does not call dismissDialog.
            loginVm.checkUserLiveData.postSetValue(
                LiveData<LoginCheckUser>(
                    null,
                    -2,
                    "unknown error"
                )
            )
        }
    }

    /**
     * 添加到订阅列表
     * @param d Disposable?
     */
    override fun disposable(d: Disposable?) {
        // Disposables are kept in viewModel.list; null ones are skipped.
        d?.let {
            viewModel.list.add(it)
        }
    }
}
