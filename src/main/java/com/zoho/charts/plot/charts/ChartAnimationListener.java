/*
 * First stage of the word-cloud removal sequence on a ChartView. When the first animation ends,
 * the listed words are removed and their entries hidden. The remaining word-cloud items are then
 * collected, and a ChartAnimationRunnable is installed as the loader's completion callback before
 * the chart recalculates. That runnable animates the remaining words, and
 * ChartAnimationEndListener finishes the sequence.
 */
package com.zoho.charts.plot.charts;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import java.util.ArrayList;
import java.util.Iterator;

import chart.data.Entry;
import chart.animation.WordCloudAnimations;
import app.chart.shape.WordCloudContentWrapper;
import app.chart.data.ChartRenderer;

public final class ChartAnimationListener extends AnimatorListenerAdapter {
    public final ChartView chart;
    public final ArrayList entries;
    public final long durationMillis;

    public ChartAnimationListener(ChartView chart, ArrayList entries, long durationMillis) {
        this.chart = chart;
        this.entries = entries;
        this.durationMillis = durationMillis;
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        ChartView chartInstance = this.chart;
        WordCloudAnimations.removeListedWords(chartInstance, this.entries, true);

        Iterator iterator = this.entries.iterator();
        while (iterator.hasNext()) {
            ((Entry) iterator.next()).visible = false;
        }

        ArrayList words = new ArrayList<>();
        // With no word-cloud layer the list stays empty, and ChartAnimationRunnable then plays a
        // progress animation instead of move animations.
        WordCloudContentWrapper wrapper = (WordCloudContentWrapper) this.chart.getPlotObjects().get(ChartView.ChartType.WORD_CLOUD);
        if (wrapper != null) {
            words.addAll(wrapper.content.items);
        }

        ChartRenderer renderer = this.chart.renderer;
        // The callback is assigned before calculateMinMax runs, so it is already in place during
        // the recalculation. words is a separate list, so later changes to the wrapper's items do
        // not alter it.
        renderer.wordCloudLoader.completionCallback = new ChartAnimationRunnable(this, words);
        this.chart.calculateMinMax(false);
    }
}
