/*
 * Enables every shape in its list when an animation starts, so shapes that were disabled
 * beforehand stay hidden until the animation actually begins.
 */
package chart.animation;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import app.chart.shape.StyledShape;

import java.util.ArrayList;
import java.util.Iterator;

public final class ItemVisibilityListener extends AnimatorListenerAdapter
{
    public final ArrayList items;

    public ItemVisibilityListener(ArrayList items)
    {
        this.items = items;
    }

    @Override
    public void onAnimationStart(Animator a)
    {
        super.onAnimationStart(a);
        Iterator iterator = items.iterator();
        // Each element is cast to StyledShape, so the list must hold only such shapes.
        while (iterator.hasNext())
            ((StyledShape) iterator.next()).enabled = true;
    }
}
