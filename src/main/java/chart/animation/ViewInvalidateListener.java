/*
 * Update listener that invalidates the chart on every animation frame, so the view is redrawn for
 * as long as the animator runs.
 */
package chart.animation;

import android.animation.ValueAnimator;

import com.zoho.charts.plot.charts.ChartView;

public final class ViewInvalidateListener implements ValueAnimator.AnimatorUpdateListener {
    public final ChartView chart;

    public ViewInvalidateListener(ChartView chart) {
        this.chart = chart;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        chart.invalidate();
    }
}
