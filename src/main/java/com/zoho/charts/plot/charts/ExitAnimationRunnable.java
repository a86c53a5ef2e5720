/*
 * Starts a three-step exit sequence. It builds move animations for items, removes the words listed
 * in removedItems from the chart, and starts the set. ExitAnimationEndListener then shows
 * removedItems, and ExitActionListener ends the sequence. The later steps read all their data
 * through this runnable.
 */
package com.zoho.charts.plot.charts;

import android.animation.AnimatorSet;

import java.util.ArrayList;

import chart.animation.WordCloudAnimations;
import chart.animation.ChartAnimations;

public final class ExitAnimationRunnable implements Runnable {
    public final ChartView chart;
    public final ArrayList items;
    public final long duration;
    /**
     * Read again by both later steps: shown by ExitAnimationEndListener and reported by
     * ExitActionListener.
     */
    public final ArrayList removedItems;

    public ExitAnimationRunnable(ChartView chart, ArrayList items, long duration, ArrayList removedItems) {
        this.chart = chart;
        this.items = items;
        this.duration = duration;
        this.removedItems = removedItems;
    }

    @Override
    public void run() {
        AnimatorSet exitAnimation = new AnimatorSet();
        ArrayList animList = new ArrayList(WordCloudAnimations.createMoveAnimations(chart, items));
        exitAnimation.playTogether(animList);
        if (animList.isEmpty()) {
            exitAnimation.play(ChartAnimations.createProgressAnimator(chart));
        }
        exitAnimation.setDuration(duration / 2);
        // Removal runs after the animator is built but before it starts; false is passed here,
        // where ChartUpdateAnimationListener passes true.
        WordCloudAnimations.removeListedWords(chart, removedItems, false);
        exitAnimation.addListener(new ExitAnimationEndListener(this));
        exitAnimation.start();
    }
}
