/*
 * Copies two named animated values onto a SizedRectShape on each frame. When isHeight is true,
 * "height" goes to width and "point" to left; otherwise they go to height and top.
 */
package chart.animation;

import android.animation.ValueAnimator;

import app.chart.shape.SizedRectShape;

public final class PointHeightUpdater
        implements ValueAnimator.AnimatorUpdateListener {

    public final boolean isHeight;
    public final SizedRectShape target;

    public PointHeightUpdater(boolean heightUpdater, SizedRectShape returnShape) {
        isHeight = heightUpdater;
        target = returnShape;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator valueAnimator) {
        // The animator must supply float values named "height" and "point". For a missing name,
        // getAnimatedValue returns null and unboxing it throws NullPointerException.
        float widthOrHeight = (float) valueAnimator.getAnimatedValue("height");

        SizedRectShape shape = target;

        boolean heightUpdate = isHeight;

        if (heightUpdate) {
            shape.width = widthOrHeight;
        } else {
            shape.height = widthOrHeight;
        }

        float widthOrYVal = (float) valueAnimator.getAnimatedValue("point");

        if (heightUpdate) {
            shape.left = widthOrYVal;
        } else {
            shape.top = widthOrYVal;
        }
    }
}
