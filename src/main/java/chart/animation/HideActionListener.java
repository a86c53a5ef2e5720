/*
 * Watches the final move phase of the packed bubble hide sequence, which PackedBubbleHideRunnable
 * starts. Touch is off while the phase plays. At its end, touch returns and the hidden data sets
 * are reported to the action listener as deselected.
 */
package chart.animation;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

public final class HideActionListener extends AnimatorListenerAdapter {

    public final PackedBubbleHideRunnable owner;

    public HideActionListener(PackedBubbleHideRunnable bubbleHideRunnable) {
        this.owner = bubbleHideRunnable;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        super.onAnimationStart(animation);
        owner.owner.chart.setTouchEnabled(false);
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        owner.owner.chart.setTouchEnabled(true);
        // owner.owner is the PackedBubbleHideListener that holds the chart and the data sets that
        // were hidden.
        PackedBubbleHideListener listener = owner.owner;
        if(listener.chart.getChartActionListener() != null) {
            listener.chart.getChartActionListener().onDataHighlighted(listener.chart, null, listener.nodes, true);
        }
    }
}
