/*
 * Second step of a series animation. After the move animation ends, it gathers the entries of
 * every data set in seriesList into one list and plays show animations for them over a fixed 350
 * ms. It then attaches SeriesActionListener.
 */
package com.zoho.charts.plot.charts;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;

import java.util.ArrayList;

import chart.animation.WordCloudAnimations;
import chart.animation.ChartAnimations;

import chart.data.DataSet;

public final class SeriesAnimationEndListener extends AnimatorListenerAdapter {
    public final SeriesAnimationRunnable runnable;

    public SeriesAnimationEndListener(SeriesAnimationRunnable runnable) {
        this.runnable = runnable;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        AnimatorSet showEnterAnimation = new AnimatorSet();
        ArrayList animList;

        // An empty seriesList skips createShowAnimations; the progress animator below then fills
        // the set.
        if(runnable.seriesList.isEmpty()) {
            animList = new ArrayList();
        } else {
            ArrayList newWords = new ArrayList();
            // Unchecked cast: every element of seriesList must be a DataSet.
            for (DataSet dataSet : (ArrayList<DataSet>) runnable.seriesList) {
                newWords.addAll(dataSet.entries);
            }
            animList = WordCloudAnimations.createShowAnimations(runnable.chart, newWords);
        }
        showEnterAnimation.playTogether(animList);
        if (animList.isEmpty()) {
            showEnterAnimation.play(ChartAnimations.createProgressAnimator(runnable.chart));
        }
        // Fixed length rather than duration-based, matching the 350 ms of the first step, so both
        // steps take 700 ms.
        showEnterAnimation.setDuration(350);
        showEnterAnimation.addListener(new SeriesActionListener(this));
        showEnterAnimation.start();
    }
}
