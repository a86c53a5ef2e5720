/*
 * Listens to the move phase that PackedBubbleShowRunnable starts. Touch is off while the phase
 * plays. When it ends, touch returns and the entries held by the PackedBubbleShowListener are
 * reported as the selection, with the flag false.
 */
package chart.animation;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

public final class ShowAnimationListener extends AnimatorListenerAdapter {

    public final PackedBubbleShowRunnable owner;

    public ShowAnimationListener(PackedBubbleShowRunnable packedBubbleShowRunnable) {
        this.owner = packedBubbleShowRunnable;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        super.onAnimationStart(animation);
        owner.owner.chart.setTouchEnabled(false);
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // owner.owner is that PackedBubbleShowListener, reached through the runnable.
        owner.owner.chart.setTouchEnabled(true);
        if(owner.owner.chart.getChartActionListener() != null) {
            owner.owner.chart.getChartActionListener().onDataHighlighted(owner.owner.chart, owner.owner.nodes, null, false);
        }
    }
}
