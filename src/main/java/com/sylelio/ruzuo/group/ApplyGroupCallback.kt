/*
 * Delivers the result of a group application request either to the default UI of baseViewModel or,
 * when useDefUI is false, to groupViewModel.applyGroup. Success, network errors and filtered
 * result codes each re-enable btn and then branch on useDefUI. Outside default-UI mode all three
 * end up as a LiveData on applyGroup: it carries the data on success, and a null first argument
 * plus the code and message on failure.
 */
package com.sylelio.ruzuo.group

import android.view.View
import androidx.lifecycle.MutableLiveData
import com.base.library.base.BaseViewModel
import com.base.library.base.LiveData
import com.base.library.base.entity.GroupApplyEntityResp
import com.base.library.event.Message
import com.base.library.net.HttpDefaultResult
import com.base.library.net.postSetValue
import com.base.library.vm.ResultError
import io.reactivex.disposables.Disposable

internal class ApplyGroupCallback(private val baseViewModel: BaseViewModel,
                                      private val btn: View?,
                                      private val useDefUI: Boolean,
                                      private val liveData: MutableLiveData<Any>?,
                                      private val isShowNetErrorTip: Boolean,
                                      private val groupViewModel: GroupViewModel):HttpDefaultResult<Any>(){
    override fun onSuccess(t: Any?) {
        btn?.run { isEnabled = true }
        if (useDefUI) {
            baseViewModel.defUI.dismissDialog.call()
            // Plain assignment sets the value synchronously, so this path expects to run on the
            // main thread, unlike the postValue calls.
            liveData?.value = t
        } else {
            // The cast throws if t is null or not a GroupApplyEntityResp.
            val addressList = t as GroupApplyEntityResp
            groupViewModel.applyGroup.postValue(LiveData(addressList))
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
            groupViewModel.applyGroup.postValue(LiveData(null, code, msg))
        }
    }

    override fun filterCode(resultError: ResultError?) {
        btn?.run { isEnabled = true }
        // A null resultError posts code -2 to applyGroup regardless of useDefUI.
        resultError?.run {
            if (useDefUI) {
                baseViewModel.defUI.dismissDialog.call()
                baseViewModel.defUI.msgEvent.postSetValue(Message(code, msg, error))
            } else {
                groupViewModel.applyGroup.postValue(LiveData(null, code, msg))
            }
        } ?: groupViewModel.applyGroup.postValue(LiveData(null, -2, "unknown error"))
    }

    override fun disposable(d: Disposable?) {
        d?.run { baseViewModel.list.add(this) }
    }

}
