/*
 * Handles the result of an Smc group request. It follows the same two-mode flow as the quit-group
 * handler: with useDefUI, viewModel's defUI closes its dialog and reports errors, and the raw
 * response goes to liveData. Otherwise success is called with no arguments, or errors gets a code
 * and message. btn is re-enabled first on each path, and each non-null subscription is added to
 * viewModel.list.
 */
package com.sylelio.ruzuo.group

import android.view.View
import androidx.lifecycle.MutableLiveData
import com.base.library.base.BaseViewModel
import com.base.library.base.entity.GroupDataEntity
import com.base.library.event.Message
import com.base.library.net.HttpDefaultResult
import com.base.library.net.postSetValue
import com.base.library.vm.ResultError
import io.reactivex.disposables.Disposable

class GroupViewModelSmcGroupCallback(private val viewModel: BaseViewModel, private val btn: View?, private val useDefUI: Boolean, private val liveData: MutableLiveData<Any>?, private val isShowNetErrorTip: Boolean, private val success: () -> Unit, private val errors: (code: Int, msg: String?) -> Unit) : HttpDefaultResult<Any>() {


    override fun onSuccess(t: Any) {
        btn?.isEnabled = true
        if (useDefUI) {
            viewModel.defUI.dismissDialog.call()
            liveData?.value = t
        } else {

            // The cast only checks the type. A non-null response of any other type throws
            // ClassCastException before success runs.
            val entity = t as GroupDataEntity?
            success()
        }
    }

    override fun onError(code: Int, msg: String?) {
        super.onError(code, msg)
        btn?.isEnabled = true
        if (useDefUI) {
            viewModel.defUI.dismissDialog.call()
            if (isShowNetErrorTip)
                viewModel.defUI.netError.postSetValue(msg)
        } else {
            errors(code, msg)
        }
    }

    override fun filterCode(resultError: ResultError?) {
        btn?.isEnabled = true
        if (resultError != null) {
            if (useDefUI) {
                viewModel.defUI.dismissDialog.call()
                viewModel.defUI.msgEvent.postSetValue(Message(resultError.code, resultError.msg, resultError.error))
            } else {
                errors(resultError.code, resultError.msg)
            }
        } else {
            // A missing ResultError goes to errors with code -2 in both modes.
            errors(-2, "unknown error")
        }
    }

    override fun disposable(d: Disposable?) {
        d?.let { viewModel.list.add(it) }
    }

}
