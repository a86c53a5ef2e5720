package chart.animation;

import android.animation.ValueAnimator;

import com.zoho.charts.plot.charts.ChartView;

/**
 * Animator update listener that invalidates the chart to repaint after each animation tick.
 */
public final class InvalidateOnTickListener implements ValueAnimator.AnimatorUpdateListener {

    public final ChartView chart;

    public InvalidateOnTickListener(ChartView chartView) {
        this.chart = chartView;
    }

    /**
     * Only a repaint is requested; the animated value is ignored.
     */
    @Override
    public void onAnimationUpdate(ValueAnimator valueAnimator) {
        this.chart.invalidate();
    }
}
