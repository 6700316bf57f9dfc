/*
 * Delivers the result of a phone-binding check. When useDefUI is set, it goes through the defUI
 * channels of the BaseViewModel and the optional liveData. Otherwise it is posted to
 * loginVm.checkBindSmsLiveData as LiveData<LoginEntity>. Each callback first re-enables btn.
 * Unlike the sibling callbacks, the error wrappers built here carry only a code and never a
 * message.
 */
package com.cydalor.login.vm

import android.view.View

import androidx.lifecycle.MutableLiveData

import com.base.library.base.BaseViewModel
import com.base.library.base.LiveData
import com.base.library.base.entity.LoginEntity
import com.base.library.event.Message
import com.base.library.net.HttpDefaultResult
import com.base.library.net.postSetValue
import com.base.library.vm.ResultError

import io.reactivex.disposables.Disposable

/**
 * Http请求回调
 * 检查是否绑定手机号
 */
class CheckBindSmsCallback(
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
            // The raw result goes in through setValue, which LiveData allows only on the main
            // thread.
            liveData?.value = t
        } else {
            // Null casts to null, while a non-null value of another type throws
            // ClassCastException.
            val loginEntity = t as LoginEntity?
            loginVm.checkBindSmsLiveData.postSetValue(LiveData<LoginEntity>(loginEntity))
        }
    }

    override fun onError(code: Int, msg: String?) {
        super.onError(code, msg)
        //恢复按钮点击事件
        btn?.isEnabled = true
        if (useDefUI) {
            viewModel.defUI.dismissDialog.call()
            if (isShowNetErrorTip) {
                viewModel.defUI.netError.postSetValue(msg)
            }
        } else {
            // msg is dropped at this point, so observers of checkBindSmsLiveData see only the
            // code.
            loginVm.checkBindSmsLiveData.postSetValue(LiveData<LoginEntity>(null, code))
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
                // Only resultError.code is kept; resultError.msg and resultError.error are not
                // forwarded on this path.
                loginVm.checkBindSmsLiveData.postSetValue(
                    LiveData<LoginEntity>(
                        null,
                        resultError.code
                    )
                )
            }
        } else {
            // Reached for a null resultError whatever useDefUI is. It posts code -2 and does not
            // call dismissDialog.
            loginVm.checkBindSmsLiveData.postSetValue(LiveData<LoginEntity>(null, -2))
        }
    }

    /**
     * 添加到订阅列表
     * @param d Disposable?
     */
    override fun disposable(d: Disposable?) {
        // Null disposables are ignored; others are collected in viewModel.list.
        d?.let {
            viewModel.list.add(it)
        }
    }
}
