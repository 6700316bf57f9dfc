/*
 * Lets code on any thread update a LiveData: on the main thread observers get the value before the
 * call returns, on other threads it arrives later.
 */
package com.base.library.net

import android.os.Looper
import androidx.lifecycle.MutableLiveData

/**
 * Sets the value at once on the main thread; from any other thread it is posted to the main thread.
 */
fun <T> MutableLiveData<T>.postSetValue(value: T?) {
    // The unchecked cast lets a null value through whatever T is.
    @Suppress("UNCHECKED_CAST")
    if (Looper.myLooper() == Looper.getMainLooper()) setValue(value as T) else postValue(value as T)
}

/** The same as the extension, for callers that pass the LiveData as an argument. */
@JvmName("postSetValueTo")
fun <T> postSetValue(liveData: MutableLiveData<T>, value: T?) = liveData.postSetValue(value)
