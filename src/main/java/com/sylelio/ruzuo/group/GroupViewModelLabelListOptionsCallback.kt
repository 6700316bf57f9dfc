/*
 * Handles the outcome of a label-options request, the same way the label-list callback does. With
 * useDefUI, it dismisses the shared dialog and then fills liveData, posts netError when
 * isShowNetErrorTip is set, or posts a Message. Without it, groupViewModel.mLabelList receives the
 * LabelEntity on success and null on every kind of failure. btn is re-enabled on each outcome, and
 * the Disposable goes to viewModel.list.
 */
package com.sylelio.ruzuo.group

import android.view.View
import androidx.lifecycle.MutableLiveData
import com.base.library.base.BaseViewModel
import com.base.library.base.entity.LabelEntity
import com.base.library.event.Message
import com.base.library.net.HttpDefaultResult
import com.base.library.net.postSetValue
import com.base.library.vm.ResultError
import io.reactivex.disposables.Disposable

/**
 * Label options callback; without useDefUI, mLabelList gets the entity on success and null on any
 * failure.
 */
class GroupViewModelLabelListOptionsCallback<R>(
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
        btn?.isEnabled = true
        if (useDefUI) {
            viewModel.defUI.dismissDialog.call()
            // This uses setValue, so it must run on the main thread.
            liveData?.value = result

        } else {
            // R must be LabelEntity here or the cast throws.
            groupViewModel.mLabelList.postValue(result as LabelEntity)
        }
    }

    override fun onError(code: Int, msg: String?) {
        // The base handling runs before btn is re-enabled.
        super.onError(code, msg)
        btn?.isEnabled = true
        if (useDefUI){
            viewModel.defUI.dismissDialog.call()
            // When the tip is off, a network failure only closes the dialog.
            if (isShowNetErrorTip) {
                viewModel.defUI.netError.postSetValue(msg)
            }
        }else{
            // Observers of mLabelList must treat null as a failed load.
            groupViewModel.mLabelList.postValue(null)
        }
    }

    override fun filterCode(error: ResultError?) {
        btn?.isEnabled = true
        // On the default UI path, a server error is shown with its code, msg and error. Otherwise
        // it ends up as the same null as a network failure.
        error?.let {
            if (useDefUI){
                viewModel.defUI.dismissDialog.call()
                viewModel.defUI.msgEvent.postSetValue(Message(it.code,it.msg,it.error))
            }else{
                groupViewModel.mLabelList.postValue(null)
            }
        } ?: groupViewModel.mLabelList.postValue(null)
    }

    override fun disposable(disposable: Disposable?) {
        // A null disposable is ignored.
        disposable?.let { viewModel.list.add(it) }
    }
}
