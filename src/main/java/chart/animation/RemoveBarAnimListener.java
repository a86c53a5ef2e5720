/*
 * Removes one bar shape from the given list once its animation ends, so the bar stays in the list
 * until then; List.remove drops only the first equal occurrence.
 */
package chart.animation;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import app.chart.shape.StyledShape;

import java.util.ArrayList;

public final class RemoveBarAnimListener extends AnimatorListenerAdapter {

    public final ArrayList list;
    public final StyledShape bar;

    public RemoveBarAnimListener(ArrayList barList, StyledShape barShape) {
        this.list = barList;
        this.bar = barShape;
    }

    @Override
    final public void onAnimationEnd(Animator animator) {
        this.list.remove(this.bar);
    }
}
