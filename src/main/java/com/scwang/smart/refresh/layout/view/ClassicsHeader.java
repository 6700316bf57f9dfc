/*
 * Draws the pull-to-refresh header as a rotating icon with a status text, driven by the refresh
 * layout through the RefreshHeader callbacks. onStateChanged picks the pull, release or refreshing
 * text, onStartAnimator starts the spin, and onFinish shows the result text. The spin stops only
 * when the state returns to None or PullDownToRefresh, so it keeps turning while the result is
 * shown.
 */
package com.scwang.smart.refresh.layout.view;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.scwang.smart.refresh.layout.api.RefreshHeader;
import com.scwang.smart.refresh.layout.api.RefreshKernel;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.scwang.smart.refresh.layout.constant.SpinnerStyle;
import com.scwang.smart.refresh.layout.kernel.R;

public class ClassicsHeader extends LinearLayout implements RefreshHeader {

    private View mView;
    private TextView textView;
    private ImageView imageView;
    private ObjectAnimator objectAnimator;

    public ClassicsHeader(Context ctx) {
        super(ctx);
        initView();
    }

    public ClassicsHeader(Context ctx, AttributeSet attrs) {
        super(ctx, attrs);
        initView();
    }

    public ClassicsHeader(Context ctx, AttributeSet attrs, int defStyle) {
        super(ctx, attrs, defStyle);
        initView();
    }

    private void initView() {
        mView = View.inflate(getContext(), R.layout.view_classics_head, this);
        imageView = mView.findViewById(R.id.loading_iv);
        textView = mView.findViewById(R.id.loading_tv);
        textView.setText("下拉刷新");
        setAnimator();
    }

    private void setAnimator() {
        // Same endless spin as the footer: one full turn every 1000 ms at constant speed, with a
        // repeat count of -1 meaning infinite.
        objectAnimator = ObjectAnimator.ofFloat(imageView, "rotation", 0, 360);
        objectAnimator.setDuration(1000);
        objectAnimator.setInterpolator(new LinearInterpolator());
        objectAnimator.setRepeatCount(-1);
        objectAnimator.setRepeatMode(ObjectAnimator.RESTART);
    }

    @Override
    public void setPrimaryColors(int... colors) {}

    @Override
    public SpinnerStyle getSpinnerStyle() {
        // Translate makes the header move along with the content instead of being stretched.
        return SpinnerStyle.Translate;
    }

    @Override
    public void onStartAnimator(RefreshLayout layout, int height, int extendHeight) {
        objectAnimator.start();
    }

    @Override
    public int onFinish(RefreshLayout layout, boolean success) {
        // Leaves the animator running; the returned 200 keeps the result text visible for 200 ms
        // before the layout closes the header.
        if (success) {
            textView.setText("刷新完成");
        } else {
            textView.setText("刷新失败");
        }
        return 200;
    }

    @Override
    public void onStateChanged(RefreshLayout refreshLayout, RefreshState oldState, RefreshState newState) {
        switch (newState) {
            case None:
            case PullDownToRefresh:
                textView.setText("下拉刷新");
                // Resetting here rather than in onFinish stops the spin once the header has closed
                // back to None or a new pull starts.
                objectAnimator.end();
                break;

            case Refreshing:
                textView.setText("正在刷新...");
                break;

            case ReleaseToRefresh:
                textView.setText("释放刷新");
                break;
        }
    }

    /**
     * Empty, so nothing follows the drag distance; the text changes only when the state changes.
     */
    @Override
    public void onMoving(boolean isDragging, float percent, int offset, int height, int maxDragHeight) {
    }

    @Override
    public void onReleased(RefreshLayout refreshLayout, int height, int extendHeight) {
    }

    @Override
    public void onHorizontalDrag(float percentX, int offsetX, int offsetMax) {
    }

    @Override
    public boolean isSupportHorizontalDrag() {
        return false;
    }

    @Override
    public void onInitialized(RefreshKernel kernel,  int height, int extendHeight) {
    }

    @Override
    public View getView() {
        return this;//真实的视图就是自己，不能返回null
    }
}
