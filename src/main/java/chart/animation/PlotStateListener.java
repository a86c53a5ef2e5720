/*
 * Turns off the children of the plot settings found for the chart type when an animation starts
 * and turns them back on when it finishes.
 */
package chart.animation;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.zoho.charts.plot.charts.ChartView;

public final class PlotStateListener extends AnimatorListenerAdapter
{
    public final ChartView chart;
    public final ChartView.ChartType type;

    public PlotStateListener(ChartView chart, ChartView.ChartType type)
    {
        this.chart = chart;
        this.type = type;
    }

    @Override
    public void onAnimationStart(Animator a)
    {
        super.onAnimationStart(a);
        PlotAnimations.findPlotSettings(chart.getPlotObjects(), type).setChildrenEnabled(false);
    }

    @Override
    public void onAnimationEnd(Animator a)
    {
        super.onAnimationEnd(a);
        // Android calls onAnimationEnd after a cancel as well, so the children are re-enabled even
        // then.
        PlotAnimations.findPlotSettings(chart.getPlotObjects(), type).setChildrenEnabled(true);
    }
}
