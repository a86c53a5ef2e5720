/*
 * Draws a line progressively by replacing the target shape's path effect on every frame with a
 * dash whose visible length is the animator's current value. The gap stays fixed at
 * intervalLength. On the final frame the base effect is put back.
 */
package chart.animation;

import android.animation.ValueAnimator;
import android.graphics.ComposePathEffect;
import android.graphics.DashPathEffect;
import android.graphics.PathEffect;

import app.chart.shape.PathBuilder;

/**
 * To un/draw chart lines while animation.
 */
public final class DashAnimationListener implements ValueAnimator.AnimatorUpdateListener {

    // animates path of the shape
    public final PathBuilder target;
    // dash length
    public final float intervalLength;
    // save arbitary path effect on shape
    public final PathEffect basePathEffect;

    public DashAnimationListener(float dashMaxLength, PathEffect basePathEffect, PathBuilder target) {
        intervalLength = dashMaxLength;
        this.basePathEffect = basePathEffect;
        this.target = target;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator valueAnimator) {
        float[] intervals = new float[2];
        // The animator must produce Float values, or this cast throws; for example, a value of 40
        // with intervalLength 300 draws 40 units of line and then a 300-unit gap.
        intervals[0] = (float) valueAnimator.getAnimatedValue();
        intervals[1] = intervalLength;

        PathEffect pathEffect = new DashPathEffect(intervals, 0);
        if (basePathEffect != null) {
            // ComposePathEffect applies the dash first and the base effect on top of it, so an
            // existing effect is kept during the reveal.
            target.effect = new ComposePathEffect(basePathEffect, pathEffect);
        } else {
            target.effect = pathEffect;
        }

        // At fraction 1 the dash is discarded and only the base effect stays, which may be null.
        if (valueAnimator.getAnimatedFraction() == 1.0f) {
            target.effect = basePathEffect;
        }
    }
}
