/*
 * At animation end, the series' child shapes are made visible through
 * PathAnimations.setSeriesVisible.
 */
package chart.animation;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import app.chart.shape.PathBuilder;
import app.chart.shape.Shape;

import java.util.List;

public final class SeriesRevealFinalListener extends AnimatorListenerAdapter {

    public final PathBuilder series;

    public SeriesRevealFinalListener(PathBuilder series) {
        this.series = series;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // The child list is read at end time, so shapes added during the animation are included.
        List<Shape> list = series.children;
        boolean visible = true;
        PathAnimations.setSeriesVisible(list, visible);
    }
}
