/*
 * Routes the outcome of a login-token request to one of two UI channels. Each callback first
 * re-enables the optional btn. When useDefUI is true, it dismisses the shared dialog in
 * model.defUI and reports through the default UI events. Otherwise it wraps the result or error
 * code in a LiveData envelope and hands it to vm.loginTokenLiveData through postSetValue. The
 * disposable hook stores each non-null Disposable in model.list, so the view model keeps hold of
 * the running request.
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

class RefreshTokenResult(
    private val model: BaseViewModel,
    private val btn: View?,
    private val useDefUI: Boolean,
    private val liveData: MutableLiveData<Any?>?,
    private val isShowNetErrorTip: Boolean,
    private val vm: LoginVm,
    view: LoginVm,
) :
    HttpDefaultResult<Any>() {

    override fun onSuccess(t: Any?) {
        btn?.isEnabled = true
        // On the default-UI path the raw result is assigned with liveData.value, which
        // MutableLiveData only accepts on the main thread; if liveData is null the result goes
        // nowhere.
        if (useDefUI) {
            model.defUI.dismissDialog.call()
            liveData?.value = t
        } else {
            // A non-null t that is not a LoginEntity makes this cast throw ClassCastException; a
            // null t passes through as null.
            postSetValue(
                vm.loginTokenLiveData,
                LiveData<LoginEntity>(t as LoginEntity?)
            )
        }

    }

    override fun onError(code: Int, msg: String?) {
        // super.onError runs before any local handling, so the base class sees every error
        // whatever useDefUI is.
        super.onError(code, msg)
        btn?.isEnabled = true
        if (useDefUI) {
            model.defUI.dismissDialog.call()
            // Network error text reaches defUI.netError only when both useDefUI and
            // isShowNetErrorTip hold; with useDefUI false, code and msg always go to
            // vm.loginTokenLiveData.
            if (isShowNetErrorTip)
                postSetValue(
                    model.defUI.netError,
                    msg
                )
        } else {
            postSetValue(
                vm.loginTokenLiveData,
                LiveData<LoginEntity>(error = code, message = msg)
            )
        }

    }

    override fun filterCode(resultError: ResultError?) {
        btn?.isEnabled = true
        // A null resultError posts error -2 with "unknown error" to vm.loginTokenLiveData even
        // when useDefUI is true, and that path does not dismiss the dialog.
        if (resultError != null) {
            if (useDefUI) {
                model.defUI.dismissDialog.call()
                postSetValue(
                    model.defUI.msgEvent, Message(
                        resultError.code,
                        resultError.msg,
                        resultError.error
                    )
                )
            } else
                postSetValue(
                    vm.loginTokenLiveData,
                    LiveData<LoginEntity>(error = resultError.code, message = resultError.msg)
                )
        } else
            postSetValue(
                vm.loginTokenLiveData,
                LiveData<LoginEntity>(error = -2, message = "unknown error")
            )

    }

    override fun disposable(d: Disposable?) {
        d?.let {
            model.list.add(d)
        }

    }
}
