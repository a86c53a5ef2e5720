/*
 * Turns on every item in the given list when an animation starts, so items that were disabled
 * beforehand take part from the first frame onward.
 */
package chart.animation;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import app.chart.shape.AnimatedItem;

import java.util.Iterator;
import java.util.List;

public final class ActivateNodesListener extends AnimatorListenerAdapter {
    public final List items;

    public ActivateNodesListener(List items) {
        this.items = items;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        super.onAnimationStart(animation);
        // Each element must be an AnimatedItem, or the cast throws ClassCastException.
        Iterator it = items.iterator();
        while (it.hasNext()) {
            ((AnimatedItem) it.next()).enabled = true;
        }
    }
}
