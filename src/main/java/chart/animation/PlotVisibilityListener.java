/*
 * Disables the children of the plot state for plotType at animation start and enables them at
 * animation end, looking the state up with BarAnimations.getChartState.
 */
package chart.animation;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.zoho.charts.plot.charts.ChartView;

public final class PlotVisibilityListener
        extends AnimatorListenerAdapter {

    public final ChartView chart;
    public final ChartView.ChartType plotType;

    public PlotVisibilityListener(ChartView chart, ChartView.ChartType plotType) {
        this.chart = chart;
        this.plotType = plotType;
    }

    @Override
    public void onAnimationStart(Animator animation) {

        super.onAnimationStart(animation);

        // No reference to the state is kept; each callback reads chart.getPlotObjects() afresh, so
        // the two calls act on whatever state exists at the time.
        BarAnimations.getChartState(chart.getPlotObjects(), plotType).setChildrenEnabled(false);
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        BarAnimations.getChartState(chart.getPlotObjects(), plotType).setChildrenEnabled(true);
    }
}
