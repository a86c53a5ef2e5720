/*
 * Completes a radar transition by writing each entry's target coordinates from its SelectionRange
 * snapshot, then rebuilding radar data for the selected items, regenerating scatter labels,
 * redrawing and unlocking touch. Touch is locked from start until end or cancel. The end and
 * cancel paths perform identical steps.
 */
package chart.animation;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import chart.data.Entry;
import chart.render.RadarLineBuilder;
import com.zoho.charts.plot.charts.ChartView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

/**
 * Animation listener that applies the final values from the range map and
 * restores entry visibility on both end and cancel, disabling touch on start.
 */
public final class RestoreAnimListener extends AnimatorListenerAdapter {

    public final ChartView chart;
    public final List items;
    /**
     * Maps every entry in items to a RadarAnimations.SelectionRange; an entry without one makes
     * the lookup return null and the field read throw NullPointerException.
     */
    public final HashMap snapshots;
    public final ArrayList selectedItems;

    public RestoreAnimListener(ChartView chartView, List entries,
                               HashMap rangeMap, ArrayList selected) {
        this.chart = chartView;
        this.items = entries;
        this.snapshots = rangeMap;
        this.selectedItems = selected;
    }

    @Override
    final public void onAnimationEnd(Animator animator) {
        Iterator it = this.items.iterator();
        while (it.hasNext()) {
            Entry entry = (Entry) it.next();
            // From one range, yValue takes endValue and xValue takes startValue. For example, a
            // range with startValue 2 and endValue 40 leaves the entry at x 2, y 40.
            entry.yValue = ((RadarAnimations.SelectionRange) this.snapshots.get(entry)).endValue;
            entry.xValue = ((RadarAnimations.SelectionRange) this.snapshots.get(entry)).startValue;
            entry.visible = true;
        }
        ArrayList selected = this.selectedItems;
        ChartView ctx = this.chart;
        // Runs after all entries hold their final values and are visible, so the rebuild and the
        // labels use the settled positions.
        RadarAnimations.updateData(ctx, selected);
        RadarLineBuilder.buildScatterLabels(ctx);
        ctx.invalidate();
        ctx.setTouchEnabled(true);
    }

    @Override
    final public void onAnimationStart(Animator animator) {
        this.chart.setTouchEnabled(false);
    }

    @Override
    final public void onAnimationCancel(Animator animator) {
        // Cancel applies the same final values, so an interrupted animation still leaves every
        // entry at its target; Android then calls onAnimationEnd, which repeats the work with the
        // same result.
        Iterator it = this.items.iterator();
        while (it.hasNext()) {
            Entry entry = (Entry) it.next();
            entry.yValue = ((RadarAnimations.SelectionRange) this.snapshots.get(entry)).endValue;
            entry.xValue = ((RadarAnimations.SelectionRange) this.snapshots.get(entry)).startValue;
            entry.visible = true;
        }
        ArrayList selected = this.selectedItems;
        ChartView ctx = this.chart;
        RadarAnimations.updateData(ctx, selected);
        RadarLineBuilder.buildScatterLabels(ctx);
        ctx.invalidate();
        ctx.setTouchEnabled(true);
    }
}
