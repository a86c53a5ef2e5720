/*
 * Calls invalidate on the chart view on every animation frame, so the view redraws once per frame
 * while the animation runs.
 */
package chart.animation;

import android.animation.ValueAnimator;

import com.zoho.charts.plot.charts.ChartView;

public final class InvalidateUpdateListener2 implements ValueAnimator.AnimatorUpdateListener {

    public final ChartView chart;

    public InvalidateUpdateListener2(ChartView chart) {
        this.chart = chart;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        chart.invalidate();
    }
}
