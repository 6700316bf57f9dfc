/*
 * Floats favor images up a view along random cubic Bezier paths while they scale. addLikeImages
 * fills an id-to-URL map, and addFavor turns one id into an image view. That view is sized from a
 * placeholder drawable, placed near the bottom centre and added with an animation set.
 * addQueueFavor puts ids into a queue and starts one background thread. The thread polls the queue
 * every 50 ms and posts addFavor calls to the UI thread while finishInflate holds. destroy drops
 * the queue and the thread reference, so the loop finds nothing more to poll.
 */
package com.base.library.view.likeview;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.BounceInterpolator;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;

import com.base.library.R;
import com.base.library.util.CommonExtKt;
import com.base.library.util.QueueUtils;

import java.util.HashMap;
import java.util.Map;

public class KsgLikeView extends AnimationLayout implements Runnable {
    private final String TAG = KsgLikeView.class.getName();

    /**
     * Durations in milliseconds come from XML attributes, with 3000 as the default for both.
     */
    private int mEnterDuration;

    private int mCurveDuration;

    private Map<Integer, String> mLikeRes;

    private QueueUtils queue;

    /**
     * Created on the first addQueueFavor call only; later calls just enqueue.
     */
    private Thread thread;

    public KsgLikeView(Context context) {
        this(context, null);
    }

    public KsgLikeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.initTypedArray(attrs);
    }

    @Override
    protected void init() {
        super.init();
        mLikeRes = new HashMap<>();
        queue = new QueueUtils();
    }

    private void initTypedArray(AttributeSet attrs) {
        // Runs after the super constructor, so the durations are read from this view's own
        // attribute set.
        TypedArray ta = getContext().obtainStyledAttributes(attrs, R.styleable.KsgLikeView);
        mEnterDuration = ta.getInteger(R.styleable.KsgLikeView_ksg_enter_duration, 3000);
        mCurveDuration = ta.getInteger(R.styleable.KsgLikeView_ksg_curve_duration, 3000);
        ta.recycle();
    }

    @Override
    public void addLikeImages(Map<Integer, String> images) {
        mLikeRes.clear();
        mLikeRes.putAll(images);
    }

    @Override
    public synchronized void addFavor(int resId, int delay) {
        // Ids with no URL in the map are logged and dropped, so no view is added for them.
        if (mLikeRes.isEmpty() || mLikeRes.get(resId) == null) {
            Log.e(TAG, "请添加资源文件！" + resId);
            return;
        }
        // The size comes from the placeholder drawable, not from the image later loaded from the
        // URL.
        FrameLayout.LayoutParams params = createLayoutParams(R.drawable.ic_expression_default);
        AppCompatImageView favor = new AppCompatImageView(getContext());
        CommonExtKt.setImageUrl(favor, getContext(), mLikeRes.get(resId), R.drawable.ic_expression_default);
        start(favor, this, params, delay);
    }

    @Override
    public synchronized void addQueueFavor(int... resId) {
        queue.offerSize(resId);
        if (thread == null) {
            thread = new Thread(this);
            thread.start();
        }
    }

    @Override
    public void run() {
        while (finishInflate) {
            QueueUtils q = queue;
            // The queue is read into a local once, because destroy may null the field from another
            // thread; a null queue yields no id.
            Integer offer = q != null ? q.poll() : null;
            if (offer != null) {
                // addFavor creates and adds views, so it runs on the UI thread, and finishInflate
                // is checked again because the view may be torn down before the posted task runs.
                post(() -> {
                    if (finishInflate) {
                        addFavor(offer, 0);
                    }
                });
            }

            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
    }

    private FrameLayout.LayoutParams createLayoutParams(int resId) {
        getPictureInfo(resId);
        return new FrameLayout.LayoutParams((int) mPicWidth, (int) mPicHeight);
    }

    private void start(View target, ViewGroup container, FrameLayout.LayoutParams params, int delay) {
        AnimatorSet enter = generateEnterAnimation(target, delay);
        ValueAnimator curve = generateCurveAnimation(target, params, delay);
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(curve, enter);
        animatorSet.addListener(new AnimationEndListener(target, container, animatorSet));
        animatorSet.start();

        // Delayed favors are appended on top, while immediate ones go to index 0, which a
        // FrameLayout draws first, beneath the others.
        container.addView(target, delay > 0 ? -1 : 0, params);
    }

    private AnimatorSet generateEnterAnimation(View target, int delay) {
        AnimatorSet enter = new AnimatorSet();
        // Delayed favors start shrinking from full size and immediate ones from 0.8; both shrink
        // linearly to 0.1 over mEnterDuration.
        ObjectAnimator scaleX = ObjectAnimator.ofFloat(target, View.SCALE_X, delay > 0 ? 1.0f : 0.8f, 0.1f);
        scaleX.setDuration(mEnterDuration);
        if (delay > 1000) {
            scaleX.setStartDelay(delay - 1000);
        }
        scaleX.setInterpolator(new LinearInterpolator());

        ObjectAnimator scaleY = ObjectAnimator.ofFloat(target, View.SCALE_Y, delay > 0 ? 1.0f : 0.8f, 0.1f);
        scaleY.setDuration(mEnterDuration);
        if (delay > 1000) {
            scaleY.setStartDelay(delay - 1000);
        }
        scaleY.setInterpolator(new LinearInterpolator());

        // Above 1000 ms a pop-in runs first: a 200 px rise and growth to 0.4 in 200 ms, then a
        // bounce to 1.0 from 500 to 800 ms.
        if (delay > 1000) {
            ObjectAnimator transY = ObjectAnimator.ofFloat(target, View.TRANSLATION_Y, 200F, 0F);
            transY.setDuration(200);

            ObjectAnimator scaleExtraX = ObjectAnimator.ofFloat(target, View.SCALE_X, 0f, 0.4f);
            scaleExtraX.setDuration(200);
            ObjectAnimator scaleExtraY = ObjectAnimator.ofFloat(target, View.SCALE_Y, 0f, 0.4f);
            scaleExtraY.setDuration(200);

            ObjectAnimator scaleExtraX2 = ObjectAnimator.ofFloat(target, View.SCALE_X, 0.4f, 1.0f);
            scaleExtraX2.setInterpolator(new BounceInterpolator());
            scaleExtraX2.setDuration(300);
            scaleExtraX2.setStartDelay(500);

            ObjectAnimator scaleExtraY2 = ObjectAnimator.ofFloat(target, View.SCALE_Y, 0.4f, 1.0f);
            scaleExtraY2.setInterpolator(new BounceInterpolator());
            scaleExtraY2.setDuration(300);
            scaleExtraY2.setStartDelay(500);

            // before() chains off the play() animation, so the shrink starts after the 200 ms rise
            // plus delay - 1000; e.g. delay 1500 starts it at 700 ms.
            enter.play(transY).with(scaleExtraX).with(scaleExtraY).with(scaleExtraX2).with(scaleExtraY2).before(scaleX).before(scaleY);
        } else {
            enter.play(scaleX).with(scaleY);
        }
        return enter;
    }

    /**
     * 生成贝塞尔曲线动画
     */
    private ValueAnimator generateCurveAnimation(View target, FrameLayout.LayoutParams params, int delay) {
        // Start x is the horizontal centre of the picture shifted randomly left or right by 0 to
        // 99 px; start y is 0 to 99 px above the bottom edge.
        float start = (mViewWidth - mPicWidth) / 2 + (mRandom.nextBoolean() ? 1 : -1) * getRandom(100);
        PointF startP = new PointF(start, mViewHeight - mPicHeight - getRandom(100));
        params.setMargins((int) startP.x, (int) startP.y, 0, 0);
        //end参数
        float end = (mViewWidth - mPicWidth) / 2 + (mRandom.nextBoolean() ? 1 : -1) * getRandom(100);
        // The path ends at the top edge, near the centre with the same random shift as the start.
        PointF endP = new PointF(end, 0);
        //控制点
        PointF mControlP1 = getTogglePoint(1);
        PointF mControlP2 = getTogglePoint(2);

        ValueAnimator valueAnimator = ValueAnimator.ofObject(mEvaluatorRecord.getCurrentPath(mControlP1, mControlP2), startP, endP);
        valueAnimator.addUpdateListener(new CurveUpdateLister(target, delay));
        valueAnimator.setInterpolator(new LinearInterpolator());
        valueAnimator.setStartDelay(delay);
        return valueAnimator.setDuration(mCurveDuration);
    }

    /**
     * x falls between mPicWidth and mViewWidth - 100; y is random within the height range then
     * divided by position, e.g. height 1000 and picture 100 give y below 800 for point 1 and below
     * 400 for point 2.
     */
    private PointF getTogglePoint(int position) {
        PointF point = new PointF();
        int minusX = mViewWidth - (int) mPicWidth - 100;
        point.x = mPicWidth + getRandom(minusX);
        point.y = (float) getRandom((int) (mViewHeight - mPicHeight - 100)) / position;
        return point;
    }

    private int getRandom(int maxN) {
        // Non-positive bounds are clamped to 1, so they yield 0; the initial maxN is returned only
        // if nextInt throws.
        if (maxN <= 0) maxN = 1;
        int result = maxN;
        try {
            result = mRandom.nextInt(maxN);
            Log.e(TAG, "getRandom: " + maxN + " , " + result);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    @Override
    public void destroy() {
        // With queue null, run polls nothing, and clearing thread lets a later queued call create
        // a new one.
        super.destroy();
        queue = null;
        thread = null;
        Log.e(TAG, "destroy: ");
    }
}
