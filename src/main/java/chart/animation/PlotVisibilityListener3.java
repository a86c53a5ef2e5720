/*
 * When the animation starts, disables the children of the state object that
 * BarAnimations.getChartState returns for the plot's objects and chart type, and enables them when
 * it ends.
 */
package chart.animation;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.zoho.charts.plot.charts.ChartView;

public final class PlotVisibilityListener3 extends AnimatorListenerAdapter {

    public final ChartView plot;
    public final ChartView.ChartType type;

    public PlotVisibilityListener3(ChartView plot, ChartView.ChartType type) {
        this.plot = plot;
        this.type = type;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        // The state is looked up again here rather than kept from the start callback.
        BarAnimations.getChartState(plot.getPlotObjects(), type).setChildrenEnabled(true);
    }

    @Override
    public void onAnimationStart(Animator animation) {
        super.onAnimationStart(animation);
        BarAnimations.getChartState(plot.getPlotObjects(), type).setChildrenEnabled(false);
    }
}
