/*
 * Evaluates a cubic Bezier point for an animator, blending start, two fixed control points and end
 * with weights (1-t)^3, 3t(1-t)^2, 3t^2(1-t) and t^3.
 */
package com.base.library.view.likeview;

import android.animation.TypeEvaluator;
import android.graphics.PointF;

/**
 * 三阶贝塞尔曲线公式计算
 */

public class ThreeCurveEvaluator implements TypeEvaluator<PointF> {

    private final PointF mControlP1;

    private final PointF mControlP2;

    public ThreeCurveEvaluator(PointF controlP1, PointF controlP2) {
        mControlP1 = controlP1;
        mControlP2 = controlP2;
    }

    @Override
    public PointF evaluate(float fraction, PointF startValue, PointF endValue) {

        PointF pointF = new PointF();
        // Fraction 0 returns the start and 1 returns the end; at 0.5 the weights are 0.125, 0.375,
        // 0.375 and 0.125.
        pointF.x = startValue.x * (float) Math.pow((1 - fraction), 3) + (3 * mControlP1.x * fraction) * (float) Math.pow((1 - fraction), 2)
                + 3 * mControlP2.x * (1 - fraction) * (float) Math.pow(fraction, 2) + endValue.x * (float) Math.pow(fraction, 3);

        // The same weights are applied to y, and a new PointF is returned on each call, so no
        // result is shared between frames.
        pointF.y = startValue.y * (float) Math.pow((1 - fraction), 3) + (3 * mControlP1.y * fraction) * (float) Math.pow((1 - fraction), 2)
                + 3 * mControlP2.y * (1 - fraction) * (float) Math.pow(fraction, 2) + endValue.y * (float) Math.pow(fraction, 3);

        return pointF;
    }
}
