/*
 * Handles the result of a follow-user request in one of two modes chosen by useDefUI. In the
 * default mode, viewModel's defUI closes its dialog and either shows errors or leaves the raw
 * response in liveData. Otherwise the response is unpacked and sent to the caller's success,
 * errors or errors1 lambdas. Every path re-enables btn first, whatever the outcome, and disposable
 * adds each non-null subscription to viewModel.list.
 */
package com.sylelio.ruzuo.group

import android.view.View
import androidx.lifecycle.MutableLiveData
import com.base.library.base.BaseViewModel
import com.base.library.base.entity.BaseListEntity
import com.base.library.base.entity.UserEntity
import com.base.library.event.Message
import com.base.library.net.HttpDefaultResult
import com.base.library.net.postSetValue
import com.base.library.vm.ResultError
import io.reactivex.disposables.Disposable

class GroupViewModelFollowUserCallback(private val viewModel: BaseViewModel, private val btn: View?, private val useDefUI: Boolean, private val liveData: MutableLiveData<Any>?, private val isShowNetErrorTip: Boolean, private val success: (entity: UserEntity) -> Unit, private val errors: (code: Int, msg: String?) -> Unit, private val errors1: (code: Int, msg: String?) -> Unit) : HttpDefaultResult<Any>() {

    override fun onSuccess(t: Any) {
        btn?.isEnabled = true
        if (useDefUI) {
            viewModel.defUI.dismissDialog.call()
            // The value is set directly, so by MutableLiveData's rules this call must run on the
            // main thread; if liveData is null, the response is dropped.
            liveData?.value = t
        } else {

            // The response is read as a list wrapper whose first element is the followed user. A
            // null response or null data gives null here, and an empty list gives null through
            // getOrNull: data = [] gives entity1 = null.
            val entity = t as BaseListEntity<UserEntity>?
            val entity1 = if ((entity != null) && (entity.data != null)) {
                entity.data!!.getOrNull(0)
            } else {
                null
            }

            // No user in the response means the follow failed
            if (entity1 == null) {
                errors(-1, "关注失败")
            } else {
                // entity1 is non-null here, so every non-null assertion holds; element 0 is the
                // same value as entity1.
                success(entity!!.data!![0]!!)
            }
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
            // Network and server errors go to errors1, not errors, so callers can tell them apart
            // from the empty-response case, which is reported as -1.
            errors1(code, msg)
        }
    }

    override fun filterCode(resultError: ResultError?) {
        btn?.isEnabled = true
        if (resultError != null) {
            if (useDefUI) {
                viewModel.defUI.dismissDialog.call()
                viewModel.defUI.msgEvent.postSetValue(Message(resultError.code, resultError.msg, resultError.error))
            } else {
                errors1(resultError.code, resultError.msg)
            }
        } else {
            // A missing ResultError reaches errors1 with code -2 even when useDefUI is set.
            errors1(-2, "unknown error")
        }
    }

    override fun disposable(d: Disposable?) {
        d?.let { viewModel.list.add(it) }
    }

}
