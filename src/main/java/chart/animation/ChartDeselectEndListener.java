/*
 * Restores interaction once a deselection animation ends: re-enables touch and highlighting on the
 * chart, then reports the deselected items to the chart's action listener if one is set.
 */
package chart.animation;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.zoho.charts.plot.charts.ChartView;

import java.util.ArrayList;

public final class ChartDeselectEndListener extends AnimatorListenerAdapter {

    public final ChartView chart;
    public final ArrayList items;

    public ChartDeselectEndListener(ChartView chart, ArrayList items) {
        this.chart = chart;
        this.items = items;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        ChartView chart = this.chart;
        chart.setTouchEnabled(true);
        ChartAnimations.enableHighlight(chart);
        // The items go in the second argument with the flag false; the show listener passes its
        // items in the third argument with true.
        if (chart.getChartActionListener() != null)
            chart.getChartActionListener().onDataHighlighted(chart, items, null, false);
    }
}
