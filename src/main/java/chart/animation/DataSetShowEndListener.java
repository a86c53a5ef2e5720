/*
 * Restores interaction once a show animation ends: re-enables touch and highlighting, then reports
 * the shown items to the chart's action listener if one is set.
 */
package chart.animation;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.zoho.charts.plot.charts.ChartView;

import java.util.ArrayList;

public final class DataSetShowEndListener extends AnimatorListenerAdapter {

    public final ChartView chart;
    public final ArrayList items;

    public DataSetShowEndListener(ChartView chart, ArrayList items) {
        this.chart = chart;
        this.items = items;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        ChartView chart = this.chart;
        chart.setTouchEnabled(true);
        ChartAnimations.enableHighlight(chart);

        if (chart.getChartActionListener() != null) {
            // Here the items go in the third argument with the flag true; the deselect listener
            // uses the second argument and false.
            chart.getChartActionListener().onDataHighlighted(chart, null, this.items, true);
        }
    }
}
