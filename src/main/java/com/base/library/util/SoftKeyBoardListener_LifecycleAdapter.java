/*
 * Routes lifecycle events from an owner to the wrapped SoftKeyBoardListener, where only ON_DESTROY
 * leads to a call: the listener's onDestroy.
 */
package com.base.library.util;

import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MethodCallsLogger;

public class SoftKeyBoardListener_LifecycleAdapter implements GeneratedAdapter {
    final SoftKeyBoardListener mReceiver;

    SoftKeyBoardListener_LifecycleAdapter(SoftKeyBoardListener mReceiver) {
        this.mReceiver = mReceiver;
    }

    @Override
    public void callMethods(LifecycleOwner owner, Lifecycle.Event event,
            boolean onAny, MethodCallsLogger logger) {
        boolean hasLogger = logger != null;
        // The onAny pass has no handler here, so it returns at once.
        if (onAny) {
            return;
        }
        if (event == Lifecycle.Event.ON_DESTROY) {
            // With a logger present, onDestroy runs only if approveCall accepts it, so the logger
            // can block a repeat call. Without a logger, it runs directly.
            if (!hasLogger || logger.approveCall("onDestroy", 1)) {
                mReceiver.onDestroy();
            }
        }
    }
}
