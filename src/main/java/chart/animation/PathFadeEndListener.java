/*
 * When the fade animation ends, makes the path's child shapes visible again through
 * PathAnimations.setSeriesVisible with path.children and true.
 */
package chart.animation;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import app.chart.shape.PathBuilder;

public final class PathFadeEndListener extends AnimatorListenerAdapter {

    public final PathBuilder path;

    public PathFadeEndListener(PathBuilder path) {
        this.path = path;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        PathAnimations.setSeriesVisible(path.children, true);
    }
}
