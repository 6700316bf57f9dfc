/*
 * Runs a request Observable of BaseResult, disabling the given views until the request ends and
 * routing the outcome to the success or error callback.
 */
package com.base.library.util

import android.view.View
import com.base.library.base.BaseResult
import com.base.library.event.Message
import com.base.library.net.HttpDefaultResult
import com.base.library.vm.ResultError
import io.reactivex.Observable

fun <T : Any> Observable<BaseResult<T>>?.onRequest(
    success: (T) -> Unit = { },
    error: (Message) -> Unit = { },
    vararg btn: View
) {
    // The views stay disabled until one of the three callbacks below re-enables them, which blocks
    // repeat taps while the request is in flight.
    for (i in btn) {
        i.isEnabled = false
    }
    this?.compose(RxUtil.schedule())?.subscribe(object : HttpDefaultResult<T>() {
        override fun onSuccess(mData: T?) {
            for (i in btn) {
                i.isEnabled = true
            }
            // A success reply may carry no data (e.g. a plain confirmation): it still reaches success.
            @Suppress("UNCHECKED_CAST")
            success.invoke(mData as T)
        }

        // The base handling runs first; then the views are re-enabled before the caller's error
        // callback runs.
        override fun onError(code: Int, msg: String?) {
            super.onError(code, msg)
            for (i in btn) {
                i.isEnabled = true
            }
            error.invoke(Message(code,msg))
        }

        // Codes passed here are reported through error with the code and message from resultError.
        // A null resultError is ignored.
        override fun filterCode(resultError: ResultError?) {
            resultError?.let {
                for (i in btn) {
                    i.isEnabled = true
                }
                error.invoke(Message(it.code,it.msg))
            }

        }
    })
}

/**
 * `onRequest(observable, success, error)` (error may be a trailing lambda): the same as
 * `observable.onRequest(success, error)`.
 */
fun <T : Any> onRequest(
    observable: Observable<BaseResult<T>>?,
    success: (T) -> Unit = { },
    error: (Message) -> Unit = { }
) = observable.onRequest(success, error)
