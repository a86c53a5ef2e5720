/*
 * Wraps an animation that selects one entry in a composite plot. Touch is turned off when the
 * animation starts. When it ends, touch returns, the plot content's children are enabled again,
 * and the entry is reported to the action listener as a one-element selection.
 */
package chart.animation;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.zoho.charts.plot.charts.ChartView;

import java.util.ArrayList;

import chart.data.Entry;
import app.chart.shape.CompositeContainer;

public final class NodeSelectionListener extends AnimatorListenerAdapter {

    public final ChartView container;

    public final CompositeContainer plotObject;

    public final Entry node;

    public NodeSelectionListener(ChartView container, CompositeContainer plotObject, Entry node) {
        this.container = container;
        this.plotObject = plotObject;
        this.node = node;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        container.setTouchEnabled(false);
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        container.setTouchEnabled(true);
        // The children are enabled only at the end, after the animation has finished.
        plotObject.content.setChildrenEnabled(true);
        // A new list is built on each call, so the callback receives only this entry.
        ArrayList<Entry> selection = new ArrayList<>();
        selection.add(node);
        if(((ChartView)container).getChartActionListener() != null) {
            container.getChartActionListener().onDataHighlighted(container, selection, null, false);
        }
    }
}
