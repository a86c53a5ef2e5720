/*
 * At animation end, every child shape of the series is enabled. A series with null children is
 * skipped; shapes that are already enabled stay enabled.
 */
package chart.animation;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import app.chart.shape.PathBuilder;
import app.chart.shape.Shape;

/**
 * To indicates series draw enabled or not.
 */
public final class SeriesEnableListener extends AnimatorListenerAdapter {

    public final PathBuilder series;

    public SeriesEnableListener(PathBuilder series) {
        this.series = series;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        // Null children means nothing is done.
        if (series.children != null) {
            for (Shape shape : series.children) {
                shape.setEnabled(true);
            }
        }
    }
}
