/*
 * Disables the children of the GridContainer's content when the animation starts and enables them
 * when it ends, so they stay inactive only while it runs.
 */
package chart.animation;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import app.chart.shape.GridContainer;

public final class ToggleOnAnimationListener extends AnimatorListenerAdapter {

    public final GridContainer target;

    public ToggleOnAnimationListener(GridContainer target) {
        this.target = target;
    }

    @Override
    public void onAnimationEnd(Animator animation) {

        target.content.setChildrenEnabled(true);
    }

    @Override
    public void onAnimationStart(Animator animation) {
        target.content.setChildrenEnabled(false);
    }
}
