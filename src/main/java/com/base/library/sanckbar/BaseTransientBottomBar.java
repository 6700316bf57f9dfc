/*
 * Shows a bar at the top of a parent view and removes it after a timeout or a dismiss. show adds
 * the view and waits one frame for its height. Then animateIn slides the bar down and onViewShown
 * starts the timeout. dispatchDismiss slides it up, and onViewHidden removes it and notifies the
 * callbacks. The static current field makes showing one bar dismiss the previous one with the
 * consecutive event.
 */
package com.base.library.sanckbar;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.base.library.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 顶部提示条的基类：内容放进 design_layout_top_snackbar 外层，show 时加到父视图顶部并从上方滑入，
 * 到时（或 dismiss）后向上滑出并移除。同一时间只显示一条，新的一条显示时旧的被顶掉。
 *
 * @param <B> 具体的提示条类型
 */
public abstract class BaseTransientBottomBar<B extends BaseTransientBottomBar<B>> {

    private static final int ANIMATION_DURATION = 250;
    private static final int ANIMATION_FADE_DURATION = 180;
    private static final int SHORT_DURATION_MS = 1500;
    private static final int LONG_DURATION_MS = 2750;

    /** 事件值与 TopSnackBar.Callback 中的 DISMISS_EVENT_* 一致。 */
    private static final int EVENT_TIMEOUT = 2;
    private static final int EVENT_MANUAL = 3;
    private static final int EVENT_CONSECUTIVE = 4;

    private static final Handler HANDLER = new Handler(Looper.getMainLooper());

    /** 当前显示的提示条。 */
    private static BaseTransientBottomBar<?> current;

    private final ViewGroup mTargetParent;
    private final Context mContext;
    protected final SnackbarBaseLayout mView;
    private final ContentViewCallback mContentViewCallback;
    private final List<BaseCallback<B>> mCallbacks = new ArrayList<>();
    private int mDuration;
    private boolean mShown;
    private boolean mDismissing;
    /**
     * Kept as one instance so that removeCallbacks cancels exactly this bar's timeout.
     */
    private final Runnable mTimeout = () -> dispatchDismiss(EVENT_TIMEOUT);

    protected BaseTransientBottomBar(@NonNull ViewGroup parent, @NonNull View content,
                                     @NonNull ContentViewCallback contentViewCallback) {
        mTargetParent = parent;
        mContext = parent.getContext();
        mContentViewCallback = contentViewCallback;
        mView = (SnackbarBaseLayout) LayoutInflater.from(mContext)
                .inflate(R.layout.design_layout_top_snackbar, mTargetParent, false);
        mView.addView(content);
    }

    @NonNull
    public Context getContext() {
        return mContext;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public B setDuration(int duration) {
        mDuration = duration;
        return (B) this;
    }

    public int getDuration() {
        return mDuration;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public B addCallback(BaseCallback<B> callback) {
        if (callback != null) mCallbacks.add(callback);
        return (B) this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public B removeCallback(BaseCallback<B> callback) {
        mCallbacks.remove(callback);
        return (B) this;
    }

    public boolean isShown() {
        return mShown;
    }

    public void show() {
        // Calling show on a bar that is already up does nothing, so its timeout is not restarted.
        if (mShown) return;
        // The old bar is dismissed before this one becomes current, so only one bar is ever
        // tracked.
        if (current != null && current != this) current.dispatchDismiss(EVENT_CONSECUTIVE);
        current = this;
        mShown = true;
        ViewGroup.LayoutParams lp = mView.getLayoutParams();
        // For a parent of any other layout type, gravity is left as the layout params already have
        // it.
        if (lp instanceof FrameLayout.LayoutParams) {
            ((FrameLayout.LayoutParams) lp).gravity = Gravity.TOP;
        } else if (lp instanceof CoordinatorLayout.LayoutParams) {
            ((CoordinatorLayout.LayoutParams) lp).gravity = Gravity.TOP;
        }
        mTargetParent.addView(mView);
        // 高度要等布局后才知道，所以滑入放到下一帧。
        mView.setVisibility(View.INVISIBLE);
        mView.post(this::animateIn);
    }

    public void dismiss() {
        dispatchDismiss(EVENT_MANUAL);
    }

    /**
     * 滑出并移除，然后以 event 通知回调。已不在显示时什么也不做。
     */
    protected void dispatchDismiss(int event) {
        // Once hiding has started, further dismiss calls and events are ignored.
        if (!mShown || mDismissing) return;
        mDismissing = true;
        HANDLER.removeCallbacks(mTimeout);
        if (current == this) current = null;
        mContentViewCallback.animateContentOut(0, ANIMATION_FADE_DURATION);
        // The bar slides up by its own height, so it ends just above the parent's top edge.
        mView.animate().translationY(-mView.getHeight()).setDuration(ANIMATION_DURATION)
                .withEndAction(() -> onViewHidden(event)).start();
    }

    private void animateIn() {
        // A dismiss that came before this frame has already started hiding the bar, so it must not
        // slide in.
        if (!mShown || mDismissing) return;
        mView.setTranslationY(-mView.getHeight());
        mView.setVisibility(View.VISIBLE);
        // The content fades in after a delay of 250 - 180 = 70 ms and lasts 180 ms, so its fade
        // ends as the slide ends at 250 ms.
        mContentViewCallback.animateContentIn(ANIMATION_DURATION - ANIMATION_FADE_DURATION, ANIMATION_FADE_DURATION);
        mView.animate().translationY(0).setDuration(ANIMATION_DURATION).withEndAction(this::onViewShown).start();
    }

    @SuppressWarnings("unchecked")
    private void onViewShown() {
        // If a dismiss began during the slide-in, onShown is not called and no timer is started.
        if (mDismissing) return;
        // Callbacks are called on a copy of the list, so a callback may remove itself while being
        // notified.
        for (BaseCallback<B> callback : new ArrayList<>(mCallbacks)) callback.onShown((B) this);
        // Example: the unset duration 0 gives 2750 ms, -1 gives 1500 ms, and 4000 stays 4000 ms,
        // counted from the end of the slide-in.
        int timeout = mDuration == -1 ? SHORT_DURATION_MS : mDuration == 0 ? LONG_DURATION_MS : mDuration;
        // -2（LENGTH_INDEFINITE）一直显示，直到 dismiss。
        if (timeout > 0) HANDLER.postDelayed(mTimeout, timeout);
    }

    @SuppressWarnings("unchecked")
    private void onViewHidden(int event) {
        mTargetParent.removeView(mView);
        // The flags are reset after the view is removed, so the same bar can be shown again later.
        mShown = false;
        mDismissing = false;
        for (BaseCallback<B> callback : new ArrayList<>(mCallbacks)) callback.onDismissed((B) this, event);
    }

    /**
     * 内容视图的淡入淡出，随提示条滑入滑出一起执行。
     */
    public interface ContentViewCallback {
        void animateContentIn(int delay, int duration);

        void animateContentOut(int delay, int duration);
    }

    public abstract static class BaseCallback<B> {
        public void onShown(B transientBottomBar) {
        }

        public void onDismissed(B transientBottomBar, int event) {
        }
    }

    /**
     * 提示条外层布局。
     */
    public static class SnackbarBaseLayout extends FrameLayout {

        public SnackbarBaseLayout(Context context) {
            super(context);
        }

        public SnackbarBaseLayout(Context context, AttributeSet attrs) {
            super(context, attrs);
        }
    }
}
