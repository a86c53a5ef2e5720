/*
 * Disables the children of the plot group matching the stored chart type when the animation
 * starts, and re-enables them when it ends. Each callback looks the group up anew through
 * PlotAnimations.findPlotSettings.
 */
package chart.animation;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import app.chart.shape.ElementGroup;

import com.zoho.charts.plot.charts.ChartView;

public final class PlotCallbackAnimationListener extends AnimatorListenerAdapter {

    public final ChartView chart;

    public final ChartView.ChartType listener;

    public PlotCallbackAnimationListener(ChartView chart, ChartView.ChartType plotouch) {
        this.chart = chart;
        listener = plotouch;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        super.onAnimationStart(animation);
        // The lookup must find a group, since its result is used without a null check.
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
