/*
 * Final stage of the word-cloud removal sequence. When the move animation ends, it turns chart
 * touch back on and, if a listener is set, reports the listener's entries through
 * onDataHighlighted with no data sets and gesture false.
 */
package com.zoho.charts.plot.charts;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

public final class ChartAnimationEndListener extends AnimatorListenerAdapter {
    public final ChartAnimationRunnable runnable;

    @Override
    public final void onAnimationEnd(Animator animator) {
        // Touch is re-enabled before the callback runs, so a handler that reacts to the highlight
        // can already take touch input.
        runnable.listener.chart.setTouchEnabled(true);
        if (runnable.listener.chart.getChartActionListener() != null) {
            runnable.listener.chart.getChartActionListener().onDataHighlighted(runnable.listener.chart, runnable.listener.entries, null, false);
        }
    }

    public ChartAnimationEndListener(ChartAnimationRunnable $runnable) {
        this.runnable = $runnable;
    }
}
