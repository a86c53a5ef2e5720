/*
 * Disables all children of the group when the animation starts and enables them again at its end,
 * so the words are enabled only after the animation finishes.
 */
package chart.animation;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import app.chart.shape.ElementGroup;

public final class WordCloudVisibilityListener extends AnimatorListenerAdapter {

    public final ElementGroup group;

    public WordCloudVisibilityListener(ElementGroup group) {
        this.group = group;
    }

    @Override
    public void onAnimationStart(Animator animator) {
        super.onAnimationStart(animator);
        group.setChildrenEnabled(false);
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        group.setChildrenEnabled(true);
    }
}
