/*
 * Finishes the first animation of a chart update. It removes the chart's words that match the
 * given data sets, clears each set's animating flag, and copies the current word cloud shapes into
 * a new list. It then stores a ChartUpdateRunnable over that list as the web manager's callback
 * and requests a refresh. The runnable is only stored here, not run.
 */
package com.zoho.charts.plot.charts;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import java.util.ArrayList;
import java.util.Iterator;

import chart.animation.WordCloudAnimations;

import chart.data.DataSet;

import app.chart.shape.BaseLayer;
import shape.WordSegmentModule;

import app.chart.data.WordCloudWebManager;

public final class ChartUpdateAnimationListener extends AnimatorListenerAdapter {
    public final ChartView chart;
    public final ArrayList entities;
    /**
     * Full update length; ChartUpdateRunnable plays its animation for half of it.
     */
    public final long duration;

    public ChartUpdateAnimationListener(ChartView chart, ArrayList entities, long duration) {
        this.chart = chart;
        this.entities = entities;
        this.duration = duration;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        WordCloudAnimations.removeMatchingWords(chart, entities, true);
        for (Iterator it = entities.iterator(); it.hasNext(); ) {
            // Every element of entities must be a DataSet, or this cast throws.
            DataSet wcDataSet = (DataSet) it.next();
            wcDataSet.animating = false;
        }
        ArrayList newWords = new ArrayList();
        BaseLayer wordSegmentModule = (WordSegmentModule) chart.getPlotObjects().get(ChartView.ChartType.WORD_CLOUD);
        if (wordSegmentModule != null) {
            // The new list stays empty when the chart has no word cloud plot.
            newWords.addAll(wordSegmentModule.shapeGroup.shapes);
        }
        WordCloudWebManager wordCloudWebManager = chart.wordCloudWebManager;
        ChartUpdateRunnable runnable = new ChartUpdateRunnable(this, newWords);
        wordCloudWebManager.callbackHolder.callback = runnable;
        chart.refresh(false);
    }
}
