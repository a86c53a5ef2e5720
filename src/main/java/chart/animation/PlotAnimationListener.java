/*
 * Finds the plot group for the stored chart type among the chart's plot objects. Its children are
 * disabled when the animation starts and enabled again when it ends. The group is looked up again
 * at the end, so the one present at that moment is re-enabled.
 */
package chart.animation;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import app.chart.shape.ElementGroup;

import com.zoho.charts.plot.charts.ChartView;

/**
 * Enable/Disable unit plot in a complex plot while animation.
 */
public final class PlotAnimationListener extends AnimatorListenerAdapter {

    public final ChartView chart;

    /**
     * Holds the chart type that selects which plot group is toggled.
     */
    public final ChartView.ChartType listener;

    public PlotAnimationListener(ChartView chart, ChartView.ChartType plotouch) {
        this.chart = chart;
        listener = plotouch;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        super.onAnimationStart(animation);
        // A null result here would throw on the next line, so a plot of this type must exist.
        ElementGroup found = PlotAnimations.findPlotSettings(chart.getPlotObjects(), listener);
        found.setChildrenEnabled(false);
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        ElementGroup found = PlotAnimations.findPlotSettings(chart.getPlotObjects(), listener);
        found.setChildrenEnabled(true);
    }
}
