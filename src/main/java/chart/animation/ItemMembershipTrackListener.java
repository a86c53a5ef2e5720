/*
 * Tracks an arc shape in a shared shape list for the length of one animation: the shape is added
 * at the start and removed at the end.
 */
package chart.animation;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import java.util.ArrayList;

import app.chart.shape.ArcShape;
import app.chart.shape.Shape;

public final class ItemMembershipTrackListener extends AnimatorListenerAdapter {

    public final ArrayList<Shape> list;

    public final ArcShape item;

    public ItemMembershipTrackListener(ArrayList<Shape> list, ArcShape item) {
        this.list = list;
        this.item = item;
    }

    @Override
    public void onAnimationStart(Animator animation, boolean isReverse) {
        // ArrayList.add does not check for duplicates, so each start adds another reference.
        list.add(item);
    }

    @Override
    public void onAnimationEnd(Animator animation, boolean isReverse) {
        // Removing an arc that is no longer present leaves the list unchanged.
        ItemMembershipTrackListener.this.list.remove(item);
    }
}
