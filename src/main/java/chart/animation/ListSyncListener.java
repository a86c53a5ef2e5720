package chart.animation;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import java.util.ArrayList;

/**
 * To add <code>added</code> items to <code>targets</code> at the start of animation and remove them at the end
 */
public final class ListSyncListener extends AnimatorListenerAdapter {

    public final ArrayList added;

    public final ArrayList targets;

    public ListSyncListener(ArrayList list, ArrayList references) {
        targets = list;
        added = references;
    }

    @Override
    public void onAnimationStart(Animator animator) {
        super.onAnimationStart(animator);
        // The items are in targets only while the animation runs.
        targets.addAll(added);
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        // removeAll also drops equal items that were already in targets before start.
        targets.removeAll(added);
    }
}
