/*
 * A FrameLayout that hands all touch handling and settle animation to a ViewDragHelper, which is
 * built from a caller-supplied callback. setViewDragHelper must run before computeScroll is
 * reached. Touch events first go through shouldInterceptTouchEvent. Events that reach this layout
 * then feed processTouchEvent, and computeScroll steps any settle animation frame by frame.
 */
package com.base.library.view.ScrollDecor;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import androidx.core.view.ViewCompat;
import androidx.customview.widget.ViewDragHelper;

public class MyScrollDecorFrameLayout extends FrameLayout {

    private ViewDragHelper mDragHelper;

    public MyScrollDecorFrameLayout(Context context) {
        super(context);
    }

    public MyScrollDecorFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyScrollDecorFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public MyScrollDecorFrameLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    public void setViewDragHelper(ViewDragHelper.Callback callback){
        // Each call replaces the previous helper; sensitivity 1.0 keeps the default touch slop.
        mDragHelper = ViewDragHelper.create(this, 1.f, callback);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        try {
            return mDragHelper.shouldInterceptTouchEvent(ev);
        } catch (Exception e) {
            e.printStackTrace();
            // Returning false leaves the event with the child views.
            return false;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        try {
            mDragHelper.processTouchEvent(event);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Consuming every event keeps the rest of the gesture (MOVE, UP) flowing to the helper.
        return true;
    }

    @Override
    public void computeScroll() {
        // Advances a settle started through the callback and reposts an invalidate each frame
        // until it reports done.
        if(mDragHelper.continueSettling(true)) {
            ViewCompat.postInvalidateOnAnimation(this);
        }
    }
}
