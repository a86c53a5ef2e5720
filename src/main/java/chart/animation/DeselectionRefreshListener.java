/*
 * At the end of an animation, rebuilds the chart without animating and turns touch back on. If an
 * action listener is set, it then reports the given entries, followed by a cleared selection.
 */
package chart.animation;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.zoho.charts.plot.charts.ChartView;

import java.util.ArrayList;

import chart.data.Entry;

public final class DeselectionRefreshListener extends AnimatorListenerAdapter {

    public final ArrayList<Entry> list;

    public final ChartView chart;

    public DeselectionRefreshListener(ChartView view, ArrayList<Entry> entries) {
        this.chart = view;
        this.list = entries;
    }

    @Override
    public void onAnimationEnd(Animator animation, boolean isReverse) {
        // The refresh runs before the callbacks, so listeners are told only after the chart has
        // been rebuilt.
        chart.refresh(false);
        this.chart.setTouchEnabled(true);
        if(this.chart.getChartActionListener() != null) {
            // Entries go in the second argument with the flag false. onSelectionCleared follows
            // with null as its detail.
            this.chart.getChartActionListener().onDataHighlighted(chart, list, null, false);
            this.chart.getChartActionListener().onSelectionCleared(this.chart, null);
        }
    }
}
