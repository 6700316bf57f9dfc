/*
 * Handles the result of an avatar upload. Outside the default UI mode, it publishes each outcome
 * to groupViewModel.uploadAvatarLiveData. A success wraps the UpLoadAvatarEntity alone, and
 * failures wrap null together with a code and message, so one observer handles both. With
 * useDefUI, viewModel's defUI closes its dialog and shows errors, and the raw response goes to
 * liveData. Every path re-enables btn, and each non-null subscription is kept in viewModel.list.
 */
package com.sylelio.ruzuo.group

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

class GroupViewModelUploadAvatarCallback(private val viewModel: BaseViewModel, private val btn: View?, private val useDefUI: Boolean, private val liveData: MutableLiveData<Any>?, private val isShowNetErrorTip: Boolean, private val groupViewModel: GroupViewModel, groupViewModel2: GroupViewModel) : HttpDefaultResult<Any>() {
    override fun onSuccess(t: Any) {
        btn?.isEnabled = true
        if (useDefUI) {
            viewModel.defUI.dismissDialog.call()
            liveData?.value = t

        } else {
            // A null response becomes LiveData(null) with no code or message, unlike the error
            // form LiveData(null, code, msg).
            val entity = t as UpLoadAvatarEntity?
            groupViewModel.uploadAvatarLiveData.postSetValue(LiveData(entity))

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
            groupViewModel.uploadAvatarLiveData.postSetValue(LiveData(null, code, msg))
        }
    }

    override fun filterCode(resultError: ResultError?) {
        btn?.isEnabled = true
        if (resultError != null) {
            if (useDefUI) {
                viewModel.defUI.dismissDialog.call()
                viewModel.defUI.msgEvent.postSetValue(Message(resultError.code, resultError.msg, resultError.error))
            } else {
                groupViewModel.uploadAvatarLiveData.postSetValue(LiveData(null, resultError.code, resultError.msg))
            }
        } else {
            // A missing ResultError is published as code -2 even when useDefUI is set.
            groupViewModel.uploadAvatarLiveData.postSetValue(LiveData(null, -2, "unknown error"))
        }
    }

    override fun disposable(d: Disposable?) {
        d?.let { viewModel.list.add(it) }
    }

}
