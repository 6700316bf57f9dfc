/*
 * Delivers the outcome of one label-list request. With useDefUI it closes the shared dialog and
 * writes liveData, or posts a netError or msgEvent. Otherwise it posts to
 * groupViewModel.mLabelList, where a LabelEntity means success and null means any failure, because
 * no code or message is kept on that path. Each outcome also re-enables btn.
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
 * Label list callback; btn is re-enabled on every outcome. Without useDefUI, mLabelList gets the
 * entity on success and null on any failure.
 */
class GroupViewModelGetLabeListCallback<R>(
    private val viewModel: BaseViewModel,
    private val btn: View?,
    private val useDefUI: Boolean,
    private val liveData: MutableLiveData<R>?,
    private val isShowNetErrorTip: Boolean,
    private val groupViewModel: GroupViewModel
) : HttpDefaultResult<R>() {
    override fun onSuccess(result: R) {
        btn?.isEnabled = true
        if (useDefUI) {
            viewModel.defUI.dismissDialog.call()
            // setValue requires the main thread.
            liveData?.value = result

        } else {
            // R must be LabelEntity here or the cast throws; postValue may be called off the main
            // thread.
            groupViewModel.mLabelList.postValue(result as LabelEntity)
        }
    }

    override fun onError(code: Int, msg: String?) {
        // The base handling runs first, before btn and mLabelList are updated.
        super.onError(code, msg)
        btn?.isEnabled = true
        if (useDefUI){
            viewModel.defUI.dismissDialog.call()
            // When isShowNetErrorTip is false, a network error only closes the dialog.
            if (isShowNetErrorTip) {
                viewModel.defUI.netError.postSetValue(msg)
            }
        }else{
            // The code and message are dropped here, so observers see only null.
            groupViewModel.mLabelList.postValue(null)
        }
    }

    override fun filterCode(error: ResultError?) {
        btn?.isEnabled = true
        // With useDefUI, a server error becomes a Message with its code, msg and error. Without
        // it, the error collapses to null, just like a network failure.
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
        // The disposable is handed to viewModel.list; a null one is skipped.
        disposable?.let { viewModel.list.add(it) }
    }
}
