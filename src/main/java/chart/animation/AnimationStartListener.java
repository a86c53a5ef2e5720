/*
 * At animation start, turns shapes on in up to three groups. Every entry is always enabled.
 * Markers are enabled only when series holds at least one shape. Labels are enabled only when
 * series is an ExtendedLayer and plotModel has nested shapes. List elements are cast as they are
 * used, so a list holding the wrong shape type throws ClassCastException at start.
 */
package chart.animation;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import app.chart.shape.CompositeLayer;
import app.chart.shape.ExtendedLayer;
import app.chart.shape.FixedRectShape;
import app.chart.shape.SizedRectShape;

import app.drawing.ArrowLine;

import java.util.ArrayList;

/**
 * Marks the given shapes visible when the animation starts.
 */
public final class AnimationStartListener extends AnimatorListenerAdapter {

    public final ArrayList entries;
    public final CompositeLayer series;
    public final ArrayList markers;
    public final ExtendedLayer plotModel;
    public final ArrayList labels;

    public AnimationStartListener(ArrayList entries, CompositeLayer series, ArrayList markers, ExtendedLayer plotModel, ArrayList labels) {
        this.entries = entries;
        this.series = series;
        this.markers = markers;
        this.plotModel = plotModel;
        this.labels = labels;
    }

    @Override
    public final void onAnimationStart(Animator animation) {
        for (Object o : entries) {
            ((SizedRectShape) o).enabled = true;
        }
        // series must be non-null, because its shape list is read on every start.
        if (series.shapes.size() != 0) {
            for (Object o : markers) {
                ((ArrowLine) o).enabled = true;
            }
        }
        // The type test is on series, while the count is read from plotModel; plotModel must be
        // non-null whenever series is an ExtendedLayer.
        if (series instanceof ExtendedLayer && plotModel.nestedShapes.size() != 0) {
            for (Object o : labels) {
                ((FixedRectShape) o).enabled = true;
            }
        }
    }
}
