package com.base.library.view.likeview;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.TypeEvaluator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.core.content.ContextCompat;

import java.util.Random;

/**
 * Base of the floating-like views: keeps the view and picture sizes, the random source and the
 * curve evaluator, and removes each animated picture when its animation ends.
 */
public abstract class AnimationLayout extends FrameLayout implements IAnimationLayout {

    protected float mPicWidth;
    protected float mPicHeight;
    protected int mViewWidth;
    protected int mViewHeight;
    protected Random mRandom;
    /** True once inflated and until destroy(); the queue worker of a subclass runs while it is. */
    protected volatile boolean finishInflate;
    protected EvaluatorRecord mEvaluatorRecord;

    public AnimationLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    protected void init() {
        mRandom = new Random();
        mEvaluatorRecord = new EvaluatorRecord();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        finishInflate = true;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        mViewWidth = w;
        mViewHeight = h;
    }

    /**
     * Reads the intrinsic size of the drawable resId into mPicWidth and mPicHeight.
     */
    protected void getPictureInfo(int resId) {
        Drawable drawable = ContextCompat.getDrawable(getContext(), resId);
        if (drawable == null) return;
        mPicWidth = drawable.getIntrinsicWidth();
        mPicHeight = drawable.getIntrinsicHeight();
    }

    /**
     * Stops the queue worker and drops the pictures still on screen.
     */
    public void destroy() {
        finishInflate = false;
        removeAllViews();
    }

    /**
     * Gives the cubic Bezier evaluator for two control points.
     */
    protected static class EvaluatorRecord {
        public TypeEvaluator<PointF> getCurrentPath(PointF controlP1, PointF controlP2) {
            return new ThreeCurveEvaluator(controlP1, controlP2);
        }
    }

    /**
     * Removes the picture from its container once its animations end.
     */
    protected static class AnimationEndListener extends AnimatorListenerAdapter {
        private final View target;
        private final ViewGroup container;
        private final AnimatorSet animatorSet;

        public AnimationEndListener(View target, ViewGroup container, AnimatorSet animatorSet) {
            this.target = target;
            this.container = container;
            this.animatorSet = animatorSet;
        }

        @Override
        public void onAnimationEnd(Animator animation) {
            super.onAnimationEnd(animation);
            container.removeView(target);
            animatorSet.removeAllListeners();
        }
    }

    /**
     * Moves the picture along the curve and fades it out over the last part of the path.
     */
    protected static class CurveUpdateLister implements ValueAnimator.AnimatorUpdateListener {
        private final View target;
        private final int delay;

        public CurveUpdateLister(View target, int delay) {
            this.target = target;
            this.delay = delay;
        }

        @Override
        public void onAnimationUpdate(ValueAnimator animation) {
            PointF point = (PointF) animation.getAnimatedValue();
            target.setX(point.x);
            target.setY(point.y);
            float fraction = animation.getAnimatedFraction();
            // A delayed picture starts from full size and stays opaque longer.
            float fadeFrom = delay > 0 ? 0.8f : 0.6f;
            target.setAlpha(fraction < fadeFrom ? 1f : (1f - fraction) / (1f - fadeFrom));
        }
    }
}
