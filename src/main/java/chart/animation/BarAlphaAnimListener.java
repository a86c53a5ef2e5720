/*
 * Per-frame update listener that copies the animator's current integer value into both the fill
 * and the stroke alpha of one bar shape, then invalidates the chart so the new alpha is drawn.
 */
package chart.animation;

import android.animation.ValueAnimator;

import app.chart.shape.StyledShape;
import com.zoho.charts.plot.charts.ChartView;

public final class BarAlphaAnimListener implements ValueAnimator.AnimatorUpdateListener {

    public final StyledShape bar;
    public final ChartView chart;

    public BarAlphaAnimListener(StyledShape barShape, ChartView chartView) {
        this.bar = barShape;
        this.chart = chartView;
    }

    @Override
    final public void onAnimationUpdate(ValueAnimator animator) {
        // The animator must produce Integer values, as ValueAnimator.ofInt does; a float animator
        // would make this cast throw ClassCastException.
        int alpha = ((Integer) animator.getAnimatedValue()).intValue();
        StyledShape bar = this.bar;
        bar.fillAlpha = alpha;
        bar.strokeAlpha = alpha;
        this.chart.invalidate();
    }
}
