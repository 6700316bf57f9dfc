/*
 * Delivers the outcome of a save request. With useDefUI, the shared dialog is dismissed and
 * liveData, netError or msgEvent is updated. Otherwise only the caller's lambdas run: success
 * takes no argument, and errors gets the code and message from onError or filterCode. When
 * filterCode receives a null error, errors gets -2 and "unknown error".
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
 * Save callback: with useDefUI, results go to the dialog and liveData, otherwise to success and
 * errors.
 */
class GroupViewModelGroupSaveCallback<R>(
    private val viewModel: BaseViewModel,
    private val btn: View?,
    private val useDefUI: Boolean,
    private val liveData: MutableLiveData<R>?,
    private val isShowNetErrorTip: Boolean,
    private val success: () -> Unit,
    private val errors: (code: Int, msg: String?) -> Unit
) : HttpDefaultResult<R>() {
    override fun onSuccess(result: R) {
        btn?.isEnabled = true
        if (useDefUI) {
            viewModel.defUI.dismissDialog.call()
            // This uses setValue, so it must be delivered on the main thread.
            liveData?.value = result
        } else {
            // The result itself is not passed on; success only signals completion.
            success.invoke()
        }
    }

    override fun onError(code: Int, msg: String?) {
        // The base onError runs before btn is re-enabled or anything is reported.
        super.onError(code, msg)
        btn?.isEnabled = true
        if (useDefUI){
            viewModel.defUI.dismissDialog.call()
            // When the tip is off, a network failure on the default UI path only closes the
            // dialog.
            if (isShowNetErrorTip) {
                viewModel.defUI.netError.postSetValue(msg)
            }
        }else{
            // The code and message go to the caller unchanged.
            errors.invoke(code, msg)
        }
    }

    override fun filterCode(error: ResultError?) {
        btn?.isEnabled = true
        // A non-null error is reported with its own code and message, either as a msgEvent or
        // through errors.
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
        // A null disposable is skipped; otherwise viewModel.list takes it.
        disposable?.let {
            viewModel.list.add(it)
        }
    }
}
