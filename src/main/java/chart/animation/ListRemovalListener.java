/*
 * At animation end, every element of targets that equals any element of removed is dropped,
 * duplicates included.
 */
package chart.animation;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import java.util.ArrayList;

/**
 * To remove <code>removed</code> items from <code>targets</code> at the end of animation
 */
public final class ListRemovalListener extends AnimatorListenerAdapter {

    public final ArrayList removed;

    public final ArrayList targets;

    public ListRemovalListener(ArrayList list, ArrayList references) {
        targets = list;
        removed = references;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        onAnimationStart(animation);
        // removeAll compares with equals, so equal but distinct objects are removed too.
        targets.removeAll(removed);
    }
}
