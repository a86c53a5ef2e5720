/*
 * After the animation finishes, removes the mapped LinkedList of shapes from each ShapeState's
 * shapes list. The shapes therefore stay in their state for the whole animation and are taken out
 * only when it ends.
 */
package chart.animation;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import app.chart.shape.ShapeState;

import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;

public final class RemoveAnimEndListener extends AnimatorListenerAdapter {

    public final HashMap pendingRemovals;

    public RemoveAnimEndListener(HashMap removalMap) {
        this.pendingRemovals = removalMap;
    }

    @Override
    final public void onAnimationEnd(Animator animator) {
        HashMap map = this.pendingRemovals;
        Iterator it = map.keySet().iterator();
        while (it.hasNext()) {
            ShapeState state = (ShapeState) it.next();
            LinkedList shapes = (LinkedList) map.get(state);
            // A state mapped to null is skipped; removeAll removes every equal occurrence of each
            // listed shape.
            if (shapes != null) {
                state.shapes.removeAll(shapes);
            }
        }
    }
}
