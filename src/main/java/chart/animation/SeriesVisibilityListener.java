/*
 * Animator listener that disables the children of one chart type's state group, looked up through
 * BarAnimations.getChartState, while an animation runs, and enables them again at its end. A state
 * group must exist for seriesType at both callbacks, because the looked-up group is used without a
 * null check.
 */
package chart.animation;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.zoho.charts.plot.charts.ChartView;

import app.chart.shape.ElementGroup;
import com.zoho.charts.plot.charts.ChartView.ChartType;

public final class SeriesVisibilityListener extends AnimatorListenerAdapter {

    public final ChartView chart;
    public final ChartType seriesType;

    public SeriesVisibilityListener(ChartView chart, ChartType seriesType) {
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
