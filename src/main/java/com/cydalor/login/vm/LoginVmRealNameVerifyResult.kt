/*
 * Handles the result of a real-name verification request and publishes it on
 * loginVm.verifyPhoneCodeLiveData. The response is wrapped as LiveData<Any> without a cast, so the
 * observer receives whatever type the request produced. With useDefUI, the dialog is dismissed and
 * the value or error goes to the caller's liveData or to defUI events instead. Every callback sets
 * btn enabled again.
 */
package com.cydalor.login.vm

import android.view.View
import androidx.lifecycle.MutableLiveData
import com.base.library.base.BaseViewModel
import com.base.library.base.LiveData
import com.base.library.event.Message
import com.base.library.net.HttpDefaultResult
import com.base.library.net.postSetValue
import com.base.library.vm.ResultError
import io.reactivex.disposables.Disposable

class LoginVmRealNameVerifyResult(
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
            liveData?.value = t
        } else {
            // With no cast, a null t gives a wrapper with null data, and no type check can throw
            // here.
            loginVm.verifyPhoneCodeLiveData.postSetValue(LiveData<Any>(t))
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
            // The error wrapper holds code and msg but no data.
            loginVm.verifyPhoneCodeLiveData.postSetValue(LiveData<Any>(error = code, message = msg))
        }
    }

    override fun filterCode(resultError: ResultError?) {
        btn?.isEnabled = true
        // A null resultError skips the useDefUI check entirely and posts -2 with "unknown error"
        // to verifyPhoneCodeLiveData.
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
                loginVm.verifyPhoneCodeLiveData.postSetValue(LiveData<Any>(error = resultError.code, message = resultError.msg))
            }

        } else {
            loginVm.verifyPhoneCodeLiveData.postSetValue(
                LiveData<Any>(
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
