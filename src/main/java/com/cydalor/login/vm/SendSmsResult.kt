/*
 * Turns the result of an SMS-sending request into UI updates. Each callback re-enables btn, then
 * either drives the default UI in model.defUI or posts a LiveData<Any> envelope to
 * vm.sendSmsLiveData, depending on useDefUI. Success carries the raw result, while errors carry a
 * code and message. The disposable hook adds non-null Disposables to model.list.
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

class SendSmsResult( private val model: BaseViewModel, private val btn: View?, private val useDefUI: Boolean, private val liveData: MutableLiveData<Any?>?, private val isShowNetErrorTip:Boolean, private val vm: LoginVm, view: LoginVm) :
    HttpDefaultResult<Any>() {
    override fun onSuccess(t: Any?) {
        btn?.isEnabled = true
        // In default-UI mode the result is written straight to liveData.value, which must happen
        // on the main thread; a null liveData discards it.
        if (useDefUI){
            model.defUI.dismissDialog.call()
            liveData?.value = t
        }else{
            // No cast is made, so a result of any type, null included, is wrapped and posted to
            // vm.sendSmsLiveData.
            postSetValue(vm.sendSmsLiveData, LiveData<Any>(t))
        }
    }

    override fun onError(code: Int, msg: String?) {
        // Base-class error handling runs first on every error, regardless of useDefUI.
        super.onError(code, msg)
        btn?.isEnabled = true
        if (useDefUI) {
            model.defUI.dismissDialog.call()
            // The net-error message is posted only if isShowNetErrorTip is set; the dialog is
            // dismissed either way.
            if (isShowNetErrorTip)
                postSetValue(
                    model.defUI.netError, msg
                )
        } else {
            postSetValue(vm.sendSmsLiveData, LiveData<Any>(error = code, message = msg))
        }
    }

    override fun filterCode(resultError: ResultError?) {
        btn?.isEnabled = true
        // If resultError is null, both useDefUI branches are skipped and error -2 with "unknown
        // error" goes to vm.sendSmsLiveData.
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
                    vm.sendSmsLiveData,
                    LiveData<Any>(error = resultError.code, message = resultError.msg)
                )
        } else
            postSetValue(
                vm.sendSmsLiveData,
                LiveData<Any>(error = -2, message = "unknown error")
            )
    }

    override fun disposable(d: Disposable?) {
        d?.let {
            model.list.add(d)
        }

    }


}
