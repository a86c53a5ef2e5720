package chart.animation;

import android.animation.ValueAnimator;

import com.zoho.charts.plot.charts.ChartView;

/**
 * Animator update listener that invalidates the chart on every frame.
 */
public final class RedrawOnUpdateListener implements ValueAnimator.AnimatorUpdateListener {

    public final ChartView chart;

    public RedrawOnUpdateListener(ChartView chartView) {
        this.chart = chartView;
    }

    /**
     * Requests a redraw on every frame; the animated value is not read.
     */
    @Override
    public void onAnimationUpdate(ValueAnimator valueAnimator) {
        chart.invalidate();
    }
}
