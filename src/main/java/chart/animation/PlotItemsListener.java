/*
 * Animator listener that disables every child of a plot group when an animation starts and enables
 * them again at its end. The listed shapes are enabled again right away at start, so they stay
 * active while the animation runs.
 */
package chart.animation;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import app.chart.shape.ElementGroup;
import app.chart.shape.StyledShape;

import java.util.ArrayList;

public final class PlotItemsListener extends AnimatorListenerAdapter {
    public final ElementGroup plotObject;
    public final ArrayList<StyledShape> items;

    public PlotItemsListener(ElementGroup plotObject, ArrayList<StyledShape> items) {
        this.plotObject = plotObject;
        this.items = items;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        plotObject.setChildrenEnabled(true);
    }

    @Override
    public void onAnimationStart(Animator animation) {
        super.onAnimationStart(animation);
        plotObject.setChildrenEnabled(false);
        // This must come after the group-wide disable above, or the disable would override it.
        for (StyledShape item : items) {
            item.enabled = true;
        }
    }
}
