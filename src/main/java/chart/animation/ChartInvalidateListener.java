/*
 * Redraws the chart on every frame of an animation, so values the animator changed are repainted
 * as it runs.
 */
package chart.animation;

import android.animation.ValueAnimator;

import com.zoho.charts.plot.charts.ChartView;

public final class ChartInvalidateListener implements ValueAnimator.AnimatorUpdateListener {
    public final ChartView chart;

    public ChartInvalidateListener(ChartView chart) {
        this.chart = chart;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animator) {
        // Invalidate only schedules a redraw.
        this.chart.invalidate();
    }
}
