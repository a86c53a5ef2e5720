/*
 * Disables every child of a Sankey element group while an animation runs and enables them again
 * when it ends, using setChildrenEnabled on the group.
 */
package chart.animation;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import app.chart.shape.ElementGroup;

public final class SankeyStateAltListener extends AnimatorListenerAdapter {
    public final ElementGroup sankey;

    public SankeyStateAltListener(ElementGroup sankey) {
        this.sankey = sankey;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        super.onAnimationStart(animation);
        // The animation framework calls onAnimationEnd after a cancel as well, so the children are
        // enabled again in either case.
        this.sankey.setChildrenEnabled(false);
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        this.sankey.setChildrenEnabled(true);
    }
}
