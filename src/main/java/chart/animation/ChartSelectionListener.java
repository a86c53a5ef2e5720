/*
 * At animation end the chart's animating flag is cleared and touch is re-enabled; then any chart
 * action listener is given the stored items as highlighted data, with null and false.
 */
package chart.animation;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.zoho.charts.plot.charts.ChartView;

import java.util.ArrayList;

public final class ChartSelectionListener extends AnimatorListenerAdapter {

    public final ArrayList items;
    public final ChartView chart;

    public ChartSelectionListener(ChartView chart, ArrayList selected) {
        this.chart = chart;
        items = selected;
    }

    @Override
    public void onAnimationEnd(Animator animator, boolean isReverse) {
        // The animating flag is cleared before touch and the highlight callback run.
        chart.setAnimating(false);
        chart.setTouchEnabled(true);
        if(chart.getChartActionListener()!=null)
            chart.getChartActionListener().onDataHighlighted(chart, items,null,false);
    }
}
