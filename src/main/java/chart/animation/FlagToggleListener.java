/*
 * Hides a layer's extra content and disables the children of the plot settings found for the given
 * chart type while an animation runs, then restores both when it ends.
 */
package chart.animation;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import app.chart.shape.CompositeLayer;

import com.zoho.charts.plot.charts.ChartView;

public final class FlagToggleListener extends AnimatorListenerAdapter
{
    public final CompositeLayer target;
    public final ChartView chart;
    public final ChartView.ChartType type;

    public FlagToggleListener(CompositeLayer target, ChartView chart, ChartView.ChartType type)
    {
        this.target = target;
        this.chart = chart;
        this.type = type;
    }

    @Override
    public void onAnimationStart(Animator a)
    {
        target.showExtra = false;
        // Android also calls onAnimationEnd after a cancel, so the flag and the children are
        // restored even when this animation is cancelled.
        PlotAnimations.findPlotSettings(chart.getPlotObjects(), type).setChildrenEnabled(false);
    }

    @Override
    public void onAnimationEnd(Animator a)
    {
        target.showExtra = true;
        PlotAnimations.findPlotSettings(chart.getPlotObjects(), type).setChildrenEnabled(true);
    }
}
