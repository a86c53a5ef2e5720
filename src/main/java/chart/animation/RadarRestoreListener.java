package chart.animation;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import chart.data.Entry;
import chart.render.RadarLineBuilder;

import com.zoho.charts.plot.charts.ChartView;

import java.util.ArrayList;
import java.util.List;

/**
 * Ends the radar morph of a data change: the entries show again, the chart takes the new data and
 * the radar labels are rebuilt.
 */
public final class RadarRestoreListener extends AnimatorListenerAdapter {

    public final ChartView chart;
    public final ArrayList items;
    public final List points;

    public RadarRestoreListener(ChartView chart, ArrayList items, List points) {
        this.chart = chart;
        this.items = items;
        this.points = points;
    }

    @Override
    public void onAnimationCancel(Animator animation) {
        onAnimationEnd(animation);
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        for (Object item : points) {
            ((Entry) item).visible = true;
        }
        PathAnimations.applyData(chart, items);
        RadarLineBuilder.buildScatterLabels(chart);
        chart.invalidate();
        chart.setTouchEnabled(true);
    }
}
