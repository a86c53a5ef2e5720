/*
 * Adds an arc shape to a caller-owned list when an animation starts and takes it out when the
 * animation ends, so the list holds the arc for the animation's lifetime.
 */
package chart.animation;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import java.util.ArrayList;

import app.chart.shape.ArcShape;
import app.chart.shape.Shape;

public final class ItemMembershipRetainListener extends AnimatorListenerAdapter {

    public final ArrayList<Shape> list;

    public final ArcShape item;

    public ItemMembershipRetainListener(ArrayList<Shape> list, ArcShape item) {
        this.list = list;
        this.item = item;
    }

    @Override
    public void onAnimationStart(Animator animation, boolean isReverse) {
        // The arc is added whichever direction the animation runs, because isReverse is not
        // checked.
        list.add(item);
    }

    @Override
    public void onAnimationEnd(Animator animation, boolean isReverse) {
        list.remove(item);
    }
}
