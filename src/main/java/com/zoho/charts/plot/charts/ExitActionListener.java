/*
 * Last step of the exit sequence: when the show animation ends, touch is re-enabled and any chart
 * action listener gets the removed items second, null third, and false.
 */
package com.zoho.charts.plot.charts;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

public final class ExitActionListener extends AnimatorListenerAdapter {
    public final ExitAnimationEndListener endListener;

    public ExitActionListener(ExitAnimationEndListener endListener) {
        this.endListener = endListener;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        endListener.runnable.chart.setTouchEnabled(true);
        if (endListener.runnable.chart.getChartActionListener() != null) {
            endListener.runnable.chart.getChartActionListener().onDataHighlighted(endListener.runnable.chart, endListener.runnable.removedItems, null, false);
        }
    }
}
