/*
 * Delivers the outcome of an avatar upload to the login screen. Every callback re-enables btn,
 * then picks a channel by useDefUI. The default UI closes the dialog and reports through
 * model.defUI or the caller's liveData. The other path posts a LiveData<UpLoadAvatarEntity> to
 * vm.uploadAvatarLiveData holding either the entity or an error code and message. Each non-null
 * Disposable passed to the disposable hook is added to model.list.
 */
package com.cydalor.login.vm

import android.view.View

import androidx.lifecycle.MutableLiveData

import com.base.library.base.BaseViewModel
import com.base.library.base.LiveData
import com.base.library.base.entity.UpLoadAvatarEntity
import com.base.library.event.Message
import com.base.library.net.HttpDefaultResult
import com.base.library.net.postSetValue
import com.base.library.vm.ResultError

import io.reactivex.disposables.Disposable

class UploadAvatarResult(
    private val model: BaseViewModel,
    private val btn: View?,
    private val useDefUI: Boolean,
    private val liveData: MutableLiveData<Any?>?,
    private val isShowNetErrorTip:Boolean,
    private val vm: LoginVm,
    view: LoginVm
) :HttpDefaultResult<Any>() {
    override fun onSuccess(t: Any?) {
        btn?.isEnabled = true
        if (useDefUI){
            model.defUI.dismissDialog.call()
            // This direct assignment to liveData.value requires the main thread, unlike the
            // postSetValue calls elsewhere; it is skipped when liveData is null.
            liveData?.value = t
        }else{
            // Casting a non-null t that is not an UpLoadAvatarEntity throws ClassCastException;
            // null stays null inside the envelope.
            postSetValue(vm.uploadAvatarLiveData, LiveData<UpLoadAvatarEntity>(t as UpLoadAvatarEntity?))
        }
    }

    override fun onError(code: Int, msg: String?) {
        // super.onError is invoked before btn is re-enabled or any UI channel is chosen.
        super.onError(code, msg)
        btn?.isEnabled = true
        if (useDefUI) {
            model.defUI.dismissDialog.call()
            // Only when isShowNetErrorTip is true does msg reach defUI.netError; otherwise the
            // error is silent in default-UI mode.
            if (isShowNetErrorTip)
                postSetValue(
                    model.defUI.netError, msg
                )
        } else {
            postSetValue(vm.uploadAvatarLiveData, LiveData<UpLoadAvatarEntity>(error = code, message = msg))
        }
    }

    override fun filterCode(resultError: ResultError?) {
        btn?.isEnabled = true
        // A null resultError ignores useDefUI: it posts error -2 with "unknown error" to
        // vm.uploadAvatarLiveData and leaves the dialog as it is.
        if (resultError != null) {
            if (useDefUI) {
                model.defUI.dismissDialog.call()
                // The Message keeps all three fields of resultError (code, msg and error), while
                // the envelope branch below keeps only code and msg.
                postSetValue(
                    model.defUI.msgEvent, Message(
                        resultError.code,
                        resultError.msg,
                        resultError.error
                    )
                )
            } else
                postSetValue(
                    vm.uploadAvatarLiveData,
                    LiveData<UpLoadAvatarEntity>(error = resultError.code, message = resultError.msg)
                )
        } else
            postSetValue(
                vm.uploadAvatarLiveData,
                LiveData<UpLoadAvatarEntity>(error = -2, message = "unknown error")
            )
    }

    override fun disposable(d: Disposable?) {
        d?.let {
            model.list.add(d)
        }
    }
}
