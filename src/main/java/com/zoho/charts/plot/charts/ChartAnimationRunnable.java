/*
 * Second stage of the word-cloud removal sequence. It builds move animations for the remaining
 * words, plays them together over half of the listener's duration, then hands completion to
 * ChartAnimationEndListener.
 */
package com.zoho.charts.plot.charts;

import android.animation.AnimatorSet;

import java.util.ArrayList;

import chart.animation.ChartAnimations;
import chart.animation.WordCloudAnimations;

public final class ChartAnimationRunnable implements Runnable {
    public final ChartAnimationListener listener;
    public final ArrayList words;

    @Override
    public final void run() {
        AnimatorSet animatorSet = new AnimatorSet();
        ArrayList animations = new ArrayList<>(
            WordCloudAnimations.createMoveAnimations(listener.chart, words));
        animatorSet.playTogether(animations);
        // With no words to move, the set would have nothing to play. A progress animator is added
        // instead, so the set still runs and its end listener still fires.
        if (animations.isEmpty()) {
            animatorSet.play(ChartAnimations.createProgressAnimator(listener.chart));
        }

        // The duration is half of the listener's total, for example 800 ms gives 400 ms.
        animatorSet.setDuration(listener.durationMillis / 2L);
        animatorSet.addListener(new ChartAnimationEndListener(this));
        animatorSet.start();
    }

    public ChartAnimationRunnable(ChartAnimationListener $listener, ArrayList $words) {
        this.listener = $listener;
        this.words = $words;
    }
}
