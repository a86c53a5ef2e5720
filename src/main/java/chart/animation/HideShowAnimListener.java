/*
 * Merges the hidden items into the visible list for the length of an animation and takes them out
 * again at the end. Touch is off in between, and at the end the container content's children are
 * enabled. The cancel callback is empty, but the end steps still run because Android calls
 * onAnimationEnd after a cancel.
 */
package chart.animation;

import android.animation.Animator;

import app.chart.shape.CompositeContainer;
import com.zoho.charts.plot.charts.ChartView;

import java.util.ArrayList;

public final class HideShowAnimListener implements Animator.AnimatorListener {

    public final ChartView chart;
    public final ArrayList visibleItems;
    public final ArrayList hiddenItems;
    public final CompositeContainer stateHolder;

    public HideShowAnimListener(ChartView chartView, ArrayList visibleList,
                                ArrayList hiddenList, CompositeContainer stateContainer) {
        this.chart = chartView;
        this.visibleItems = visibleList;
        this.hiddenItems = hiddenList;
        this.stateHolder = stateContainer;
    }

    @Override
    public final void onAnimationCancel(Animator animator) {
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        this.chart.setTouchEnabled(true);
        // removeAll drops every occurrence of each hidden item, including a copy that was already
        // in the visible list before start.
        this.visibleItems.removeAll(this.hiddenItems);
        this.stateHolder.content.setChildrenEnabled(true);
    }

    @Override
    public final void onAnimationRepeat(Animator animator) {
    }

    @Override
    public final void onAnimationStart(Animator animator) {
        this.chart.setTouchEnabled(false);
        // addAll appends, so an item that was already visible is present twice until the end
        // callback runs.
        this.visibleItems.addAll(this.hiddenItems);
    }
}
