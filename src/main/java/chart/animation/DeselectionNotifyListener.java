/*
 * When an animation ends, turns touch back on for the chart and reports the given data sets to the
 * chart's action listener as deselected.
 */
package chart.animation;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.zoho.charts.plot.charts.ChartView;

import java.util.ArrayList;

import chart.data.DataSet;

public final class DeselectionNotifyListener extends AnimatorListenerAdapter {

    public final ArrayList<DataSet> list;

    public final ChartView chart;

    public DeselectionNotifyListener(ChartView view, ArrayList<DataSet> entries) {
        this.chart = view;
        this.list = entries;
    }

    @Override
    public void onAnimationEnd(Animator animation, boolean isReverse) {
        this.chart.setTouchEnabled(true);
        // The action listener is optional; when none is set, only touch is restored. The data sets
        // go in the third argument with the flag true, and the selection argument is left null.
        if(this.chart.getChartActionListener() != null) {
            this.chart.getChartActionListener().onDataHighlighted(this.chart, null, list, true);
        }
    }
}
