/*
 * At animation end, touch input is re-enabled, and if the chart has an action listener it receives
 * the stored items as highlighted data, with null and false.
 */
package chart.animation;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.zoho.charts.plot.charts.ChartView;

import java.util.ArrayList;

public final class ChartSelectionEndListener extends AnimatorListenerAdapter {

    public final ArrayList items;
    public final ChartView chart;

    public ChartSelectionEndListener(ChartView chart, ArrayList selected) {
        this.chart = chart;
        items = selected;
    }

    /**
     * Overrides the end callback variant that also receives the reverse flag, which is not used.
     */
    @Override
    public void onAnimationEnd(Animator animator, boolean isReverse) {
        chart.setTouchEnabled(true);
        if(chart.getChartActionListener()!=null)
            chart.getChartActionListener().onDataHighlighted(chart, items,null,false);
    }
}
