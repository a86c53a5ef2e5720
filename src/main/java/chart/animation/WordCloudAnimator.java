/*
 * Runnable that animates the word-cloud layer of a ChartView. It disables each word and gives each
 * one its own ObjectAnimator, staggered so that they run back to back within about one second.
 * These play alongside a one-second progress animator, and chart touch is off for the duration.
 * Each word's AnimationEndListener enables that word when its animator ends. The set's listener
 * restores touch and redraws on end or cancel.
 */
package chart.animation;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;

import app.chart.shape.BaseLayer;
import app.chart.shape.ElementGroup;
import app.chart.shape.Shape;
import app.chart.shape.TextShape;
import app.chart.shape.TooltipContainer;

import com.zoho.charts.plot.charts.ChartView;

import java.util.ArrayList;
import java.util.LinkedList;

/**
 * Creates and starts the animation for word cloud.
 */
public final class WordCloudAnimator implements Runnable {

    public final ChartView chart;

    public WordCloudAnimator(ChartView chart) {
        this.chart = chart;
    }

    @Override
    public final void run() {
        ChartView chart = this.chart;
        // A missing word-cloud entry gives null and ends the run; a plot object of another type
        // throws ClassCastException.
        BaseLayer layer = (TooltipContainer) chart.getPlotObjects().get(ChartView.ChartType.WORD_CLOUD);
        if (layer == null)
            return;

        ElementGroup content = layer.content;

        if (content == null || content.children == null) {
            return;
        }
        AnimatorSet as = new AnimatorSet();
        LinkedList<Animator> animList = new LinkedList<>();

        // max(..., 1) prevents division by zero. Integer division: 3 words get 333 ms each with
        // delays 0, 333 and 666, so the last ends at 999 ms. With more than 1000 words, each
        // duration becomes 0.
        int count = Math.max(content.children.size(), 1);
        long duration = 1000 / count;
        long delay = 0;

        // Each word is animated in turn, one after the other.
        for (Shape shape : (ArrayList<Shape>) content.children) {
            TextShape textShape = (TextShape) shape;
            textShape.enabled = false;
            ObjectAnimator animation = ObjectAnimator.ofPropertyValuesHolder(textShape);
            animation.addListener(new AnimationEndListener(textShape));
            animation.setDuration(duration);
            animation.setStartDelay(delay);
            delay += duration;

            animList.add(animation);
        }

        // An empty word list returns here, before the progress animator is made or touch is
        // changed.
        if (animList.isEmpty()) {
            return;
        }

        Animator animator = ChartAnimations.createProgressAnimator(chart);
        // A fixed 1000 ms, so the progress animation spans roughly the whole staggered sequence.
        animator.setDuration(1000);
        animList.add(animator);

        // playTogether starts everything at once; the one-after-another effect comes only from
        // each word's start delay.
        as.playTogether(animList);
        as.addListener(new AnimatorListenerAdapter() {
            @Override
            public final void onAnimationCancel(Animator animation) {
                super.onAnimationCancel(animation);
                // Cancellation restores touch as well, otherwise the chart would stay untouchable
                // after an interrupted animation.
                chart.setTouchEnabled(true);
                chart.invalidate();
            }

            @Override
            public final void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                chart.setTouchEnabled(true);
                chart.invalidate();
            }

            @Override
            public final void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
                // Touch stays off from start until the set ends or is cancelled.
                chart.setTouchEnabled(false);
            }
        });
        as.start();
    }

    /**
     * Marks a text shape visible once its animation has ended.
     */
    public static final class AnimationEndListener extends AnimatorListenerAdapter {

        public final TextShape shape;

        public AnimationEndListener(TextShape shape) {
            this.shape = shape;
        }

        @Override
        public final void onAnimationEnd(Animator animation) {
            super.onAnimationStart(animation);
            // Enables the word once its own delay and duration have elapsed.
            shape.enabled = true;
        }
    }
}
