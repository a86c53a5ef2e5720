/*
 * At the end of an animation, refreshes the chart without animating and re-enables touch. It then
 * reports the given data sets to the action listener in the deselected argument with the flag
 * true.
 */
package chart.animation;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.zoho.charts.plot.charts.ChartView;

import java.util.ArrayList;

import chart.data.DataSet;

public final class SelectionUpdateListener extends AnimatorListenerAdapter {

    public final ArrayList<DataSet> list;

    public final ChartView chart;

    public SelectionUpdateListener(ChartView chart, ArrayList<DataSet> entries) {
        this.chart = chart;
        this.list = entries;
    }

    @Override
    public void onAnimationEnd(Animator animation, boolean isReverse) {
        // The refresh runs first, so the callback is made only after the chart has been rebuilt.
        chart.refresh(false);
        chart.setTouchEnabled(true);
        if(chart.getChartActionListener() != null) {
            chart.getChartActionListener().onDataHighlighted(chart, null, list, true);
        }
    }
}
