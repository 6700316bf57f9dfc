/*
 * Detects the soft keyboard opening or closing by checking the window's visible frame on every
 * global layout pass. The first pass records the visible height as the baseline. Later passes
 * compare with it, and a drop or rise of more than 200 px is reported through onChange and becomes
 * the new baseline. The listener is attached in init and removed only by onDestroy.
 */
package com.base.library.util

import android.app.Activity
import android.graphics.Rect
import android.view.View
import android.view.ViewTreeObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent

/**
 * Reports the soft keyboard of the activity showing (true) or hiding (false), with its height in
 * px, from changes of the window's visible height larger than 200 px. Add it as an observer of the
 * activity's lifecycle so that [onDestroy] stops listening (SoftKeyBoardListener_LifecycleAdapter).
 */
class SoftKeyBoardListener(activity: Activity, private val onChange: (shown: Boolean, height: Int) -> Unit) :
    LifecycleObserver {

    private val rootView: View = activity.window.decorView
    /**
     * 0 means there is no baseline yet. The first layout pass fills it in.
     */
    private var visibleHeight = 0

    private val layoutListener = ViewTreeObserver.OnGlobalLayoutListener {
        val r = Rect()
        // The visible frame leaves out the area the keyboard covers, so its height shrinks when
        // the keyboard shows.
        rootView.getWindowVisibleDisplayFrame(r)
        val height = r.height()
        // A change of 200 px or less, such as a bar appearing, reports nothing and keeps the
        // baseline.
        when {
            visibleHeight == 0 -> visibleHeight = height
            // With baseline 1800 and new height 1000, the 800 px drop reports shown with height
            // 800, and 1000 becomes the baseline.
            visibleHeight - height > 200 -> {
                onChange(true, visibleHeight - height)
                visibleHeight = height
            }
            height - visibleHeight > 200 -> {
                onChange(false, height - visibleHeight)
                visibleHeight = height
            }
        }
    }

    init {
        rootView.viewTreeObserver.addOnGlobalLayoutListener(layoutListener)
    }

    @Suppress("DEPRECATION")
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroy() {
        // After this call, onChange receives nothing more. onDestroy runs only if the listener was
        // added as an observer of the lifecycle.
        rootView.viewTreeObserver.removeOnGlobalLayoutListener(layoutListener)
    }
}
