/*
 * Requests a chart redraw on every animator frame, so whatever state that animation changes is
 * drawn each time it advances.
 */
package chart.animation;

import android.animation.ValueAnimator;

import com.zoho.charts.plot.charts.ChartView;

public final class InvalidateListener implements ValueAnimator.AnimatorUpdateListener {

    public final ChartView chart;

    public InvalidateListener(ChartView chartView) {
        this.chart = chartView;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator valueAnimator) {
        this.chart.invalidate();
    }
}
