/*
 * Copies each animated float into one shape's y coordinate and invalidates the chart, so the shape
 * is redrawn at its new height every frame.
 */
package chart.animation;

import android.animation.ValueAnimator;

import app.chart.shape.AnimatedItem;

import com.zoho.charts.plot.charts.ChartView;

public final class ValueUpdateListener implements ValueAnimator.AnimatorUpdateListener
{
    public final AnimatedItem entry;
    public final ChartView chart;

    public ValueUpdateListener(AnimatedItem entry, ChartView chart)
    {
        this.entry = entry;
        this.chart = chart;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator updatedAnimation)
    {
        // The animator must produce Float values, as ValueAnimator.ofFloat does.
        float animatedValue = (Float) updatedAnimation.getAnimatedValue();
        entry.y = animatedValue;
        chart.invalidate();
    }
}
