/*
 * When an animation ends, removes from one list every element found in a second list, such as
 * temporary items appended only for the animation.
 */
package chart.animation;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import java.util.ArrayList;
import java.util.LinkedList;

public final class RemoveOnEndListener2 extends AnimatorListenerAdapter
{
    public final ArrayList list;
    public final LinkedList removed;

    public RemoveOnEndListener2(ArrayList list, LinkedList removed)
    {
        this.list = list;
        this.removed = removed;
    }

    @Override
    public void onAnimationEnd(Animator animation)
    {
        // removeAll matches elements with equals and drops every occurrence of each one.
        list.removeAll(removed);
    }
}
