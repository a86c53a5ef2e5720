/*
 * On animation end, if the chart has an action listener, reports the items as the first list of
 * onDataHighlighted with false and then calls onSelectionCleared with null. Touch is left as it
 * was.
 */
package chart.animation;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.zoho.charts.plot.charts.ChartView;

import java.util.ArrayList;

/**
 * Animation listener for chart selection animation end.
 * Fires {@link ChartView.ChartActionListener#onItemsAdded} or
 * {@link ChartView.ChartActionListener#onItemsRemoved} based on the
 * selection direction, followed by {@link ChartView.ChartActionListener#onSelectionChanged}.
 */
public final class SelectionAnimEndListener extends AnimatorListenerAdapter {

    public final ChartView chart;
    public final ArrayList items;
    public final boolean selectMode;

    public SelectionAnimEndListener(ChartView chartView, ArrayList itemList, boolean isSelecting) {
        this.chart = chartView;
        this.selectMode = isSelecting;
        this.items = itemList;
    }

    @Override
    final public void onAnimationEnd(Animator animator) {
        ChartView chartView = this.chart;
        if (chartView.getChartActionListener() != null) {
            // Both branches make the same call, so selectMode does not change what is reported.
            if (this.selectMode) {
                chartView.getChartActionListener().onDataHighlighted(chartView, this.items, null, false);
            } else {
                chartView.getChartActionListener().onDataHighlighted(chartView, this.items, null, false);
            }
            // Follows onDataHighlighted whichever branch ran; when no action listener is set,
            // neither call is made.
            chartView.getChartActionListener().onSelectionCleared(chartView, null);
        }
    }
}
