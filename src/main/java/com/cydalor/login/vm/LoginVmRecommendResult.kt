/*
 * Handles the result of a recommendation list request and publishes it to
 * loginVm.recommendLiveData as LiveData<BaseListEntity<AnchorI>>. When useDefUI is true, the
 * unconverted response goes to the caller's liveData, and failures go to defUI's netError or
 * msgEvent. Otherwise success, errors and filtered codes all become wrappers on recommendLiveData,
 * with errors carrying code and message. Each result callback re-enables btn at its start.
 */
package com.cydalor.login.vm

import android.view.View
import androidx.lifecycle.MutableLiveData
import com.base.library.base.BaseViewModel
import com.base.library.base.LiveData
import com.base.library.base.entity.BaseListEntity
import com.base.library.event.Message
import com.base.library.net.HttpDefaultResult
import com.base.library.net.postSetValue
import com.base.library.vm.ResultError
import io.reactivex.disposables.Disposable

class LoginVmRecommendResult(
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
            // Generic arguments are erased at runtime, so this cast checks only for
            // BaseListEntity. A wrong element type surfaces later as a ClassCastException where
            // AnchorI items are read.
            loginVm.recommendLiveData.postSetValue(LiveData<BaseListEntity<AnchorI>>(t as BaseListEntity<AnchorI>?))
        }
    }

    override fun onError(code: Int, msg: String?) {
        super.onError(code, msg)
        btn?.isEnabled = true
        if (useDefUI) {
            viewModel.defUI.dismissDialog.call()
            if (isShowNetErrorTip) {
                viewModel.defUI.netError.postSetValue(msg)
            }
        } else {
            loginVm.recommendLiveData.postSetValue(LiveData<BaseListEntity<AnchorI>>(error = code, message = msg))
        }
    }

    /**
     * The ResultError may be null. In that case the else branch posts -2 and skips the dialog
     * dismiss, even when useDefUI is set.
     */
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
                loginVm.recommendLiveData.postSetValue(LiveData<BaseListEntity<AnchorI>>(error = resultError.code, message = resultError.msg))
            }
        } else {
            loginVm.recommendLiveData.postSetValue(
                LiveData<BaseListEntity<AnchorI>>(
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
