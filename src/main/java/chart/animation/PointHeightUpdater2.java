/*
 * Each frame, writes two float values, which the animator must supply under the names height and
 * point, onto a SizedRectShape: with isUpper they set width and left, otherwise height and top.
 */
package chart.animation;

import android.animation.ValueAnimator;

import app.chart.shape.SizedRectShape;

public final class PointHeightUpdater2 implements ValueAnimator.AnimatorUpdateListener {
    public final SizedRectShape shape;
    public final boolean isUpper;

    public PointHeightUpdater2(boolean isUpper, SizedRectShape shape) {
        this.isUpper = isUpper;
        this.shape = shape;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator valueAnimator) {
        float height = (float) valueAnimator.getAnimatedValue("height");
        if (isUpper) shape.width = height;
        else shape.height = height;
        float top = (float) valueAnimator.getAnimatedValue("point");
        if (isUpper) shape.left = top;
        else shape.top = top;
    }
}
