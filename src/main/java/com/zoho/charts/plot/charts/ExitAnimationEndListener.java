/*
 * Second step of the exit sequence: once the move animation ends, it plays show animations for the
 * runnable's removedItems over half its duration. ExitActionListener then finishes the sequence.
 */
package com.zoho.charts.plot.charts;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;

import java.util.ArrayList;

import chart.animation.WordCloudAnimations;
import chart.animation.ChartAnimations;

public final class ExitAnimationEndListener extends AnimatorListenerAdapter {
    public final ExitAnimationRunnable runnable;

    public ExitAnimationEndListener(ExitAnimationRunnable runnable) {
        this.runnable = runnable;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        AnimatorSet showEnterAnimation = new AnimatorSet();
        ArrayList animList = WordCloudAnimations.createShowAnimations(runnable.chart, runnable.removedItems);
        showEnterAnimation.playTogether(animList);
        // If nothing is shown, a progress animator fills the set so this step still runs a timed
        // animation.
        if (animList.isEmpty()) {
            showEnterAnimation.play(ChartAnimations.createProgressAnimator(runnable.chart));
        }
        // With a 600 ms duration this step takes 300 ms, matching the first step.
        showEnterAnimation.setDuration(runnable.duration / 2);
        showEnterAnimation.addListener(new ExitActionListener(this));
        showEnterAnimation.start();
    }
}
