/*
 * Shows a path's child shapes again once its animation ends, by passing path.children to
 * PathAnimations.setSeriesVisible with true.
 */
package chart.animation;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import app.chart.shape.PathBuilder;

public final class PathEndListener extends AnimatorListenerAdapter {

    public final PathBuilder path;

    public PathEndListener(PathBuilder path) {
        this.path = path;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        PathAnimations.setSeriesVisible(path.children, true);
    }
}
