/*
 * Keeps an arc shape in a caller-owned shape list only while an animation runs. The shape is added
 * when the animation starts and removed when it ends.
 */
package chart.animation;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import java.util.ArrayList;

import app.chart.shape.ArcShape;
import app.chart.shape.Shape;

public final class ItemMembershipListener extends AnimatorListenerAdapter {

    public final ArrayList<Shape> list;

    public final ArcShape item;

    public ItemMembershipListener(ArrayList<Shape> list, ArcShape item) {
        this.list = list;
        this.item = item;
    }

    @Override
    public void onAnimationStart(Animator animation, boolean isReverse) {
        list.add(item);
    }

    @Override
    public void onAnimationEnd(Animator animation, boolean isReverse) {
        // remove drops the first equal element, so if the arc was added twice, one copy stays.
        // isReverse is ignored in both callbacks.
        ItemMembershipListener.this.list.remove(item);
    }
}
