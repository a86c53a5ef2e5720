/*
 * On end or on cancel, makes each snapshot entry visible again, rebuilds radar data for the
 * selected items through RadarAnimations.updateData, regenerates scatter labels, redraws and
 * re-enables touch. Both callbacks perform the same steps, and since Android follows a cancel with
 * an end call, a cancelled run performs them twice.
 */
package chart.animation;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import chart.data.Entry;
import chart.render.RadarLineBuilder;
import com.zoho.charts.plot.charts.ChartView;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class ResetSelectionAnimListener extends AnimatorListenerAdapter {

    public final List items;
    public final ChartView chart;
    public final ArrayList selected;

    /**
     * Argument order is chart, selected items, then the entries to reveal, which differs from the
     * field order.
     */
    public ResetSelectionAnimListener(ChartView chartView, ArrayList selectedItems, List snapshotEntries) {
        this.items = snapshotEntries;
        this.chart = chartView;
        this.selected = selectedItems;
    }

    @Override
    final public void onAnimationCancel(Animator animator) {
        Iterator it = this.items.iterator();
        while (it.hasNext()) {
            ((Entry) it.next()).visible = true;
        }
        ChartView ctx = this.chart;
        // Visibility is restored before updateData and buildScatterLabels, so both run on the
        // entries as visible.
        RadarAnimations.updateData(ctx, this.selected);
        RadarLineBuilder.buildScatterLabels(ctx);
        ctx.invalidate();
        ctx.setTouchEnabled(true);
    }

    @Override
    final public void onAnimationEnd(Animator animator) {
        Iterator it = this.items.iterator();
        while (it.hasNext()) {
            ((Entry) it.next()).visible = true;
        }
        ChartView ctx = this.chart;
        RadarAnimations.updateData(ctx, this.selected);
        RadarLineBuilder.buildScatterLabels(ctx);
        ctx.invalidate();
        ctx.setTouchEnabled(true);
    }
}
