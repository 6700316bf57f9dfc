/*
 * Handles the result of the contacts request that fills vm.contactsLiveData2 with a
 * FindFriendsEntity. Every outcome (success, transport error or filtered server code) re-enables
 * btn first and then branches on useDefUI. In default-UI mode it closes the dialog and uses
 * model.defUI events or the caller's liveData. In the other mode it posts a LiveData envelope
 * carrying either the entity or an error code and message. Disposables handed to the disposable
 * hook are kept in model.list.
 */
package com.cydalor.login.vm

import android.view.View

import androidx.lifecycle.MutableLiveData

import com.base.library.base.BaseViewModel
import com.base.library.base.LiveData
import com.base.library.base.entity.FindFriendsEntity
import com.base.library.event.Message
import com.base.library.net.HttpDefaultResult
import com.base.library.net.postSetValue
import com.base.library.vm.ResultError

import io.reactivex.disposables.Disposable

class RegContactsResult(
    private val model: BaseViewModel,
    private val btn: View?,
    private val useDefUI: Boolean,
    private val liveData: MutableLiveData<Any?>?,
    private val isShowNetErrorTip:Boolean,
    private val vm:LoginVm,
    view: LoginVm
) : HttpDefaultResult<Any>() {

    override fun onSuccess(t: Any?) {
        btn?.isEnabled = true
        if (useDefUI){
            model.defUI.dismissDialog.call()
            // liveData.value is a direct setValue, so this branch assumes a main-thread callback;
            // other branches go through postSetValue instead.
            liveData?.value = t
        }else{
            // The cast throws ClassCastException if a non-null t is not a FindFriendsEntity; null
            // is wrapped as is.
            postSetValue(vm.contactsLiveData2, LiveData<FindFriendsEntity>(t as FindFriendsEntity?))
        }

    }

    override fun onError(code: Int, msg: String?) {
        // The base onError is always called first, before btn and the UI channels are touched.
        super.onError(code, msg)
        btn?.isEnabled = true
        if (useDefUI) {
            model.defUI.dismissDialog.call()
            // With isShowNetErrorTip false the dialog still closes, but msg is not shown anywhere
            // on this branch.
            if (isShowNetErrorTip)
            postSetValue(
                model.defUI.netError, msg
            )
        } else {
            postSetValue(vm.contactsLiveData2, LiveData<FindFriendsEntity>(error = code, message = msg))
        }
    }

    override fun filterCode(resultError: ResultError?) {
        btn?.isEnabled = true
        // A null ResultError skips both branches below and posts error -2 to
        // vm.contactsLiveData2, whichever UI mode is set.
        if (resultError != null) {
            // Under useDefUI the server's code, msg and error fields are packed into a Message for
            // defUI.msgEvent rather than into the contacts envelope.
            if (useDefUI) {
                model.defUI.dismissDialog.call()
                postSetValue(
                    model.defUI.msgEvent, Message(
                        resultError.code,
                        resultError.msg,
                        resultError.error
                    )
                )
            } else
                postSetValue(
                    vm.contactsLiveData2,
                    LiveData<FindFriendsEntity>(error = resultError.code, message = resultError.msg)
                )
        } else
            postSetValue(
                vm.contactsLiveData2,
                LiveData<FindFriendsEntity>(error = -2, message = "unknown error")
            )
    }

    override fun disposable(d: Disposable?) {
        d?.let {
            model.list.add(d)
        }

    }


}
