/*
 * When the animation ends, deletes from one list every element that also appears in a second list,
 * so those elements stay in the list while the animation runs.
 */
package chart.animation;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import java.util.ArrayList;
import java.util.LinkedList;

public final class RemoveAllOnEndListener extends AnimatorListenerAdapter {
    public final ArrayList items;
    public final LinkedList toRemove;

    public RemoveAllOnEndListener(ArrayList items, LinkedList toRemove) {
        this.items = items;
        this.toRemove = toRemove;
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        // removeAll compares with equals, so every matching element goes, including duplicates,
        // and elements of toRemove that are absent are ignored.
        items.removeAll(toRemove);
    }
}
