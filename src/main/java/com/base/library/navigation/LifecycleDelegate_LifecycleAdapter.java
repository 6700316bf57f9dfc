/*
 * Passes lifecycle events to LifecycleDelegate: callMethods acts only on the onAny pass and calls
 * onStateChange, after a non-null logger approves the call by name and kind.
 */
package com.base.library.navigation;

import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MethodCallsLogger;

public class LifecycleDelegate_LifecycleAdapter implements GeneratedAdapter {

    final LifecycleDelegate mReceiver;

    LifecycleDelegate_LifecycleAdapter(LifecycleDelegate receiver) {
        this.mReceiver = receiver;
    }

    @Override
    public void callMethods(LifecycleOwner owner, Lifecycle.Event event, boolean onAny,
            MethodCallsLogger logger) {
        boolean hasLogger = logger != null;
        if (onAny) {
            if (!hasLogger || logger.approveCall("onStateChange", 1)) {
                mReceiver.onStateChange();
            }
            // Passes that are not onAny have no handler here and fall through.
            return;
        }
    }
}
