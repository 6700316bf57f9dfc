/*
 * Routes the outcome of a user-info change request down one of two paths, chosen by useDefUI. With
 * useDefUI set, results go to the shared defUI channels of the BaseViewModel and to the optional
 * liveData. Otherwise they are wrapped in LiveData<UserEntity> and posted to
 * loginVm.changeUserInfoLiveData. Every callback first re-enables btn, so the button can stay
 * disabled while the request runs.
 */
package com.cydalor.login.vm

import android.view.View

import androidx.lifecycle.MutableLiveData

import com.base.library.base.BaseViewModel
import com.base.library.base.LiveData
import com.base.library.base.entity.UserEntity
import com.base.library.event.Message
import com.base.library.net.HttpDefaultResult
import com.base.library.net.postSetValue
import com.base.library.vm.ResultError

import io.reactivex.disposables.Disposable

/**
 * Http请求回调
 * 修改用户信息
 */
class ChangeUserInfoCallback(
    private val viewModel: BaseViewModel,
    private val btn: View?,
    private val useDefUI: Boolean,
    private val liveData: MutableLiveData<Any>?,
    private val isShowNetErrorTip: Boolean,
    private val loginVm: LoginVm,
    private val success: () -> Unit,
    loginVm2: LoginVm
) : HttpDefaultResult<Any?>() {

    /**
     * 请求成功
     * @param t T
     */
    override fun onSuccess(t: Any?) {
        //恢复按钮点击事件
        btn?.isEnabled = true
        if (useDefUI) {
            viewModel.defUI.dismissDialog.call()
            liveData?.value = t
        } else {
            // A null result stays null through this cast, but a non-null value of any other type
            // throws ClassCastException.
            val loginEntity = t as UserEntity?
            success()
            loginVm.changeUserInfoLiveData.postSetValue(LiveData<UserEntity>(loginEntity))
        }
    }

    override fun onError(code: Int, msg: String?) {
        // The base class handling runs first, then the button is re-enabled and the error is
        // reported.
        super.onError(code, msg)
        //恢复按钮点击事件
        btn?.isEnabled = true
        if (useDefUI) {
            viewModel.defUI.dismissDialog.call()
            // When isShowNetErrorTip is false, the default path only dismisses the dialog and
            // shows no error.
            if (isShowNetErrorTip) {
                viewModel.defUI.netError.postSetValue(msg)
            }
        } else {
            loginVm.changeUserInfoLiveData.postSetValue(LiveData<UserEntity>(null, code, msg))
        }
    }

    /**
     * 处理返回的错误信息
     * @param resultError ResultError?
     */
    override fun filterCode(resultError: ResultError?) {
        //恢复按钮点击事件
        btn?.isEnabled = true
        if (resultError != null) {
            if (useDefUI) {
                viewModel.defUI.dismissDialog.call()
                viewModel.defUI.msgEvent.postSetValue(
                    Message(
                        code = resultError.code,
                        msg = resultError.msg,
                        throwable = resultError.error
                    )
                )
            } else {
                loginVm.changeUserInfoLiveData.postSetValue(
                    LiveData<UserEntity>(
                        null,
                        resultError.code,
                        resultError.msg
                    )
                )
            }
        } else {
            // A null resultError always lands here, even when useDefUI is true. It posts code -2
            // with "unknown error" to the LoginVm channel and does not call dismissDialog.
            loginVm.changeUserInfoLiveData.postSetValue(
                LiveData<UserEntity>(
                    null,
                    -2,
                    "unknown error"
                )
            )
        }
    }

    /**
     * 添加到订阅列表
     * @param d Disposable?
     */
    override fun disposable(d: Disposable?) {
        // A null Disposable is skipped; a non-null one is added to viewModel.list.
        d?.let {
            viewModel.list.add(it)
        }
    }
}
