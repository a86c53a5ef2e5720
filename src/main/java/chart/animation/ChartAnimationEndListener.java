/*
 * Runs the same finishing pass whether the animation ends or is cancelled. Each point in the list
 * gets its x, y and z values copied back from the snapshot stored under it in savedStates, and is
 * marked invisible. The chart is then told its data changed, its plot objects are regenerated, and
 * scatter labels are rebuilt with the line helper or the area-range helper, chosen by chart type.
 */
package chart.animation;

import static com.zoho.charts.plot.charts.ChartView.ChartType.LINE;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import chart.data.Entry;
import chart.render.AreaRangePlotHelper;
import chart.render.LinePathBuilder;

import com.zoho.charts.plot.charts.ChartView;
import com.zoho.charts.plot.charts.ChartView.ChartType;

import java.util.HashMap;
import java.util.List;

/**
 * To set proper values while complete animation or cancel animation.
 */
public final class ChartAnimationEndListener extends AnimatorListenerAdapter {

    /**
     * Keyed by the Entry objects in points, each value a PathAnimations.PointSnapshot; every point
     * needs an entry here, or the lookup yields null and reading its fields throws
     * NullPointerException.
     */
    public final HashMap savedStates;

    public final List points;

    public final ChartType chartType;

    public final ChartView chart;

    public ChartAnimationEndListener(List list, HashMap states, ChartView chart, ChartType chartType) {
        points = list;
        this.savedStates = states;
        this.chart = chart;
        this.chartType = chartType;
    }

    @Override
    public void onAnimationCancel(Animator animation) {
        // Each point is looked up three times in savedStates, once per axis value, so all three
        // values come from the same snapshot.
        for (Object d : points) {
            Entry dataEntry = (Entry) d;
            dataEntry.yValue = ((PathAnimations.PointSnapshot) savedStates.get(dataEntry)).yVal;
            dataEntry.zValue = ((PathAnimations.PointSnapshot) savedStates.get(dataEntry)).zVal;
            dataEntry.xValue = ((PathAnimations.PointSnapshot) savedStates.get(dataEntry)).xVal;
            dataEntry.visible = false;
        }
        chart.notifyDataChanged();
        chart.generatePlotObjects();
        // Any chart type other than LINE, not only area-range charts, takes the
        // AreaRangePlotHelper branch.
        if (chartType == LINE) {
            LinePathBuilder.buildScatterLabels(chart);
        } else {
            AreaRangePlotHelper.buildScatterLabels(chart);
        }
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        for (Object d : points) {
            Entry dataEntry = (Entry) d;
            dataEntry.yValue = ((PathAnimations.PointSnapshot) savedStates.get(dataEntry)).yVal;
            dataEntry.zValue = ((PathAnimations.PointSnapshot) savedStates.get(dataEntry)).zVal;
            dataEntry.xValue = ((PathAnimations.PointSnapshot) savedStates.get(dataEntry)).xVal;
            dataEntry.visible = false;
        }
        chart.notifyDataChanged();
        chart.generatePlotObjects();
        if (chartType == LINE) {
            LinePathBuilder.buildScatterLabels(chart);
        } else {
            AreaRangePlotHelper.buildScatterLabels(chart);
        }
    }
}
