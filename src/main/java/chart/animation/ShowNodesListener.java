/*
 * Enables every rectangle node in the list when an animation starts, so the nodes take part from
 * its first frame.
 */
package chart.animation;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import app.chart.shape.SizedRectShape;

import java.util.ArrayList;
import java.util.Iterator;

public final class ShowNodesListener extends AnimatorListenerAdapter {
    public final ArrayList nodes;

    public ShowNodesListener(ArrayList nodes) {
        this.nodes = nodes;
    }

    @Override
    public void onAnimationStart(Animator animator) {
        // Each element must be a SizedRectShape; nothing here turns the nodes off again when the
        // animation ends.
        Iterator it = nodes.iterator();
        while (it.hasNext()) {
            ((SizedRectShape)it.next()).enabled = true;
        }
    }
}
