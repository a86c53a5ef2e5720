/*
 * Animator listener that disables the children of one chart type's state group, as returned by
 * BarAnimations.getChartState, when an animation starts, and enables them again when it ends. A
 * state group must exist for seriesType at both callbacks, since the result is used without a null
 * check.
 */
package chart.animation;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.zoho.charts.plot.charts.ChartView;

import app.chart.shape.ElementGroup;
import com.zoho.charts.plot.charts.ChartView.ChartType;

public final class SeriesStateListener extends AnimatorListenerAdapter {

    public final ChartView chart;
    public final ChartType seriesType;

    public SeriesStateListener(ChartView chart, ChartType seriesType) {
        this.chart = chart;
        this.seriesType = seriesType;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        // Unlock the specific series
        ElementGroup dataState = BarAnimations.getChartState(chart.getPlotObjects(), seriesType);
        dataState.setChildrenEnabled(true);
    }

    @Override
    public void onAnimationStart(Animator animation) {
        super.onAnimationStart(animation);
        // Lock the specific series
        ElementGroup dataState = BarAnimations.getChartState(chart.getPlotObjects(), seriesType);
        dataState.setChildrenEnabled(false);
    }
}
