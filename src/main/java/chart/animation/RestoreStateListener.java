/*
 * Puts entries back when an animation stops: each entry's x and y values are restored from its
 * stored SelectionRange and the entry is hidden. The chart is then notified, refreshed and has its
 * scatter labels rebuilt. Cancel and end do the same work, so the entries are reset whichever way
 * the animation stops.
 */
package chart.animation;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import chart.data.Entry;
import chart.render.RadarLineBuilder;
import com.zoho.charts.plot.charts.ChartView;

import java.util.HashMap;
import java.util.List;

public final class RestoreStateListener extends AnimatorListenerAdapter {

    public final List points;
    public final HashMap originalValues;
    public final ChartView chart;
    
    public RestoreStateListener(ChartView chart, HashMap originalValues, List points) {
        super();
        this.points = points;
        this.originalValues = originalValues;
        this.chart = chart;
    }

    @Override
    public void onAnimationCancel(Animator animation) {
        // Every entry in points needs a SelectionRange in originalValues; a missing key returns
        // null and the field read then throws NullPointerException.
        for (Entry entry : (List<Entry>) points) {
            entry.yValue = ((RadarAnimations.SelectionRange) originalValues.get(entry)).endValue;
            entry.xValue = ((RadarAnimations.SelectionRange) originalValues.get(entry)).startValue;
            entry.visible = false;
        }
        ChartView chart = this.chart;
        chart.notifyDataChanged();
        chart.refresh();
        
        // Labels are rebuilt only after the refresh, so they use the restored values.
        RadarLineBuilder.buildScatterLabels(chart);
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // On Android, a cancelled animation also calls onAnimationEnd after onAnimationCancel, so
        // the reset then runs a second time with the same values.
        for (Entry entry : (List<Entry>) points) {
            entry.yValue = ((RadarAnimations.SelectionRange) originalValues.get(entry)).endValue;
            entry.xValue = ((RadarAnimations.SelectionRange) originalValues.get(entry)).startValue;
            entry.visible = false;
        }

        ChartView chart = this.chart;
        chart.notifyDataChanged();
        chart.refresh();        
        
        RadarLineBuilder.buildScatterLabels(chart);
    }
}
