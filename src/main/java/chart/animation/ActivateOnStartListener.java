/*
 * Sets started to true on every AnimatedItem in its list when the animation starts; the list is
 * held by reference, so items added before the start are marked too.
 */
package chart.animation;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import app.chart.shape.AnimatedItem;

import java.util.ArrayList;

public final class ActivateOnStartListener extends AnimatorListenerAdapter {
    public final ArrayList<AnimatedItem> entries;

    public ActivateOnStartListener(ArrayList<AnimatedItem> entries) {
        this.entries = entries;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        for (AnimatedItem entry : entries) {
            entry.started = true;
        }
    }
}
