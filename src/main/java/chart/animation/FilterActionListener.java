/*
 * Listens to the final grow phase of the packed bubble filter sequence, which FilterEndListener
 * starts. Touch is off while the phase plays and back on when it ends, and the filter's excluded
 * entries are then reported to the action listener.
 */
package chart.animation;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

public final class FilterActionListener extends AnimatorListenerAdapter {

    public final FilterEndListener owner;

    public FilterActionListener(FilterEndListener animatorListener) {
        this.owner = animatorListener;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        super.onAnimationStart(animation);
        // owner.owner is the PackedBubbleFilterRunnable that began the sequence, and its chart is
        // the view being animated.
        owner.owner.chart.setTouchEnabled(false);
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        owner.owner.chart.setTouchEnabled(true);
        PackedBubbleFilterRunnable filterRunnable = owner.owner;
        if (filterRunnable.chart.getChartActionListener() != null) {
            filterRunnable.chart.getChartActionListener().onDataHighlighted(filterRunnable.chart, filterRunnable.excluded, null, false);
        }
    }
}
