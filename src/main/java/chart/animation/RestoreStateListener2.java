/*
 * Blocks touch on the chart while an animation runs. When the animation ends or is cancelled, it
 * writes each entry's saved x, y and z values back, marks the entry visible, reapplies the data to
 * the plot objects, rebuilds the scatter labels and redraws. Android calls onAnimationEnd after
 * onAnimationCancel, so a cancel runs the restore twice with the same saved values.
 */
package chart.animation;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import chart.data.Entry;

import chart.render.AreaRangePlotHelper;
import chart.render.LinePathBuilder;

import com.zoho.charts.plot.charts.ChartView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public final class RestoreStateListener2 extends AnimatorListenerAdapter
{
    public final ChartView chart;
    public final List entries;
    public final HashMap savedValues;
    public final ArrayList objects;
    public final ChartView.ChartType type;

    public RestoreStateListener2(ChartView chart, List entries, HashMap savedValues, ArrayList objects, ChartView.ChartType type)
    {
        this.chart = chart;
        this.entries = entries;
        this.savedValues = savedValues;
        this.objects = objects;
        this.type = type;
    }

    @Override
    public void onAnimationStart(Animator animation)
    {
        chart.setTouchEnabled(false);
    }

    @Override
    public void onAnimationEnd(Animator animation)
    {
        for (Entry entry : (List<Entry>) entries)
        {
            // Every entry needs a snapshot in savedValues, because a missing key makes get return
            // null and the field read throw.
            entry.yValue = ((PathAnimations.PointSnapshot) savedValues.get(entry)).yVal;
            entry.zValue = ((PathAnimations.PointSnapshot) savedValues.get(entry)).zVal;
            entry.xValue = ((PathAnimations.PointSnapshot) savedValues.get(entry)).xVal;
            entry.visible = true;
        }

        // Values are restored first so that applyData works from the original data.
        PathAnimations.applyData(chart, objects);
        // Only LINE uses the line builder's labels; every other chart type goes through the
        // area-range helper.
        if (type == ChartView.ChartType.LINE)
            LinePathBuilder.buildScatterLabels(chart);
        else
            AreaRangePlotHelper.buildScatterLabels(chart);
        chart.invalidate();
        // Touch is re-enabled last, undoing the block set in onAnimationStart.
        chart.setTouchEnabled(true);
    }

    @Override
    public void onAnimationCancel(Animator a)
    {
        for (Entry entry : (List<Entry>) entries)
        {
            entry.yValue = ((PathAnimations.PointSnapshot) savedValues.get(entry)).yVal;
            entry.zValue = ((PathAnimations.PointSnapshot) savedValues.get(entry)).zVal;
            entry.xValue = ((PathAnimations.PointSnapshot) savedValues.get(entry)).xVal;
            entry.visible = true;
        }

        PathAnimations.applyData(chart, objects);
        if (type == ChartView.ChartType.LINE)
            LinePathBuilder.buildScatterLabels(chart);
        else
            AreaRangePlotHelper.buildScatterLabels(chart);
        chart.invalidate();
        chart.setTouchEnabled(true);
    }
}
