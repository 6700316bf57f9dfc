/*
 * Turns a view click into a call on the shared Listener, passing along the sourceId fixed at
 * construction so one Listener can tell many views apart; each click is first reported to Tracker.
 */
package com.base.library.generated.callback;

import com.bytedance.applog.tracker.Tracker;

public final class OnClickListener implements android.view.View.OnClickListener {
    final Listener mListener;
    final int mSourceId;

    public interface Listener {
        void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0);
    }

    public OnClickListener(Listener listener, int sourceId) {
        this.mListener = listener;
        this.mSourceId = sourceId;
    }

    @Override
    public void onClick(android.view.View view) {
        Tracker.onClick(view);
        this.mListener._internalCallbackOnClick(mSourceId, view);
    }
}
