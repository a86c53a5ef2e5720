/*
 * Starts a series animation: moves items, removes the chart words matching seriesList, and starts
 * the set. SeriesAnimationEndListener shows the series entries and SeriesActionListener re-enables
 * touch.
 */
package com.zoho.charts.plot.charts;

import android.animation.AnimatorSet;

import java.util.ArrayList;

import chart.animation.WordCloudAnimations;
import chart.animation.ChartAnimations;

public final class SeriesAnimationRunnable implements Runnable {
    public final ChartView chart;
    public final ArrayList items;
    /**
     * Data sets whose words are removed here and shown again in the next step.
     */
    public final ArrayList seriesList;

    public SeriesAnimationRunnable(ChartView chart, ArrayList items, ArrayList seriesList) {
        this.chart = chart;
        this.items = items;
        this.seriesList = seriesList;
    }

    @Override
    public void run() {
        AnimatorSet exitAnimation = new AnimatorSet();
        ArrayList animList = new ArrayList(WordCloudAnimations.createMoveAnimations(chart, items));
        exitAnimation.playTogether(animList);
        if (animList.isEmpty()) {
            exitAnimation.play(ChartAnimations.createProgressAnimator(chart));
        }
        // Fixed 350 ms, unlike the exit and update sequences, which halve a given duration.
        exitAnimation.setDuration(350);
        WordCloudAnimations.removeMatchingWords(chart, seriesList, false);
        exitAnimation.addListener(new SeriesAnimationEndListener(this));
        exitAnimation.start();
    }
}
