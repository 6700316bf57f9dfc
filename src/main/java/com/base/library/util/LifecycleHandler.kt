/*
 * A main-looper Handler that clears its own queue when its lifecycle owner reaches ON_DESTROY. It
 * registers itself with the owner on construction and unregisters on that event.
 */
package com.base.library.util

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

/**
 * A main-thread Handler whose pending posts are dropped when the owner is destroyed, so they never
 * run on a dead screen. Create it on the main thread.
 */
class LifecycleHandler(owner: LifecycleOwner) : Handler(Looper.getMainLooper()), LifecycleEventObserver {

    init {
        // addObserver must run on the main thread. The new observer is also brought up through the
        // events to the owner's current state.
        owner.lifecycle.addObserver(this)
    }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        if (event == Lifecycle.Event.ON_DESTROY) {
            // A null token removes every pending callback and message of this handler.
            removeCallbacksAndMessages(null)
            source.lifecycle.removeObserver(this)
        }
    }
}
