/*
 * Handles the result of a phone login request. Like LoginVmLoginResult it writes to
 * loginVm.loginLiveData, so observers of that field see results from both login paths. With
 * useDefUI, the raw value goes to the caller's liveData and failures go to defUI. Otherwise each
 * outcome is posted as a LiveData<LoginEntity> wrapper carrying either data or an error code with
 * its message. Every result callback re-enables btn first.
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

class LoginVmPhoneLoginResult(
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
            // The cast accepts null or a LoginEntity. Any other runtime type throws
            // ClassCastException before anything is posted.
            loginVm.loginLiveData.postSetValue(LiveData<LoginEntity>(t as LoginEntity?))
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
            loginVm.loginLiveData.postSetValue(LiveData<LoginEntity>(error = code, message = msg))
        }
    }

    override fun filterCode(resultError: ResultError?) {
        btn?.isEnabled = true
        if (null != resultError) {
            if (useDefUI) {
                viewModel.defUI.dismissDialog.call()
                // Message receives code, msg and error from the ResultError, so the default UI
                // gets the error field that the non-default branch drops.
                viewModel.defUI.msgEvent.postSetValue(
                    Message(
                        resultError.code,
                        resultError.msg,
                        resultError.error
                    )
                )
            } else {
                loginVm.loginLiveData.postSetValue(LiveData<LoginEntity>(error = resultError.code, message = resultError.msg))
            }

        } else {
            loginVm.loginLiveData.postSetValue(
                LiveData<LoginEntity>(
                    error = -2,
                    message = "unknown error"
                )
            )
        }
    }

    override fun disposable(d: Disposable?) {
        // Only a non-null Disposable is added, and viewModel.list keeps it tied to the view model.
        d?.let { viewModel.list.add(it) }
    }
}
