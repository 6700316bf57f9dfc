/*
 * Handles the result of an account login request and feeds loginVm.loginLiveData, the same field
 * LoginVmPhoneLoginResult writes. When useDefUI is true, success and failure go to the caller's
 * liveData and to defUI. Otherwise they go to a LiveData<LoginEntity> wrapper. Unlike the other
 * handlers here, its error wrappers carry only the code and leave message unset.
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

class LoginVmLoginResult(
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
            loginVm.loginLiveData.postSetValue(LiveData<LoginEntity>(t as LoginEntity?))
        }
    }

    override fun onError(code: Int, msg: String?) {
        // The base class handles the error first; only then is btn re-enabled and the error
        // routed.
        super.onError(code, msg)
        btn?.isEnabled = true
        if (useDefUI) {
            viewModel.defUI.dismissDialog.call()
            if (isShowNetErrorTip) {
                viewModel.defUI.netError.postSetValue(msg)
            }
        } else {
            // Only the code is kept. The msg text reaches observers only in the useDefUI branch,
            // through netError.
            loginVm.loginLiveData.postSetValue(LiveData<LoginEntity>(error = code))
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
                loginVm.loginLiveData.postSetValue(LiveData<LoginEntity>(error = resultError.code))
            }

        } else {
            // With no ResultError, -2 is posted to loginLiveData whatever useDefUI says, and no
            // dialog is dismissed.
            loginVm.loginLiveData.postSetValue(LiveData<LoginEntity>(error = -2))
        }
    }

    override fun disposable(d: Disposable?) {
        d?.let { viewModel.list.add(it) }
    }
}
