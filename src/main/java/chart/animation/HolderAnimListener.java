/*
 * Turns off the holder layer content's children when the animation starts and turns them back on
 * when it ends, so they ignore input while it plays; a cancelled run still reaches the end
 * callback.
 */
package chart.animation;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import app.chart.shape.FrameLayer;

public final class HolderAnimListener extends AnimatorListenerAdapter {

    public final FrameLayer holder;

    public HolderAnimListener(FrameLayer holderLayer) {
        this.holder = holderLayer;
    }

    @Override
    final public void onAnimationEnd(Animator animator) {
        this.holder.content.setChildrenEnabled(true);
    }

    @Override
    final public void onAnimationStart(Animator animator) {
        this.holder.content.setChildrenEnabled(false);
    }
}
