/*
 * Marks each value as pending when it is set, and lets the wrapped observer through only if it can
 * switch the flag back. Only the first observer to receive a value gets it; others registered at
 * the same time skip it.
 */
package com.base.library.base

import android.os.Looper
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import java.util.concurrent.atomic.AtomicBoolean

/**
 * A LiveData for one-off events: each value is delivered once, so an observer that subscribes again
 * (a recreated view) does not see an old event.
 */
open class SingleLiveEvent<T> : MutableLiveData<T>() {

    private val pending = AtomicBoolean(false)

    override fun observe(owner: LifecycleOwner, observer: Observer<in T>) {
        // compareAndSet also blocks the redelivery LiveData makes when an observer becomes active
        // again.
        super.observe(owner) { value ->
            if (pending.compareAndSet(true, false)) observer.onChanged(value)
        }
    }

    override fun setValue(value: T?) {
        // Set before super.setValue, because that call dispatches to the observers synchronously.
        pending.set(true)
        super.setValue(value)
    }

    /** Fires the event without a value, from any thread. */
    fun call() {
        @Suppress("UNCHECKED_CAST")
        if (Looper.myLooper() == Looper.getMainLooper()) setValue(null) else postValue(null as T)
    }
}
