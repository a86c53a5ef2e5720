/*
 * Removes an arc shape from a shared shape list when an animation ends, in either direction.
 * Adding the shape is left to the list's owner.
 */
package chart.animation;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import java.util.ArrayList;

import app.chart.shape.ArcShape;
import app.chart.shape.Shape;

public final class RemoveOnEndListener extends AnimatorListenerAdapter {

    public final ArcShape item;

    public final ArrayList<Shape> list;

    public RemoveOnEndListener(ArrayList<Shape> list, ArcShape item) {
        this.list = list;
        this.item = item;
    }

    @Override
    public void onAnimationEnd(Animator animation, boolean isReverse) {
        // ArrayList.remove(Object) removes the first equal element and does nothing if none
        // matches.
        list.remove(item);
    }
}
