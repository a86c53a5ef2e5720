/*
 * Invalidates the chart on every animation frame so values changed by the animator are drawn.
 */
package chart.animation;

import android.animation.ValueAnimator;

import com.zoho.charts.plot.charts.ChartView;

public final class ChartRedrawListener implements ValueAnimator.AnimatorUpdateListener {

    public final ChartView chart;

    public ChartRedrawListener(ChartView chart) {
        this.chart = chart;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator valueAnimator) {
        chart.invalidate();
    }
}
