/*
 * Disables every child of the group when the animation starts and re-enables them when it ends, so
 * the words are enabled only after the animation has finished.
 */
package chart.animation;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import app.chart.shape.ElementGroup;

public final class WordCloudVisibilityEndListener extends AnimatorListenerAdapter {

    public final ElementGroup group;

    public WordCloudVisibilityEndListener(ElementGroup group) {
        this.group = group;
    }

    @Override
    public void onAnimationStart(Animator animator) {
        super.onAnimationStart(animator);
        // The children stay disabled for the whole run of the animator this listener is attached
        // to.
        group.setChildrenEnabled(false);
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        group.setChildrenEnabled(true);
    }
}
