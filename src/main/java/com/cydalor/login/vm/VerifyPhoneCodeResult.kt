/*
 * Reports the outcome of a phone-code verification request. Each callback re-enables btn, then
 * sends the result either through model.defUI and the caller's liveData when useDefUI is true, or
 * through vm.verifyPhoneCodeLiveData as a LiveData<Any> envelope. Success wraps the raw result,
 * while errors wrap a code and message. The disposable hook collects non-null Disposables in
 * model.list.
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

class VerifyPhoneCodeResult(
    private val model: BaseViewModel,
    private val btn: View?,
    private val useDefUI: Boolean,
    private val liveData: MutableLiveData<Any?>?,
    private val isShowNetErrorTip:Boolean,
    private val vm: LoginVm,
    view: LoginVm) : HttpDefaultResult<Any>() {

    override fun onSuccess(t: Any?) {
        btn?.isEnabled = true
        // The default-UI branch sets liveData.value directly, which LiveData allows only on the
        // main thread; a null liveData drops the result.
        if (useDefUI){
            model.defUI.dismissDialog.call()
            liveData?.value = t
        }else{
            // The result is wrapped without a cast, so any type or null reaches
            // vm.verifyPhoneCodeLiveData.
            postSetValue(vm.verifyPhoneCodeLiveData, LiveData<Any>(t))
        }
    }

    override fun onError(code: Int, msg: String?) {
        // The base implementation handles the error first on both branches.
        super.onError(code, msg)
        btn?.isEnabled = true
        if (useDefUI) {
            model.defUI.dismissDialog.call()
            // Dismissal always happens in default-UI mode, but the network message is posted only
            // when isShowNetErrorTip is true.
            if (isShowNetErrorTip)
                postSetValue(
                    model.defUI.netError, msg
                )
        } else {
            postSetValue(vm.verifyPhoneCodeLiveData, LiveData<Any>(error = code, message = msg))
        }
    }

    override fun filterCode(resultError: ResultError?) {
        btn?.isEnabled = true
        // When resultError is null, error -2 with "unknown error" goes to
        // vm.verifyPhoneCodeLiveData, even under useDefUI.
        if (resultError != null) {
            // In default-UI mode the server error becomes a Message on defUI.msgEvent carrying
            // code, msg and error; otherwise only code and msg go into the envelope.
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
                    vm.verifyPhoneCodeLiveData,
                    LiveData<Any>(error = resultError.code, message = resultError.msg)
                )
        } else
            postSetValue(
                vm.verifyPhoneCodeLiveData,
                LiveData<Any>(error = -2, message = "unknown error")
            )
    }

    override fun disposable(d: Disposable?) {
        d?.let {
            model.list.add(d)
        }
    }
}
