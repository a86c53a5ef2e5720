/*
 * Grows each item's point from zero to its recorded starting size as the animation advances,
 * scaling both coordinates by the animated fraction.
 */
package chart.animation;

import android.animation.ValueAnimator;

import app.chart.shape.AnimatedItem;

import com.zoho.charts.plot.utils.PooledPoint;

import java.util.HashMap;
import java.util.List;

public final class ScaleUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final List items;
    public final HashMap startSizes;

    public ScaleUpdateListener(List items, HashMap startSizes) {
        this.items = items;
        this.startSizes = startSizes;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animator) {
        float f = animator.getAnimatedFraction();
        for (AnimatedItem item : (List<AnimatedItem>) items) {
            // Every item needs an entry in startSizes; a missing one gives null and the read
            // throws. Example: a stored size of 40 by 20 at fraction 0.5 gives 20 by 10.
            PooledPoint size = (PooledPoint) startSizes.get(item);
            item.point.pointX = size.pointX * f;
            item.point.pointY = size.pointY * f;
        }
    }
}
