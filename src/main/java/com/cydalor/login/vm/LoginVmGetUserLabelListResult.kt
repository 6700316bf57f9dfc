/*
 * Handles the result of a user label list request. With useDefUI, the raw response reaches the
 * caller's liveData, and failures go to defUI's netError or msgEvent. Without it,
 * loginVm.labelLiveData receives a wrapper holding either the label list or an error code and
 * message. Each of the three outcome callbacks re-enables btn before routing. The Disposable
 * passed in is appended to viewModel.list so the view model holds it.
 */
package com.cydalor.login.vm

import android.view.View
import androidx.lifecycle.MutableLiveData
import com.base.library.base.BaseViewModel
import com.base.library.base.LiveData
import com.base.library.base.entity.LabelEntity
import com.base.library.base.entity.UserLabelEntity
import com.base.library.event.Message
import com.base.library.net.HttpDefaultResult
import com.base.library.net.postSetValue
import com.base.library.vm.ResultError
import io.reactivex.disposables.Disposable

class LoginVmGetUserLabelListResult(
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
            // A null response or null labels yields null data. Otherwise toMutableList builds a
            // new list, so observers can change it without touching the LabelEntity. For example,
            // labels with three items becomes a fresh three-item MutableList.
            loginVm.labelLiveData.postSetValue(LiveData<MutableList<UserLabelEntity>>((t as LabelEntity?)?.labels?.toMutableList()))
        }
    }

    override fun onError(code: Int, msg: String?) {
        super.onError(code, msg)
        btn?.isEnabled = true
        if (useDefUI) {
            viewModel.defUI.dismissDialog.call()
            if (isShowNetErrorTip) {
                // The tip appears only when isShowNetErrorTip is set, but the dialog is dismissed
                // either way.
                viewModel.defUI.netError.postSetValue(msg)
            }
        } else {
            loginVm.labelLiveData.postSetValue(LiveData<MutableList<UserLabelEntity>>(error = code, message = msg))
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
                loginVm.labelLiveData.postSetValue(
                    LiveData<MutableList<UserLabelEntity>>(error = resultError.code, message = resultError.msg)
                )
            }
        } else {
            loginVm.labelLiveData.postSetValue(
                LiveData<MutableList<UserLabelEntity>>(
                    error = -2,
                    message = "unknown error"
                )
            )
        }
    }

    override fun disposable(d: Disposable?) {
        d?.let { viewModel.list.add(it) }
    }
}
