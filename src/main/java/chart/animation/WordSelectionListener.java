/*
 * When the animation starts, every stored shape is enabled. It undoes the disabling that
 * createShowAnimations applies before building the fade.
 */
package chart.animation;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import app.chart.shape.StyledShape;

import java.util.ArrayList;

public final class WordSelectionListener extends AnimatorListenerAdapter {

    public final ArrayList items;

    public WordSelectionListener(ArrayList selected) {
        items = selected;
    }

    @Override
    public void onAnimationStart(Animator animator) {
        super.onAnimationStart(animator);
        for (Object object : items) {
            // Every element must be a StyledShape, or this cast throws.
            StyledShape item = (StyledShape) object;
            item.enabled = true;
        }
    }
}
