/*
 * At animation end, every child shape of the series is made visible through
 * PathAnimations.setSeriesVisible.
 */
package chart.animation;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import app.chart.shape.PathBuilder;
import app.chart.shape.Shape;

import java.util.List;

public final class SeriesRevealEndListener extends AnimatorListenerAdapter {

    public final PathBuilder series;

    public SeriesRevealEndListener(PathBuilder series) {
        this.series = series;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // Children are read when the animation ends, not when the listener is created.
        List<Shape> list = series.children;
        PathAnimations.setSeriesVisible(list, true);
    }
}
