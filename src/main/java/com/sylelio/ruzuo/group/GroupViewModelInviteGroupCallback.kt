/*
 * Reports the outcome of an invite request either through the base view model's shared UI or
 * through the caller's lambdas. Each outcome first re-enables btn. The default UI path dismisses
 * the dialog and then sets liveData, posts netError (only when isShowNetErrorTip is true) or posts
 * a Message. The lambda path calls success without the result, or calls errors with a code and
 * message. When filterCode receives a null error, errors gets -2 and "unknown error".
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
 * Invite callback; useDefUI picks between the dialog plus liveData and the success and errors
 * lambdas.
 */
class GroupViewModelInviteGroupCallback<R>(
    private val viewModel: BaseViewModel,
    private val btn: View?,
    private val useDefUI: Boolean,
    private val liveData: MutableLiveData<R>?,
    private val isShowNetErrorTip: Boolean,
    private val success: () -> Unit,
    private val errors: (code: Int, msg: String?) -> Unit
) : HttpDefaultResult<R>() {
    override fun onSuccess(result: R) {
        // The button is re-enabled on every outcome, so it is usable after the request ends.
        btn?.isEnabled = true
        if (useDefUI) {
            viewModel.defUI.dismissDialog.call()
            // setValue requires delivery on the main thread.
            liveData?.value = result
        } else {
            success.invoke()
        }
    }

    override fun onError(code: Int, msg: String?) {
        // The base class handles the error first.
        super.onError(code, msg)
        btn?.isEnabled = true
        if (useDefUI){
            viewModel.defUI.dismissDialog.call()
            // When the tip flag is false, the dialog closes silently.
            if (isShowNetErrorTip) {
                viewModel.defUI.netError.postSetValue(msg)
            }
        }else{
            // The network code and message are passed on as they arrived.
            errors.invoke(code, msg)
        }
    }

    override fun filterCode(error: ResultError?) {
        btn?.isEnabled = true
        // A server-side error keeps its code and msg; only the msgEvent path also carries the
        // error field.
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
        // The subscription is kept in viewModel.list, so its lifetime follows that list.
        disposable?.let {
            viewModel.list.add(it)
        }
    }
}
