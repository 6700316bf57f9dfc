/*
 * Wraps RxJava requests so their subscriptions are collected in one list and disposed when the
 * view model is cleared. Results come back as callbacks or as UIChange events that the screens
 * observe. onRequest chooses the route: shared dialog and error events when loading is shown, the
 * caller's failed callback otherwise.
 */
package com.base.library.base

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.base.library.event.Message
import com.base.library.net.HttpDefaultResult
import com.base.library.net.postSetValue
import com.base.library.vm.ResultError
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.io.File
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * Base of the screens' view models: the shared UI events (loading dialog, messages, network errors)
 * and the request subscriptions, which are disposed with the view model.
 */
open class BaseViewModel : ViewModel(), DefaultLifecycleObserver {

    /**
     * Created on first access. As an inner class it belongs to this view model instance.
     */
    val defUI: UIChange by lazy { UIChange() }

    /** Subscriptions of this view model's requests. */
    val list: MutableList<Disposable> = mutableListOf()

    /**
     * Already-disposed subscriptions are skipped. Clearing the list lets later requests add fresh
     * ones.
     */
    fun disposableAll() {
        list.forEach { if (!it.isDisposed) it.dispose() }
        list.clear()
    }

    override fun onCleared() {
        // Disposes before the view model goes away, so replies arriving later reach none of the
        // callbacks.
        disposableAll()
        super.onCleared()
    }

    /**
     * Runs the request from block on the io thread and hands the reply over on the main thread.
     * With isShowLoading the shared loading dialog is shown, the data goes (also) to liveData and a
     * failure to defUI (msgEvent for a server error, netError for a transport error); otherwise a
     * failure goes to failed. A success reply without data goes to onFinish if given, else to success
     * with null.
     */
    fun <T> onRequest(
        isShowLoading: Boolean = false,
        liveData: MutableLiveData<T?>? = null,
        success: (T?) -> Unit = {},
        failed: (Int, String?) -> Unit = { _, _ -> },
        onFinish: ((Int, String?) -> Unit)? = null,
        block: () -> Observable<BaseResult<T>>
    ) {
        // The dialog event is raised before the request is even built.
        if (isShowLoading) defUI.showDialog.postSetValue("")
        // block() itself runs on the calling thread; only the subscription and the emission move
        // to the io scheduler.
        block().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : HttpDefaultResult<T>() {
                override fun disposable(d: Disposable) {
                    // Storing the subscription is what lets disposableAll and onCleared cancel
                    // this request.
                    list.add(d)
                }

                override fun onSuccess(data: T?) {
                    if (isShowLoading) defUI.dismissDialog.call()
                    // liveData receives the data in every mode, whether or not the dialog was
                    // shown, and including null.
                    liveData?.postSetValue(data)
                    // With null data and onFinish given, onFinish receives the fixed code 100000
                    // and an empty text, and success is not called. With null data and no
                    // onFinish, success(null) is called.
                    if (data == null && onFinish != null) onFinish(100000, "") else success(data)
                }

                override fun onError(code: Int, msg: String?) {
                    // With the dialog shown, a transport failure goes only to netError and failed
                    // is not called.
                    if (isShowLoading) {
                        defUI.dismissDialog.call()
                        defUI.netError.postSetValue(msg)
                    } else {
                        failed(code, msg)
                    }
                }

                override fun filterCode(response: ResultError) {
                    if (isShowLoading) {
                        defUI.dismissDialog.call()
                        // The server's code, text and error are passed on together in one Message.
                        defUI.msgEvent.postSetValue(Message(response.code, response.msg, response.error))
                    } else {
                        failed(response.code, response.msg)
                    }
                }
            })
    }

    /** A plain-text form part. */
    fun convertToRequestBody(param: String): RequestBody = param.toRequestBody("text/plain".toMediaTypeOrNull())

    /** The file as a multipart part named name; null if the file does not exist. */
    fun filesToMultipartBodyParts(file: File, name: String): MultipartBody.Part? {
        // A missing file yields null, so the caller must leave that part out.
        if (!file.exists()) return null
        // The part uses the file's own name as its file name and sends the content as
        // multipart/form-data.
        return MultipartBody.Part.createFormData(name, file.name, file.asRequestBody("multipart/form-data".toMediaTypeOrNull()))
    }

    /** The UI events every screen observes. */
    inner class UIChange {
        /** Show the loading dialog (with a text). */
        val showDialog: SingleLiveEvent<String> = SingleLiveEvent()

        /** Close the loading dialog. */
        val dismissDialog: SingleLiveEvent<Any?> = SingleLiveEvent()

        /** A failed request's server code and text. */
        val msgEvent: MutableLiveData<Message> = SingleLiveEvent()

        /** A network failure's text. */
        val netError: MutableLiveData<String?> = SingleLiveEvent()
    }
}
