/*
 * Turns the outcome of one group-list request into UI updates, using the path that useDefUI picks
 * at construction. With useDefUI, onSuccess, onError and filterCode dismiss the shared dialog and
 * then fill liveData or post a netError or msgEvent. Without it, every outcome lands in
 * groupViewModel.mGroupList as a LiveData that carries either the entity or a code and message.
 * The request's Disposable is kept in viewModel.list.
 */
package com.sylelio.ruzuo.group

import android.view.View
import androidx.lifecycle.MutableLiveData
import com.base.library.base.BaseViewModel
import com.base.library.base.LiveData
import com.base.library.base.entity.GroupListEntity
import com.base.library.event.Message
import com.base.library.net.HttpDefaultResult
import com.base.library.net.postSetValue
import com.base.library.vm.ResultError
import io.reactivex.disposables.Disposable

/**
 * Group list callback: with useDefUI it drives the shared dialog and liveData, otherwise it
 * reports through mGroupList.
 */
class GroupViewModelGetGroupListCallback<R>(
    private val viewModel: BaseViewModel,
    private val btn: View?,
    private val useDefUI: Boolean,
    private val liveData: MutableLiveData<R>?,
    private val isShowNetErrorTip: Boolean,
    private val groupViewModel: GroupViewModel,
    // receiver of the inlined request, not used here
    receiver: GroupViewModel
) : HttpDefaultResult<R>() {
    override fun onSuccess(result: R) {
        // Every outcome re-enables btn, so the button is usable again once the request ends.
        btn?.isEnabled = true
        if (useDefUI) {
            viewModel.defUI.dismissDialog.call()
            // This uses setValue, so this callback must run on the main thread.
            liveData?.value = result

        } else {
            // R must be GroupListEntity here, otherwise the cast throws.
            groupViewModel.mGroupList.postSetValue(LiveData(result as GroupListEntity))

        }
    }

    override fun onError(code: Int, msg: String?) {
        // The base onError runs before this class touches btn or any LiveData.
        super.onError(code, msg)
        btn?.isEnabled = true
        if (useDefUI){
            viewModel.defUI.dismissDialog.call()
            // When isShowNetErrorTip is false, a failure only dismisses the dialog, and no error
            // reaches the screen.
            if (isShowNetErrorTip) {
                viewModel.defUI.netError.postSetValue(msg)
            }
        }else{
            // Failures carry a null entity plus the code and message, so observers can tell them
            // apart from a success.
            groupViewModel.mGroupList.postSetValue(LiveData(null, code, msg))
        }
    }

    override fun filterCode(error: ResultError?) {
        btn?.isEnabled = true
        // A non-null ResultError keeps its own code and message; on the msgEvent path its error
        // field is passed on as well.
        error?.let {
            if (useDefUI){
                viewModel.defUI.dismissDialog.call()
                viewModel.defUI.msgEvent.postSetValue(Message(it.code,it.msg,it.error))
            }else{
                groupViewModel.mGroupList.postSetValue(LiveData(null, it.code, it.msg))
            }
        } ?: groupViewModel.mGroupList.postSetValue(LiveData(null, -2, "unknown error"))
    }

    override fun disposable(disposable: Disposable?) {
        // Adding the disposable to viewModel.list leaves its disposal to whatever clears that
        // list.
        disposable?.let { viewModel.list.add(it) }
    }
}
