/*
 * Disables the children of the layer's content group when the animation starts, and enables them
 * when it ends.
 */
package chart.animation;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import app.chart.shape.BaseLayer;

public final class ToggleHolderListener extends AnimatorListenerAdapter {

    public final BaseLayer holder;

    public ToggleHolderListener(BaseLayer layer) {
        this.holder = layer;
    }

    @Override
    public void onAnimationStart(Animator animator) {
        // The holder's content must be non-null, since it is used here without a check.
        holder.content.setChildrenEnabled(false);
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        holder.content.setChildrenEnabled(true);
    }
}
