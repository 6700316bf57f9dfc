/*
 * Frame layout that runs its normal inset dispatch and then, if the incoming insets are not
 * consumed, hands those same insets to each child in order. In that case the last child's result
 * is returned.
 */
package com.base.library.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowInsets;
import android.widget.FrameLayout;

import androidx.core.view.ViewCompat;

/**
 * <p>
 * 把 WindowInsets 分发给每个子 View，并在添加子 View 时请求重新应用 insets
 * </p>
 */
public class FitSystemWindowFrameLayout extends FrameLayout {

    public FitSystemWindowFrameLayout(Context context) {
        this(context, null);
    }

    public FitSystemWindowFrameLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FitSystemWindowFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    public FitSystemWindowFrameLayout(Context context, AttributeSet attrs, int defStyleAttr,
                                      int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public WindowInsets dispatchApplyWindowInsets(WindowInsets insets) {
        WindowInsets consumed = super.dispatchApplyWindowInsets(insets);
        // Each child gets the original insets object, so one child consuming them does not hide
        // them from later siblings.
        if (!insets.isConsumed()) {
            for (int i = 0, count = getChildCount(); i < count; i++) {
                consumed = getChildAt(i).dispatchApplyWindowInsets(insets);
            }
        }
        return consumed;
    }

    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        super.addView(child, index, params);
        // Without this, a child added after insets were dispatched gets none until the next pass;
        // other ViewGroup addView overloads reach this one.
        ViewCompat.requestApplyInsets(child);
    }
}
