package chart.animation;

import android.animation.ValueAnimator;

import com.zoho.charts.plot.charts.f_2;

/**
 * Redraws the chart on every frame. It is attached to only one animator of a set.
 */
public final class ViewRefreshUpdateListener implements ValueAnimator.AnimatorUpdateListener
{
    public final f_2 chart;

    public ViewRefreshUpdateListener(f_2 chart)
    {
        this.chart = chart;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator updatedAnimation)
    {
        chart.invalidate();
    }
}
