/*
 * Reports the outcome of a dissolve-group request either through the default UI of baseViewModel
 * or, when useDefUI is false, through the success and errors lambdas supplied by the caller.
 * Unlike the view-model based callbacks, it posts nothing to GroupViewModel, so callers that pass
 * no lambdas get only the default actions. btn is re-enabled on every path, and each subscription
 * is kept in baseViewModel.list.
 */
package com.sylelio.ruzuo.group

import android.view.View
import androidx.lifecycle.MutableLiveData
import com.base.library.base.BaseViewModel
import com.base.library.event.Message
import com.base.library.net.HttpDefaultResult
import com.base.library.net.postSetValue
import com.base.library.vm.ResultError
import io.reactivex.disposables.Disposable

internal class DissolveGroupCallback(private val baseViewModel: BaseViewModel,
                                      private val btn: View?,
                                      private val useDefUI: Boolean,
                                      private val liveData: MutableLiveData<Any>?,
                                      private val isShowNetErrorTip: Boolean,
                                     private val success:()->Unit = DissolveGroupSuccessNoop,
                                     private val errors:(code:Int,msg:String?)->Unit = DissolveGroupErrorNoop):HttpDefaultResult<Any>(){
    override fun onSuccess(t: Any?) {
        btn?.run { isEnabled = true }
        if (useDefUI) {
            baseViewModel.defUI.dismissDialog.call()
            liveData?.value = t
        } else {
            // Called with no arguments, so the response body t is not passed on in this mode.
            success()
        }
    }


    override fun onError(code: Int, msg: String?) {
        super.onError(code, msg)
        btn?.run { isEnabled = true }
        if (useDefUI) {
            baseViewModel.defUI.dismissDialog.call()
            if (isShowNetErrorTip) {
                baseViewModel.defUI.netError.postSetValue(msg)
            }
        } else {
            errors(code, msg)
        }
    }

    override fun filterCode(resultError: ResultError?) {
        btn?.run { isEnabled = true }
        // A null resultError always goes to errors with code -2, even in default-UI mode.
        resultError?.run {
            if (useDefUI) {
                baseViewModel.defUI.dismissDialog.call()
                baseViewModel.defUI.msgEvent.postSetValue(Message(code, msg, error))
            } else {
                errors(code, msg)
            }
        } ?: errors(-2, "unknown error")
    }

    override fun disposable(d: Disposable?) {
        d?.run { baseViewModel.list.add(this) }
    }

}
