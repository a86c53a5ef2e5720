package chart.animation;

import android.animation.ValueAnimator;

import com.zoho.charts.plot.charts.ChartView;

/**
 * Animator update listener that invalidates the chart canvas on every frame.
 */
public final class InvalidateOnFrameListener implements ValueAnimator.AnimatorUpdateListener {

    public final ChartView chart;

    public InvalidateOnFrameListener(ChartView chartView) {
        this.chart = chartView;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator valueAnimator) {
        // Repaint only; the animated value is not used.
        this.chart.invalidate();
    }
}
