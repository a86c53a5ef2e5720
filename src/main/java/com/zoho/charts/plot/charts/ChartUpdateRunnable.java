/*
 * Second step of a chart update: plays move animations for the word shapes captured by
 * ChartUpdateAnimationListener and attaches ChartUpdateEndListener. That listener re-enables touch
 * and notifies the chart action listener.
 */
package com.zoho.charts.plot.charts;

import android.animation.AnimatorSet;

import java.util.ArrayList;

import chart.animation.WordCloudAnimations;
import chart.animation.ChartAnimations;

public final class ChartUpdateRunnable implements Runnable {
    public final ChartUpdateAnimationListener listener;
    public final ArrayList entities;

    public ChartUpdateRunnable(ChartUpdateAnimationListener listener, ArrayList entities) {
        this.listener = listener;
        this.entities = entities;
    }

    @Override
    public void run() {
        AnimatorSet showExitAnimation = new AnimatorSet();
        ArrayList animList = new ArrayList(WordCloudAnimations.createMoveAnimations(listener.chart, entities));
        showExitAnimation.playTogether(animList);
        // With no moves, a progress animator keeps a timed animation in the set.
        if (animList.isEmpty()) {
            showExitAnimation.play(ChartAnimations.createProgressAnimator(listener.chart));
        }
        // Half the listener's duration, so 700 ms gives 350; integer division drops an odd
        // millisecond.
        showExitAnimation.setDuration(listener.duration / 2);
        showExitAnimation.addListener(new ChartUpdateEndListener(this));
        showExitAnimation.start();
    }
}
