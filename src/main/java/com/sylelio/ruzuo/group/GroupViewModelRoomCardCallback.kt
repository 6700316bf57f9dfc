/*
 * Handles a response carrying a ResponseUserEntity. Outside the default UI mode, it publishes
 * every outcome to groupViewModel.userDetailLiveData rather than to lambdas. A success wraps only
 * the entity, while network and server errors wrap null together with a code and message, so
 * observers read one stream for both. In the default UI mode, viewModel's defUI closes its dialog
 * and shows errors, and the raw response goes to liveData. btn is re-enabled on every path, and
 * subscriptions are collected in viewModel.list.
 */
package com.sylelio.ruzuo.group

import android.view.View
import androidx.lifecycle.MutableLiveData
import com.base.library.base.BaseViewModel
import com.base.library.base.LiveData
import com.base.library.base.entity.ResponseUserEntity
import com.base.library.event.Message
import com.base.library.net.HttpDefaultResult
import com.base.library.net.postSetValue
import com.base.library.vm.ResultError
import io.reactivex.disposables.Disposable

class GroupViewModelRoomCardCallback(private val viewModel: BaseViewModel, private val btn: View?, private val useDefUI: Boolean, private val liveData: MutableLiveData<Any>?, private val isShowNetErrorTip: Boolean,private val groupViewModel: GroupViewModel, groupViewModel2: GroupViewModel) : HttpDefaultResult<Any>() {

    override fun onSuccess(t: Any) {
        btn?.isEnabled = true
        if (useDefUI) {
            viewModel.defUI.dismissDialog.call()
            liveData?.value = t
        } else {
            // A null response becomes LiveData(null) with no code or message, which differs from
            // the error form LiveData(null, code, msg).
            val entity = t as ResponseUserEntity?
            groupViewModel.userDetailLiveData.postSetValue(LiveData(entity))
        }
    }

    override fun onError(code: Int, msg: String?) {
        super.onError(code, msg)
        btn?.isEnabled = true
        if (useDefUI) {
            viewModel.defUI.dismissDialog.call()
            if (isShowNetErrorTip)
                // The network error tip is shown only when isShowNetErrorTip is set; server errors
                // in filterCode are always posted.
                viewModel.defUI.netError.postSetValue(msg)
        } else {
            groupViewModel.userDetailLiveData.postSetValue(LiveData(null, code, msg))
        }
    }

    override fun filterCode(resultError: ResultError?) {
        btn?.isEnabled = true
        if (resultError != null) {
            if (useDefUI) {
                viewModel.defUI.dismissDialog.call()
                viewModel.defUI.msgEvent.postSetValue(Message(resultError.code, resultError.msg, resultError.error))
            } else {
                groupViewModel.userDetailLiveData.postSetValue(LiveData(null, resultError.code, resultError.msg))
            }
        } else {
            // A missing ResultError is published as code -2 even when useDefUI is set.
            groupViewModel.userDetailLiveData.postSetValue(LiveData(null, -2, "unknown error"))
        }
    }

    override fun disposable(d: Disposable?) {
        d?.let { viewModel.list.add(it) }
    }

}
