package chart.animation;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.zoho.charts.plot.charts.ChartView;

import java.util.ArrayList;

/**
 * Animation listener that re-enables touch and highlighting when the animation ends,
 * then fires {@link ChartView.ChartActionListener#onItemsRemoved} with the items
 * in the second list argument.
 */
public final class ChartSelectEndListener extends AnimatorListenerAdapter {

    public final ChartView chart;
    public final ArrayList selectedItems;

    public ChartSelectEndListener(ChartView chartView, ArrayList items) {
        this.chart = chartView;
        this.selectedItems = items;
    }

    /**
     * Touch and highlighting come back even when no action listener is set.
     */
    @Override
    final public void onAnimationEnd(Animator animator) {
        ChartView ctx = this.chart;
        ctx.setTouchEnabled(true);
        ChartAnimations.enableHighlight(ctx);
        if (ctx.getChartActionListener() != null) {
            // Items go in the third argument, with null second and flag true.
            // ChartDeselectAnimListener passes them second with false.
            ctx.getChartActionListener().onDataHighlighted(ctx, null, this.selectedItems, true);
        }
    }
}
