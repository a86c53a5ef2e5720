/*
 * On animation end, unlocks touch, restores highlighting through ChartAnimations.enableHighlight,
 * and passes the stored items to the action listener as the first list of onDataHighlighted, with
 * null as the second list and false as the flag.
 */
package chart.animation;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.zoho.charts.plot.charts.ChartView;

import java.util.ArrayList;

/**
 * Animation listener that re-enables touch and highlighting when the animation ends,
 * then fires {@link ChartView.ChartActionListener#onItemsRemoved}.
 */
public final class ChartDeselectAnimListener extends AnimatorListenerAdapter {

    public final ChartView chart;
    public final ArrayList items;

    public ChartDeselectAnimListener(ChartView chartView, ArrayList selectedItems) {
        this.chart = chartView;
        this.items = selectedItems;
    }

    @Override
    final public void onAnimationEnd(Animator animator) {
        ChartView ctx = this.chart;
        ctx.setTouchEnabled(true);
        ChartAnimations.enableHighlight(ctx);
        // The callback is skipped when no action listener is registered; touch and highlighting
        // are restored in either case.
        if (ctx.getChartActionListener() != null) {
            ctx.getChartActionListener().onDataHighlighted(ctx, this.items, null, false);
        }
    }
}
