/*
 * At animation end, PathAnimations.setSeriesVisible makes the series' child shapes visible.
 */
package chart.animation;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import app.chart.shape.PathBuilder;
import app.chart.shape.Shape;

import java.util.List;

public final class SeriesRevealListener extends AnimatorListenerAdapter {

    public final PathBuilder series;

    public SeriesRevealListener(PathBuilder series) {
        this.series = series;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // The children are taken as they are when the animation finishes.
        List<Shape> list = series.children;
        PathAnimations.setSeriesVisible(list, true);
    }
}
