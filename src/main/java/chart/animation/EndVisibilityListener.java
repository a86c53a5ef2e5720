/*
 * Re-enables the children of the WindowLayer's content through setChildrenEnabled(true) when the
 * animation ends; the start does nothing.
 */
package chart.animation;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import app.chart.shape.WindowLayer;

public final class EndVisibilityListener extends AnimatorListenerAdapter {
    public final WindowLayer series;

    public EndVisibilityListener(WindowLayer series) {
        this.series = series;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        series.content.setChildrenEnabled(true);
    }
}
