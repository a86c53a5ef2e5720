/*
 * When the animation ends, touch is switched back on and any registered chart action listener is
 * told the stored items are highlighted, with null and false as the remaining arguments.
 */
package chart.animation;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.zoho.charts.plot.charts.ChartView;

import java.util.ArrayList;

public final class ChartDeselectionListener extends AnimatorListenerAdapter {

    public final ArrayList items;
    public final ChartView chart;

    public ChartDeselectionListener(ChartView chart, ArrayList selected) {
        this.chart = chart;
        items = selected;
    }

    /**
     * Overrides the end callback that also carries the reverse flag; the flag is ignored.
     */
    @Override
    public void onAnimationEnd(Animator animator, boolean isReverse) {
        chart.setTouchEnabled(true);
        if(chart.getChartActionListener()!=null)
            chart.getChartActionListener().onDataHighlighted(chart, items,null,false);
    }
}
