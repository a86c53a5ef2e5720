/*
 * Listens to the fade-in phase of the packed bubble replace sequence. Touch is off while it plays.
 * At its end, touch returns and the replaced data sets are reported as deselected, with a null
 * selection and the flag true.
 */
package chart.animation;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

public final class ReplaceActionListener extends AnimatorListenerAdapter {

    public final ReplaceStartListener owner;

    public ReplaceActionListener(ReplaceStartListener startListener) {
        this.owner = startListener;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        owner.owner.chart.setTouchEnabled(true);
        // owner.owner is the PackedBubbleReplaceRunnable that started the sequence and holds the
        // excluded data sets.
        PackedBubbleReplaceRunnable replaceRunnable = owner.owner;
        if (replaceRunnable.chart.getChartActionListener() != null) {
            replaceRunnable.chart.getChartActionListener().onDataHighlighted(replaceRunnable.chart, null, replaceRunnable.excluded, true);
        }
    }

    @Override
    public void onAnimationStart(Animator animation) {
        super.onAnimationStart(animation);
        owner.owner.chart.setTouchEnabled(false);
    }
}
