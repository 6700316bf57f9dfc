/*
 * A RecyclerView that can stop handling touches and, by default, measures its scrolling axis with
 * a near-unbounded limit so it grows to fit all items instead of scrolling. Both behaviors are on
 * at construction and are switched through the two setters.
 */
package com.base.library.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

//不可以滚动的RecyclerView
public class NoScrollRecyclerView extends RecyclerView {

    /**
     * When true, touch and intercept both return false, so the list neither scrolls nor steals
     * gestures and the parent receives them.
     */
    boolean onTouchEvent = true;
    boolean onMeasure = true;

    public NoScrollRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        ItemAnimator animator = getItemAnimator();
        if (animator instanceof SimpleItemAnimator) {
            SimpleItemAnimator simpleItemAnimator = (SimpleItemAnimator) animator;
            simpleItemAnimator.setSupportsChangeAnimations(false);
            simpleItemAnimator.setChangeDuration(0);
        }

    }


    @Override
    public void onMeasure(int widthSpec, int heightSpec) {
        if (onMeasure) {
            // Integer.MAX_VALUE >> 2 is the largest size a MeasureSpec's 30 size bits can carry,
            // and AT_MOST lets the list stretch to its content.
            int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
            LayoutManager manager = getLayoutManager();
            if (manager instanceof LinearLayoutManager) {
                int orientation = ((LinearLayoutManager) manager).getOrientation();
                // Vertical lists expand their height and horizontal ones their width; managers
                // that are not a LinearLayoutManager expand height.
                if (orientation == RecyclerView.VERTICAL) {
                    super.onMeasure(widthSpec, expandSpec);
                } else {
                    super.onMeasure(expandSpec, heightSpec);
                }
            } else {
                super.onMeasure(widthSpec, expandSpec);
            }
        } else {
            super.onMeasure(widthSpec, heightSpec);
        }
    }

    public void setOnMeasure(boolean onMeasure) {
        this.onMeasure = onMeasure;
    }

    public void setNoTouchEvent(boolean t) {
        onTouchEvent = t;
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        if (onTouchEvent) {
            return false;
        } else {
            return super.onTouchEvent(e);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        if (onTouchEvent) {
            return false;
        } else {
            return super.onInterceptTouchEvent(e);
        }
    }
}
