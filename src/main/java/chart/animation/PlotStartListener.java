/*
 * Animator listener that disables the children of a plot group when an animation starts;
 * re-enabling them is left to other code.
 */
package chart.animation;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import app.chart.shape.ElementGroup;

public final class PlotStartListener extends AnimatorListenerAdapter {
    public final ElementGroup plotObject;

    public PlotStartListener(ElementGroup plotObject) {
        this.plotObject = plotObject;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        super.onAnimationStart(animation);
        plotObject.setChildrenEnabled(false);
    }
}
