/*
 * Linearly interpolates two PointF values for an animator, allocating a new PointF per call.
 */
package animation;

import android.animation.TypeEvaluator;
import android.graphics.PointF;

public final class PointFEvaluator implements TypeEvaluator {
    @Override
    public final Object evaluate(float fraction, Object startValue, Object endValue) {
        PointF start = (PointF)startValue;
        PointF end = (PointF)endValue;
        PointF result = new PointF();
        // Fraction 0.25 from (0,0) to (8,4) yields (2,1).
        result.x = start.x * (1.0F - fraction) + end.x * fraction;
        result.y = start.y * (1.0F - fraction) + end.y * fraction;
        return result;
    }
}
