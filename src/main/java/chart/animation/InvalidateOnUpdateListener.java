/*
 * An update listener that asks the chart view to redraw on every animation frame, so changes an
 * animator makes to shape properties become visible.
 */
package chart.animation;

import android.animation.ValueAnimator;

import com.zoho.charts.plot.charts.ChartView;

public final class InvalidateOnUpdateListener implements ValueAnimator.AnimatorUpdateListener
{
    public final ChartView chart;

    public InvalidateOnUpdateListener(ChartView chart)
    {
        this.chart = chart;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator updatedAnimation)
    {
        chart.invalidate();
    }
}
