/*
 * Decides, for each touch, whether the parent may take the gesture from this list. On touch down
 * the parent is blocked from intercepting. On each move the parent may intercept only if the
 * movement since touch down is mostly horizontal, goes right, and passes the end-of-list position
 * check. Visible positions are refreshed from a LinearLayoutManager before each event, and isTop
 * and isBottom answer ObservableView queries from their fields.
 */
package com.sylelio.ruzuo.recommendation.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.base.library.view.ScrollDecor.ObservableView;

public class MyHorizontalRecyclerView extends RecyclerView implements ObservableView {

    private float downX;
    private float downY;

    public MyHorizontalRecyclerView(@NonNull Context context) {
        super(context);
    }

    public MyHorizontalRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public MyHorizontalRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    private int[] firstPositions,lastPositions;
    private int lastVisibleItemPosition;
    private int firstVisibleItemPosition;
    private boolean isTop;
    private boolean isBottom;
    private boolean isHorizontal;
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        RecyclerView.LayoutManager manager = getLayoutManager();
        // A layout manager must be set before any touch reaches the view, or this throws.
        if (manager == null) {
            throw new RuntimeException("Unsupported LayoutManager used. "
                    + "Valid ones are LinearLayoutManager, GridLayoutManager and StaggeredGridLayoutManager");
        }
        // LinearLayoutManager是GridLayoutManager的父类，所以这里不用做区分
        if (manager instanceof LinearLayoutManager) {
            // With a layout manager that is not linear, the position fields keep their previous
            // values.
            LinearLayoutManager linearManager = (LinearLayoutManager) manager;
            if( linearManager.getOrientation() == VERTICAL ){
                lastVisibleItemPosition = linearManager.findLastVisibleItemPosition();
                firstVisibleItemPosition = linearManager.findFirstVisibleItemPosition();
            }else {
                // For a horizontal list, firstVisibleItemPosition holds the last adapter index, so
                // the move check compares the last fully visible row with the second-to-last
                // index. With 10 items, a last fully visible row of 8 or 9 passes.
                lastVisibleItemPosition = linearManager.findLastCompletelyVisibleItemPosition();
                firstVisibleItemPosition = linearManager.getItemCount() - 1;
            }
        }
        switch (ev.getAction()) {
            //手指落下时记录位置，并禁止父容器拦截事件
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                getParent().requestDisallowInterceptTouchEvent(true);
                break;
            //手指滑动时，横向向右滑动且已接近最后一个时把事件交给父容器
            case MotionEvent.ACTION_MOVE:
                float moveX = ev.getX() - downX;
                float moveY = ev.getY() - downY;
                // Offsets are measured from the touch-down point, not from the previous move. A
                // drag of moveX 30 and moveY 10 passes the direction test, while moveX -30 does
                // not.
                boolean isHorizontal = (Math.abs(moveX) > Math.abs(moveY)) && moveX > 0 && lastVisibleItemPosition >= firstVisibleItemPosition - 1;
                if( isHorizontal ) {
                    //允许父容器拦截事件
                    getParent().requestDisallowInterceptTouchEvent(false);
                }else{
                    //自身消耗事件
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                break;
        }
        // Events always go on to normal dispatch. This method only changes the parent's
        // interception flag.
        return super.dispatchTouchEvent(ev);
    }

    /**
     * Returns the largest value. The array must have at least one element, or reading index 0
     * throws.
     */
    private int findMax(int[] lastPositions) {
        int max = lastPositions[0];
        for (int value : lastPositions) {
            if (value >= max) {
                max = value;
            }
        }
        return max;
    }

    /**
     * Returns the smallest value, with the same non-empty requirement.
     */
    private int findMin(int[] firstPositions) {
        int min = firstPositions[0];
        for (int value : firstPositions) {
            if (value < min) {
                min = value;
            }
        }
        return min;
    }

    @Override
    public boolean isTop() {
        return isTop;
    }

    @Override
    public boolean isBottom() {
        return isBottom;
    }
}
