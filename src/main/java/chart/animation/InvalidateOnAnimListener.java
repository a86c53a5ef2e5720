package chart.animation;

import android.animation.ValueAnimator;

import com.zoho.charts.plot.charts.ChartView;

/**
 * Animator update listener that invalidates the chart to repaint on each animation frame.
 */
public final class InvalidateOnAnimListener implements ValueAnimator.AnimatorUpdateListener {

    public final ChartView chart;

    public InvalidateOnAnimListener(ChartView chartView) {
        this.chart = chartView;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator valueAnimator) {
        // Repaint only; the animated value is not read.
        this.chart.invalidate();
    }
}
