/*
 * On both end and cancel, every point in the list is marked visible, the stored items are applied
 * to the chart through PathAnimations.applyData, and scatter labels are rebuilt with the line or
 * area-range helper chosen by chart type. The chart is then invalidated and touch is re-enabled.
 * This undoes the hiding done in ChartAnimationEndListener.
 */
package chart.animation;

import static com.zoho.charts.plot.charts.ChartView.ChartType.LINE;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import chart.data.Entry;
import chart.render.AreaRangePlotHelper;
import chart.render.LinePathBuilder;

import com.zoho.charts.plot.charts.ChartView;
import com.zoho.charts.plot.charts.ChartView.ChartType;

import java.util.ArrayList;
import java.util.List;

public final class ChartRestoreListener extends AnimatorListenerAdapter {

    public final List points;
    public final ChartType chartType;
    public final ChartView chart;
    public final ArrayList items;

    public ChartRestoreListener(ChartType chartType, ChartView chart, ArrayList items, List list) {
        points = list;
        this.chart = chart;
        this.items = items;
        this.chartType = chartType;
    }

    @Override
    public void onAnimationCancel(Animator animation) {
        // Points are made visible before applyData and the label rebuild, so both run with these
        // points already visible.
        for (Object item : points) {
            Entry dataEntry = (Entry) item;
            dataEntry.visible = true;
        }
        PathAnimations.applyData(chart, items);
        // Every chart type other than LINE goes through AreaRangePlotHelper.
        if (chartType == LINE) {
            LinePathBuilder.buildScatterLabels(chart);
        } else {
            AreaRangePlotHelper.buildScatterLabels(chart);
        }
        chart.invalidate();
        // Touch is turned back on last, once the chart has been redrawn with the restored data.
        chart.setTouchEnabled(true);
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        for (Object item : points) {
            Entry dataEntry = (Entry) item;
            dataEntry.visible = true;
        }
        PathAnimations.applyData(chart, items);
        if (chartType == LINE) {
            LinePathBuilder.buildScatterLabels(chart);
        } else {
            AreaRangePlotHelper.buildScatterLabels(chart);
        }
        chart.invalidate();
        chart.setTouchEnabled(true);
    }
}
