/*
 * When the series show animation ends, touch is re-enabled and any chart action listener gets
 * onDataHighlighted with null second, the runnable's seriesList third, and true.
 */
package com.zoho.charts.plot.charts;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

public final class SeriesActionListener extends AnimatorListenerAdapter {
    public final SeriesAnimationEndListener endListener;

    public SeriesActionListener(SeriesAnimationEndListener endListener) {
        this.endListener = endListener;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        endListener.runnable.chart.setTouchEnabled(true);
        if (endListener.runnable.chart.getChartActionListener() != null) {
            endListener.runnable.chart.getChartActionListener().onDataHighlighted(endListener.runnable.chart, null, endListener.runnable.seriesList, true);
        }
    }
}
