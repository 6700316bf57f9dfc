/*
 * Draws the load-more footer: an icon that spins while loading, a status text, and two line views
 * that replace the icon for finished and no-more-data states. The refresh layout drives it through
 * the RefreshFooter callbacks: onStateChanged sets the pull, release and loading text,
 * onStartAnimator starts the spin, and onFinish stops it and shows the result. setNoMoreData flips
 * mNoMoreData, which freezes the text at the no-more-data message until it is cleared. setType is
 * the one place that swaps the text and the icon-or-lines visibility.
 */
package com.scwang.smart.refresh.layout.view;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.scwang.smart.refresh.layout.api.RefreshFooter;
import com.scwang.smart.refresh.layout.api.RefreshKernel;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.scwang.smart.refresh.layout.constant.SpinnerStyle;
import com.scwang.smart.refresh.layout.kernel.R;

public class ClassicsFooter extends LinearLayout implements RefreshFooter {

    private View mView;
    private TextView textView;
    private ImageView imageView;
    private View lineView1, lineView2;
    private ObjectAnimator objectAnimator;
    /**
     * Used only when setNoMoreData switches from false to true, so changing it while already in
     * the no-more-data state does not update the shown text.
     */
    private String noMoreDataText = "暂无更多";
    protected boolean mNoMoreData = false;

    public ClassicsFooter(Context ctx) {
        super(ctx);
        initView();
    }

    public ClassicsFooter(Context ctx, AttributeSet attrs) {
        super(ctx, attrs);
        initView();
    }

    public ClassicsFooter(Context ctx, AttributeSet attrs, int defStyle) {
        super(ctx, attrs, defStyle);
        initView();
    }

    private void initView() {
        mView = View.inflate(getContext(), R.layout.view_classics_footer, this);
        imageView = mView.findViewById(R.id.loading_iv);
        lineView1 = mView.findViewById(R.id.loading_view1);
        // Both lines start hidden so the footer opens in its spinner style.
        lineView1.setVisibility(GONE);
        lineView2 = mView.findViewById(R.id.loading_view2);
        lineView2.setVisibility(GONE);
        textView = mView.findViewById(R.id.loading_tv);
        textView.setText("上拉加载");
        setAnimator();
    }

    private void setAnimator() {
        // Endless linear spin of 0 to 360 degrees every 1000 ms; a repeat count of -1 means
        // infinite, and RESTART jumps back to 0 each cycle.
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
        return SpinnerStyle.Translate;
    }

    @Override
    public void onStartAnimator(RefreshLayout layout, int height, int extendHeight) {
        objectAnimator.start();
    }

    @Override
    public int onFinish(RefreshLayout layout, boolean success) {
        // end() jumps the icon to its final angle and stops it; the returned 0 lets the layout
        // close the footer with no delay.
        objectAnimator.end();
        // With no more data the result is not shown, so the no-more text stays.
        if (!mNoMoreData) {
            if (success) {
                setType(false, "加载完成");
            } else {
                setType(false, "加载失败");
            }
        }
        return 0;
    }

    @Override
    public void onStateChanged(RefreshLayout refreshLayout, RefreshState oldState, RefreshState newState) {
        if (!mNoMoreData) {
            // States not listed, such as the finishing ones, leave the text and icon unchanged.
            switch (newState) {
                case None:
                case PullUpToLoad:
                    setType(true, "上拉加载");
                    break;

                case Loading:
                    setType(true, "正在加载...");
                    break;

                case ReleaseToLoad:
                    setType(true, "释放加载");
                    break;
            }
        }
    }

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
    public void onInitialized(RefreshKernel kernel, int height, int extendHeight) {
    }

    public void setNoMoreDataText(String msg){
        noMoreDataText = msg;
    }

    @Override
    public boolean setNoMoreData(boolean noMoreData) {
        // Acts only on a real change, so repeated calls keep the current text; true reports that
        // the footer handles this state itself.
        if (mNoMoreData != noMoreData) {
            mNoMoreData = noMoreData;
            Log.e("setNoMoreData",noMoreData+"");
            String msg = noMoreData ? noMoreDataText : "上拉加载";
            setType(!noMoreData, msg);
        }
        return true;
    }
    /**
     * True shows the icon and hides the lines; false hides the icon and shows both lines, as for
     * results and no more data.
     */
    private void setType(boolean isReady, String tip) {
        Log.e("setType",tip+","+isReady);
        textView.setText(tip);
        if (isReady) {
            imageView.setVisibility(VISIBLE);
            lineView1.setVisibility(GONE);
            lineView2.setVisibility(GONE);
        } else {
            imageView.setVisibility(GONE);
            lineView1.setVisibility(VISIBLE);
            lineView2.setVisibility(VISIBLE);
        }
    }

    @Override
    public View getView() {
        return this;//真实的视图就是自己，不能返回null
    }
}
