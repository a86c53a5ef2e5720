/*
 * Asks the chart to redraw on each update of the animator it is attached to, so changed shape
 * values show frame by frame.
 */
package chart.animation;

import android.animation.ValueAnimator;

import com.zoho.charts.plot.charts.ChartView;

public final class InvalidateUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final ChartView container;

    public InvalidateUpdateListener(ChartView container) {
        this.container = container;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animator) {
        container.invalidate();
    }
}
