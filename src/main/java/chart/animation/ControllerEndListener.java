/*
 * Re-enables the children of the held element group when the animation ends, and after a cancel as
 * well, since Android follows cancel with an end call; it never disables them itself.
 */
package chart.animation;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import app.chart.shape.ElementGroup;

public final class ControllerEndListener extends AnimatorListenerAdapter {

    public final ElementGroup controller;

    public ControllerEndListener(ElementGroup elementGroup) {
        this.controller = elementGroup;
    }

    @Override
    final public void onAnimationEnd(Animator animator) {
        super.onAnimationEnd(animator);
        this.controller.setChildrenEnabled(true);
    }
}
