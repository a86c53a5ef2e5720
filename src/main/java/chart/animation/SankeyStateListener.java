/*
 * Holds a Sankey element group's children disabled for the life of an animation: they are turned
 * off at the start and back on at the end.
 */
package chart.animation;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import app.chart.shape.ElementGroup;

public final class  SankeyStateListener extends AnimatorListenerAdapter {
    public final ElementGroup sankey;

    public SankeyStateListener(ElementGroup sankey) {
        this.sankey = sankey;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        super.onAnimationStart(animation);
        this.sankey.setChildrenEnabled(false);
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        // The end callback also runs after a cancel, so the children are not left disabled.
        this.sankey.setChildrenEnabled(true);
    }
}
