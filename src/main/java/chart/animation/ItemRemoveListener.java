/*
 * Takes an arc shape out of a shared shape list once an animation ends, whether it ran forward or
 * in reverse. Nothing is added at the start.
 */
package chart.animation;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import java.util.ArrayList;

import app.chart.shape.ArcShape;
import app.chart.shape.Shape;

public final class ItemRemoveListener extends AnimatorListenerAdapter {

    public final ArrayList<Shape> list;

    public final ArcShape item;

    public ItemRemoveListener(ArrayList<Shape> list, ArcShape item) {
        this.list = list;
        this.item = item;
    }

    @Override
    public void onAnimationEnd(Animator animation, boolean isReverse) {
        // This does nothing when the shape is not in the list.
        list.remove(item);
    }
}
