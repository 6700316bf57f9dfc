/*
 * Handles the result of an agree-to-join request in one of two modes chosen by useDefUI. In
 * default-UI mode it dismisses the dialog of baseViewModel and reports through liveData, netError
 * or msgEvent. Otherwise every outcome is posted to groupViewModel.agreeJoinGroup, so one observer
 * sees both success and failure. Each callback re-enables btn first, and the subscription is
 * stored in baseViewModel.list.
 */
package com.sylelio.ruzuo.group

import android.view.View
import androidx.lifecycle.MutableLiveData
import com.base.library.base.BaseViewModel
import com.base.library.base.LiveData
import com.base.library.event.Message
import com.base.library.net.HttpDefaultResult
import com.base.library.net.postSetValue
import com.base.library.vm.ResultError
import io.reactivex.disposables.Disposable

internal class AgreeJoinGroupCallback(private val baseViewModel: BaseViewModel,
                                      private val btn: View?,
                                      private val useDefUI: Boolean,
                                      private val liveData: MutableLiveData<Any>?,
                                      private val isShowNetErrorTip: Boolean,
                                      private val groupViewModel: GroupViewModel,
                                      private val pos: Int) :HttpDefaultResult<Any>(){
    override fun onSuccess(t: Any?) {
        btn?.run { isEnabled = true }
        if (useDefUI) {
            baseViewModel.defUI.dismissDialog.call()
            liveData?.value = t
        } else {
            // Posts a LiveData carrying pos, so the observer can tell which list position the
            // successful request belongs to.
            groupViewModel.agreeJoinGroup.postValue(LiveData(pos))
        }
    }


    override fun onError(code: Int, msg: String?) {
        // The base class handling runs before the button and UI updates.
        super.onError(code, msg)
        btn?.run { isEnabled = true }
        if (useDefUI) {
            baseViewModel.defUI.dismissDialog.call()
            if (isShowNetErrorTip) {
                baseViewModel.defUI.netError.postSetValue(msg)
            }
        } else {
            groupViewModel.agreeJoinGroup.postValue(LiveData(null, code, msg))
        }
    }

    override fun filterCode(resultError: ResultError?) {
        btn?.run { isEnabled = true }
        // When resultError is null, the elvis branch posts code -2 with "unknown error" to
        // agreeJoinGroup even if useDefUI is true.
        resultError?.run {
            if (useDefUI) {
                baseViewModel.defUI.dismissDialog.call()
                baseViewModel.defUI.msgEvent.postSetValue(Message(code, msg, error))
            } else {
                groupViewModel.agreeJoinGroup.postValue(LiveData(null, code, msg))
            }
        } ?: groupViewModel.agreeJoinGroup.postValue(LiveData(null, -2, "unknown error"))
    }

    override fun disposable(d: Disposable?) {
        d?.run { baseViewModel.list.add(this) }
    }


}
