/*
 * Content view of a top snackbar: after inflation it finds the message text, two action texts and
 * a user image, then sets its own background. It fades the message and the visible actions in or
 * out when the bar shows or hides. Touches can be redirected to a listener that is set from within
 * the package.
 */
package com.base.library.sanckbar;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewPropertyAnimator;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.base.library.R;
import com.base.library.view.UserImageView;

/**
 * 内容视图.
 */
public class SnackbarContentLayout extends ConstraintLayout implements BaseTransientBottomBar.ContentViewCallback {
    private TextView mMessageView;
    private TextView mActionView1, mActionView2;

    private int mMaxWidth;
    private int mMaxInlineActionWidth;
    private onTouchEventListener listener;
    private UserImageView snackbar_iv;

    public SnackbarContentLayout(Context context) {
        this(context, null);
    }

    public SnackbarContentLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Reads the snackbar width limits from the styled attributes, using -1 when an attribute
        // is absent; the TypedArray must be recycled after reading.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.SnackbarLayout);

        mMaxWidth = a.getDimensionPixelSize(R.styleable.SnackbarLayout_android_maxWidth, -1);
        mMaxInlineActionWidth = a.getDimensionPixelSize(R.styleable.SnackbarLayout_maxActionInlineWidth, -1);
        a.recycle();
    }

    public float y;

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Children exist only once inflation finishes, so the getters below return null if called
        // earlier.
        mMessageView = findViewById(R.id.snackbar_text);
snackbar_iv = findViewById(R.id.snackbar_iv);
        mActionView1 = findViewById(R.id.snackbar_action1);
        mActionView2 = findViewById(R.id.snackbar_action2);
        // Set here, after inflation, so it replaces any background given in the layout XML.
        this.setBackgroundResource(R.drawable.bg_design_layout);
    }

    public TextView getMessageView() {
        return mMessageView;
    }

    public TextView getActionView1() {
        return mActionView1;
    }

    public TextView getActionView2() {
        return mActionView2;
    }

    public UserImageView getUserImage() {
        return snackbar_iv;
    }

    @Override
    public void animateContentIn(int delay, int duration) {
        // Each view is set to fully transparent first, so the fade starts from 0 even if the view
        // was visible; actions that are not VISIBLE are left untouched.
        mMessageView.setAlpha(0f);
        mMessageView.animate().alpha(1f).setDuration(duration).setStartDelay(delay).start();
        if (mActionView1.getVisibility() == VISIBLE) {
            mActionView1.setAlpha(0f);
            mActionView1.animate().alpha(1f).setDuration(duration).setStartDelay(delay).start();
        }
        if (mActionView2.getVisibility() == VISIBLE) {
            mActionView2.setAlpha(0f);
            mActionView2.animate().alpha(1f).setDuration(duration).setStartDelay(delay).start();
        }
    }

    @Override
    public void animateContentOut(int delay, int duration) {
        // Mirror of animateContentIn: alpha is forced to 1 before fading to 0 over the same delay
        // and duration.
        mMessageView.setAlpha(1f);
        mMessageView.animate().alpha(0f).setDuration(duration).setStartDelay(delay).start();
        if (mActionView1.getVisibility() == VISIBLE) {
            mActionView1.setAlpha(1f);
            mActionView1.animate().alpha(0f).setDuration(duration).setStartDelay(delay).start();
        }
        if (mActionView2.getVisibility() == VISIBLE) {
            mActionView2.setAlpha(1f);
            mActionView2.animate().alpha(0f).setDuration(duration).setStartDelay(delay).start();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // A set listener fully replaces the default handling, and its return value decides whether
        // the event is consumed.
        if (listener != null) {
            return listener.onTouchEvent(event);
        }
        return super.onTouchEvent(event);
    }

    void setOnTouchEventListener(onTouchEventListener listener) {
        this.listener = listener;
    }

    interface onTouchEventListener {
        boolean onTouchEvent(MotionEvent event);
    }
}
