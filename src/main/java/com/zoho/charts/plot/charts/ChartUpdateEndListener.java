/*
 * When the final update animation ends, touch is re-enabled and any chart action listener gets
 * onDataHighlighted with null second, the updated data sets third, and true.
 */
package com.zoho.charts.plot.charts;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

public final class ChartUpdateEndListener extends AnimatorListenerAdapter {
    public final ChartUpdateRunnable runnable;

    public ChartUpdateEndListener(ChartUpdateRunnable runnable) {
        this.runnable = runnable;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        runnable.listener.chart.setTouchEnabled(true);
        if (runnable.listener.chart.getChartActionListener() != null) {
            runnable.listener.chart.getChartActionListener().onDataHighlighted(runnable.listener.chart, null, runnable.listener.entities, true);
        }
    }
}
