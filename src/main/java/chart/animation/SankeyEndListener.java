/*
 * When the sankey grow animation ends, turns touch back on. If a chart action listener is set, it
 * also reports the transition's keys to it through onDataHighlighted, with null and false as the
 * last two arguments.
 */
package chart.animation;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

public final class SankeyEndListener extends AnimatorListenerAdapter {
    /**
     * The run that started the animation; the chart and keys are reached through its transition.
     */
    public final SankeyStartRunnable runnable;

    public SankeyEndListener(SankeyStartRunnable runnable) {
        this.runnable = runnable;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        runnable.transition.chart.setTouchEnabled(true);
        if (runnable.transition.chart.getChartActionListener() != null) {
            runnable.transition.chart.getChartActionListener().onDataHighlighted(runnable.transition.chart, runnable.transition.keys, null, false);
        }
    }
}
