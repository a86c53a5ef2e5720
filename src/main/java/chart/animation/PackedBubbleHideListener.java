/*
 * First step of the packed bubble hide sequence. When its animation ends, it hides the given data
 * sets in the chart and marks each one as not visible. It then snapshots the current bubble shapes
 * and axis range into a PackedBubbleHideRunnable and registers that runnable as the data loader's
 * completion action. Finally it refreshes the chart, and the move phase runs later from that
 * completion hook.
 */
package chart.animation;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.zoho.charts.plot.charts.ChartView;

import java.util.ArrayList;

import chart.data.DataSet;
import app.chart.shape.PackedBubblePlotObject;
import app.chart.shape.SeriesContainer;
import app.chart.shape.Shape;

public final class PackedBubbleHideListener extends AnimatorListenerAdapter {

    public final ChartView chart;

    public final ArrayList<DataSet> nodes;

    public final long duration;

    public PackedBubbleHideListener(ChartView view, ArrayList<DataSet> entries, long duration) {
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
        SeriesAnimations.hideEntries(chart, nodes, chartType, true);
        for (DataSet entry: nodes) {
            // The flags are set before refresh(false) is called below.
            entry.visible = false;
        }
        ArrayList<Shape> items = new ArrayList<>();
        SeriesContainer container = (PackedBubblePlotObject) chart.getPlotObjects().get(chartType);
        // Without a packed bubble plot object, the shape list stays empty and the runnable
        // animates only progress.
        if (container != null) {
            // The shapes are copied into a new list, so later changes to the container's children
            // do not alter which shapes the runnable moves.
            items.addAll(container.content.children);
        }
        double min = chart.getXAxis().getAxisMinimum();
        double max = chart.getXAxis().getAxisMaximum();
        Runnable action = new PackedBubbleHideRunnable(this, items, min, max);
        // The runnable is assigned before refresh(false). It is not run here; it runs through the
        // data loader's completion hook.
        chart.getPackedBubbleDataWrapper().dataLoader.onComplete = action;
        chart.refresh(false);
    }
}
