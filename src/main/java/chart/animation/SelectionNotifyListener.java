/*
 * When an animation ends, turns touch back on. If an action listener is set, it reports the given
 * data sets as deselected, with the selection left null and the flag true.
 */
package chart.animation;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.zoho.charts.plot.charts.ChartView;

import java.util.ArrayList;

import chart.data.DataSet;

public final class SelectionNotifyListener extends AnimatorListenerAdapter {

    public final ArrayList<DataSet> list;

    public final ChartView chart;

    public SelectionNotifyListener(ChartView chart, ArrayList<DataSet> entries) {
        this.chart = chart;
        this.list = entries;
    }

    @Override
    public void onAnimationEnd(Animator animation, boolean isReverse) {
        // Unlike SelectionUpdateListener, this does not refresh the chart before notifying.
        chart.setTouchEnabled(true);
        if(this.chart.getChartActionListener() != null) {
            this.chart.getChartActionListener().onDataHighlighted(chart, null, list, true);
        }
    }
}
