/*
 * Handles the response for recommended contacts. On the default path (useDefUI), the result goes
 * to the optional liveData and errors go to the defUI dialog, netError and msgEvent channels.
 * Otherwise the result, or a null-data wrapper with a code and message, is posted to
 * loginVm.contactsLiveData as LiveData<BaseListEntity<UserEntity>>. Each callback re-enables btn
 * first, and disposable stores subscriptions in viewModel.list.
 */
package com.cydalor.login.vm

import android.view.View

import androidx.lifecycle.MutableLiveData

import com.base.library.base.BaseViewModel
import com.base.library.base.LiveData
import com.base.library.base.entity.BaseListEntity
import com.base.library.base.entity.UserEntity
import com.base.library.event.Message
import com.base.library.net.HttpDefaultResult
import com.base.library.net.postSetValue
import com.base.library.vm.ResultError

import io.reactivex.disposables.Disposable

/**
 * Http请求回调
 */
class GetRecommendContactsCallback(
    private val viewModel: BaseViewModel,
    private val btn: View?,
    private val useDefUI: Boolean,
    private val liveData: MutableLiveData<Any>?,
    private val isShowNetErrorTip: Boolean,
    private val loginVm: LoginVm,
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
            // setValue is used here, so this callback must run on the main thread.
            liveData?.value = t
        } else {
            // Because of type erasure, only BaseListEntity is checked at runtime. A list holding
            // other element types passes this cast and fails only when its elements are read as
            // UserEntity.
            val entity = t as BaseListEntity<UserEntity>?
            loginVm.contactsLiveData.postSetValue(LiveData<BaseListEntity<UserEntity>>(entity))
        }
    }

    override fun onError(code: Int, msg: String?) {
        super.onError(code, msg)
        //恢复按钮点击事件
        btn?.isEnabled = true
        if (useDefUI) {
            viewModel.defUI.dismissDialog.call()
            if (isShowNetErrorTip) {
                // When isShowNetErrorTip is false, the dialog is dismissed and no error is shown.
                viewModel.defUI.netError.postSetValue(msg)
            }
        } else {
            loginVm.contactsLiveData.postSetValue(
                LiveData<BaseListEntity<UserEntity>>(
                    null,
                    code,
                    msg
                )
            )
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
                // The full error, including its throwable, goes to msgEvent only on the default
                // path.
                viewModel.defUI.msgEvent.postSetValue(
                    Message(
                        code = resultError.code,
                        msg = resultError.msg,
                        throwable = resultError.error
                    )
                )
            } else {
                loginVm.contactsLiveData.postSetValue(
                    LiveData<BaseListEntity<UserEntity>>(
                        null,
                        resultError.code,
                        resultError.msg
                    )
                )
            }
        } else {
            // Reached for any null resultError, including on the default path. It posts code -2
            // and "unknown error", and dismissDialog is not called.
            loginVm.contactsLiveData.postSetValue(
                LiveData<BaseListEntity<UserEntity>>(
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
        // Null disposables are skipped; non-null ones are collected in viewModel.list.
        d?.let {
            viewModel.list.add(it)
        }
    }
}
