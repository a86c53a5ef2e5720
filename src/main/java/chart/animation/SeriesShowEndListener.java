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

public final class SeriesShowEndListener extends AnimatorListenerAdapter {

    public final PathBuilder series;

    public SeriesShowEndListener(PathBuilder series) {
        this.series = series;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // The children are read at the moment the animation ends.
        List<Shape> list = series.children;
        PathAnimations.setSeriesVisible(list, true);
    }
}
