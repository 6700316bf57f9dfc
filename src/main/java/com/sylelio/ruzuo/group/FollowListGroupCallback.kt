/*
 * Routes the result of a request for a group follows list. With useDefUI, the response goes to
 * liveData and failures go to the netError or msgEvent of baseViewModel. Without it, a success is
 * posted to groupViewModel.followsList and failures go to errors. That defaults to the no-op
 * FollowListGroupError, so failures are dropped unless the caller passes a handler. btn is
 * re-enabled first on every path.
 */
package com.sylelio.ruzuo.group

import android.view.View
import androidx.lifecycle.MutableLiveData
import com.base.library.base.BaseViewModel
import com.base.library.base.entity.GroupFollowsListEntity
import com.base.library.event.Message
import com.base.library.net.HttpDefaultResult
import com.base.library.net.postSetValue
import com.base.library.vm.ResultError
import io.reactivex.disposables.Disposable

internal class FollowListGroupCallback(private val baseViewModel: BaseViewModel,
                                    private val btn: View?,
                                    private val useDefUI: Boolean,
                                    private val liveData: MutableLiveData<Any>?,
                                    private val isShowNetErrorTip: Boolean,
                                    private val groupViewModel: GroupViewModel,
                                    private val errors:(code:Int,msg:String?)->Unit = FollowListGroupError):HttpDefaultResult<Any>(){
    override fun onSuccess(t: Any?) {
        btn?.run { isEnabled = true }
        if (useDefUI) {
            baseViewModel.defUI.dismissDialog.call()
            liveData?.value = t
        } else {
            // The cast throws unless t is a non-null GroupFollowsListEntity. The entity is posted
            // directly, not wrapped in a LiveData as agreeJoinGroup and applyGroup values are.
            val addressList = t as GroupFollowsListEntity
            groupViewModel.followsList.postValue(addressList)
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
            errors(code, msg)
        }
    }

    override fun filterCode(resultError: ResultError?) {
        btn?.run { isEnabled = true }
        // A null resultError sends code -2 to errors whatever useDefUI is.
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
        d?.run { baseViewModel.list.add(this) }
    }

}
