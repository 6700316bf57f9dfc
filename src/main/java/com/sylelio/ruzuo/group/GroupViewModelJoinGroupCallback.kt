/*
 * Reports the outcome of a join request. On success without useDefUI, only btn is re-enabled: the
 * result is dropped and no lambda runs. Failures reach the shared dialog and events or the errors
 * lambda, and errors gets -2 and "unknown error" when filterCode receives a null error. The
 * request's Disposable is stored in viewModel.list.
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

/**
 * Join callback with no success lambda: without useDefUI, only failures reach the caller, through
 * errors.
 */
class GroupViewModelJoinGroupCallback<R>(
    private val viewModel: BaseViewModel,
    private val btn: View?,
    private val useDefUI: Boolean,
    private val liveData: MutableLiveData<R>?,
    private val isShowNetErrorTip: Boolean,
    private val errors: (code: Int, msg: String?) -> Unit
) : HttpDefaultResult<R>() {
    override fun onSuccess(result: R) {
        btn?.isEnabled = true
        // The result is delivered only on the default UI path.
        if (useDefUI) {
            viewModel.defUI.dismissDialog.call()
            // This uses setValue, so delivery must happen on the main thread.
            liveData?.value = result
        }
    }

    override fun onError(code: Int, msg: String?) {
        // The base class handles the error before btn and the reporting below.
        super.onError(code, msg)
        btn?.isEnabled = true
        if (useDefUI){
            viewModel.defUI.dismissDialog.call()
            // When isShowNetErrorTip is false, the failure only closes the dialog.
            if (isShowNetErrorTip) {
                viewModel.defUI.netError.postSetValue(msg)
            }
        }else{
            // Without useDefUI, the raw code and message are passed to errors.
            errors.invoke(code, msg)
        }
    }

    override fun filterCode(error: ResultError?) {
        btn?.isEnabled = true
        // A non-null ResultError is shown as a Message on the default UI path, or goes to errors
        // with its code and msg.
        error?.let {
            if (useDefUI){
                viewModel.defUI.dismissDialog.call()
                viewModel.defUI.msgEvent.postSetValue(Message(it.code,it.msg,it.error))
            }else{
                errors.invoke(it.code, it.msg)
            }
        } ?: errors.invoke(-2, "unknown error")
    }

    override fun disposable(disposable: Disposable?) {
        disposable?.let {
            // Ownership of the disposable passes to viewModel.list.
            viewModel.list.add(it)
        }
    }
}
