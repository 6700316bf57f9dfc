/*
 * Handles the result of a token request and sends each outcome either to the view model's default
 * UI or to loginVm.loginTokenLiveData. When useDefUI is true, success goes to the caller's
 * liveData and failures go to defUI's netError or msgEvent. Otherwise every outcome is wrapped in
 * a LiveData<LoginEntity> and posted to loginTokenLiveData. Each callback sets btn enabled again
 * first, and the request's Disposable is stored in viewModel.list.
 */
package com.cydalor.login.vm

import android.view.View
import androidx.lifecycle.MutableLiveData
import com.base.library.base.BaseViewModel
import com.base.library.base.LiveData
import com.base.library.base.entity.LoginEntity
import com.base.library.event.Message
import com.base.library.net.HttpDefaultResult
import com.base.library.net.postSetValue
import com.base.library.vm.ResultError
import io.reactivex.disposables.Disposable

class LoginVmGetTokenResult(
    private val viewModel: BaseViewModel,
    private val btn: View?,
    private val useDefUI: Boolean,
    private val liveData: MutableLiveData<Any?>?,
    private val isShowNetErrorTip: Boolean,
    private val loginVm: LoginVm,
    userCenterVm: LoginVm
) : HttpDefaultResult<Any?>() {
    override fun onSuccess(t: Any?) {
        btn?.isEnabled = true
        if (useDefUI) {
            viewModel.defUI.dismissDialog.call()
            // This assigns value directly instead of using postSetValue, so it must run on the
            // main thread, as MutableLiveData's setter requires. A null liveData means the result
            // goes nowhere.
            liveData?.value = t
        } else {
            // A null t passes the cast and becomes a wrapper with null data. A non-null t of any
            // other type throws ClassCastException here.
            loginVm.loginTokenLiveData.postSetValue(LiveData<LoginEntity>(t as LoginEntity?))
        }
    }

    override fun onError(code: Int, msg: String?) {
        super.onError(code, msg)
        btn?.isEnabled = true
        if (useDefUI) {
            viewModel.defUI.dismissDialog.call()
            if (isShowNetErrorTip) {
                viewModel.defUI.netError.postSetValue(msg)
            }
        } else {
            loginVm.loginTokenLiveData.postSetValue(LiveData<LoginEntity>(error = code, message = msg))
        }
    }

    override fun filterCode(resultError: ResultError?) {
        btn?.isEnabled = true
        if (null != resultError) {
            if (useDefUI) {
                viewModel.defUI.dismissDialog.call()
                viewModel.defUI.msgEvent.postSetValue(
                    Message(
                        resultError.code,
                        resultError.msg,
                        resultError.error
                    )
                )
            } else {
                loginVm.loginTokenLiveData.postSetValue(
                    LiveData<LoginEntity>(
                        error = resultError.code,
                        message = resultError.msg
                    )
                )
            }
        } else {
            // This branch ignores useDefUI. With no ResultError, the default UI gets no dismiss
            // call, and only loginTokenLiveData sees the -2 code.
            loginVm.loginTokenLiveData.postSetValue(
                LiveData<LoginEntity>(
                    error = -2,
                    message = "unknown error"
                )
            )
        }
    }

    override fun disposable(d: Disposable?) {
        d?.let { viewModel.list.add(it) }
    }
}
