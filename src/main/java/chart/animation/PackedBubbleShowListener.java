/*
 * First step of a packed bubble sequence for a list of entries, with touch off while its animation
 * plays. On animation end, it hides those entries in the chart and sets each entry's visible flag
 * to false. It then snapshots the current bubble shapes and axis range into a
 * PackedBubbleShowRunnable, installs that runnable as the data loader's completion action, and
 * refreshes the chart.
 */
package chart.animation;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.zoho.charts.plot.charts.ChartView;

import java.util.ArrayList;
import java.util.List;

import chart.data.Entry;
import app.chart.shape.PackedBubblePlotObject;
import app.chart.shape.SeriesContainer;
import app.chart.shape.Shape;

public final class PackedBubbleShowListener extends AnimatorListenerAdapter {

    public final ChartView chart;

    public final List<Entry> nodes;

    public final long duration;

    public PackedBubbleShowListener(ChartView view, List<Entry> entries, long duration) {
        this.chart = view;
        this.nodes = entries;
        this.duration = duration;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        super.onAnimationStart(animation);
        chart.setTouchEnabled(false);
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        chart.setTouchEnabled(true);
        ChartView.ChartType chartType = ChartView.ChartType.PACKED_BUBBLE;
        // hideEntriesInList takes single entries, whereas hideEntries is used elsewhere for whole
        // data sets.
        SeriesAnimations.hideEntriesInList(chart, nodes, chartType, true);
        for (Entry entry: nodes) {
            // The flags are set before refresh(false) is called below.
            entry.visible = false;
        }
        ArrayList<Shape> items = new ArrayList<>();
        SeriesContainer container = (PackedBubblePlotObject) chart.getPlotObjects().get(chartType);
        if (container != null) {
            // This is a shallow copy: the runnable keeps its own list of the same shape objects.
            // If there is no plot object, the list stays empty.
            items.addAll(container.content.children);
        }
        double min = chart.getXAxis().getAxisMinimum();
        double max = chart.getXAxis().getAxisMaximum();
        Runnable action = new PackedBubbleShowRunnable(this, items, min, max);
        // The runnable is assigned before refresh(false) and runs later through the data loader's
        // completion hook.
        chart.getPackedBubbleDataWrapper().dataLoader.onComplete = action;
        chart.refresh(false);
    }
}
