/*
 * Handles the result of a group detail request. When useDefUI is true, the response goes to
 * liveData after the dialog is dismissed. Otherwise the GroupEntity is published on
 * groupViewModel.groupDataDetail and failures go to errors, which has no default and must be
 * supplied. Network errors and filtered result codes share that errors path, and every outcome
 * re-enables btn.
 */
package com.sylelio.ruzuo.group

import android.view.View
import androidx.lifecycle.MutableLiveData
import com.base.library.base.BaseViewModel
import com.base.library.base.entity.GroupEntity
import com.base.library.event.Message
import com.base.library.net.HttpDefaultResult
import com.base.library.net.postSetValue
import com.base.library.vm.ResultError
import io.reactivex.disposables.Disposable

internal class GroupDetailCallback(private val baseViewModel: BaseViewModel,
                                   private val btn: View?,
                                   private val useDefUI: Boolean,
                                   private val liveData: MutableLiveData<Any>?,
                                   private val isShowNetErrorTip: Boolean,
                                   private val groupViewModel: GroupViewModel,
                                   private val errors:(code:Int,msg:String?)->Unit):HttpDefaultResult<Any>(){
    override fun onSuccess(t: Any?) {
        btn?.run { isEnabled = true }
        if (useDefUI) {
            baseViewModel.defUI.dismissDialog.call()
            liveData?.value = t
        } else {
            // Throws if t is null or not a GroupEntity, before anything is published.
            val addressList = t as GroupEntity
            groupViewModel.groupDataDetail.postSetValue(addressList)
        }
    }


    override fun onError(code: Int, msg: String?) {
        // The base class handling runs first; netError is shown only in default-UI mode and only
        // when isShowNetErrorTip is set.
        super.onError(code, msg)
        btn?.run { isEnabled = true }
        if (useDefUI) {
            baseViewModel.defUI.dismissDialog.call()
            if (isShowNetErrorTip) {
                baseViewModel.defUI.netError.postSetValue(msg)
            }
        } else {
            errors(code, msg)
        }
    }

    override fun filterCode(resultError: ResultError?) {
        btn?.run { isEnabled = true }
        resultError?.run {
            if (useDefUI) {
                baseViewModel.defUI.dismissDialog.call()
                baseViewModel.defUI.msgEvent.postSetValue(Message(code, msg, error))
            } else {
                errors(code, msg)
            }
        } ?: errors(-2, "unknown error")
    }

    override fun disposable(d: Disposable?) {
        // Storing the Disposable in baseViewModel.list keeps the subscription in the view model's
        // list.
        d?.run { baseViewModel.list.add(this) }
    }

}
