/*
 * Animates a path's segment points from one list of points to another on each frame and fades an
 * optional label with the same progress. The label's fillAlpha comes from the scale applied to the
 * animated fraction. Each segment's x and y are a weighted mix of the matching source and
 * destination points. When reverse is set, the end points act as the source, so the morph runs
 * backwards over the same lists.
 */
package chart.animation;

import android.animation.ValueAnimator;

import app.chart.shape.PathBuilder;
import app.chart.shape.TextShape;

import com.zoho.charts.plot.utils.LinearScale;
import com.zoho.charts.plot.utils.PointF2;

import java.util.ArrayList;
import java.util.List;

public final class PathMorphUpdater implements ValueAnimator.AnimatorUpdateListener {
    public final TextShape label;
    public final LinearScale evaluator;
    public final PathBuilder path;
    public final ArrayList startPoints;
    public final ArrayList endPoints;
    public final boolean reverse;

    public PathMorphUpdater(final TextShape label, final LinearScale evaluator, final PathBuilder path,
                     final ArrayList startPoints, final ArrayList endPoints, final boolean reverse) {
        this.label = label;
        this.evaluator = evaluator;
        this.path = path;
        this.startPoints = startPoints;
        this.endPoints = endPoints;
        this.reverse = reverse;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        // The fraction goes from 0 at the animation's start to 1 at its end, and it weights every
        // blend below.
        float progress = animation.getAnimatedFraction();

        if (label != null) {
            // The scale maps progress to an alpha value; rounding makes the result a whole number,
            // for example a value of 63.4 becomes 63.
            label.fillAlpha = Math.round(
                    (float) evaluator.denormalize((double) progress));

        }
        final ArrayList segments = path.segments;
        List sourcePoints = startPoints;
        List destPoints = endPoints;
        // Reverse swaps the source and destination lists without copying them.
        if (reverse) {
            sourcePoints = endPoints;
            destPoints = startPoints;
        }
        // The last segment is never touched, because the bound is size() - 1. The point lists must
        // have an entry for each index below that bound.
        for (int i = 0; i < segments.size() - 1; i++) {
            final PathBuilder.Segment segment = (PathBuilder.Segment) segments.get(i);
            // Segments that are neither move nor line segments keep their coordinates.
            if (segment instanceof PathBuilder.MoveSegment) {
                // Example: a source y of 10 and a destination y of 50 at progress 0.5 gives 0.5 *
                // 10 + 0.5 * 50 = 30.
                segment.x = (1 - progress) * ((PointF2) sourcePoints.get(i)).x
                        + progress * ((PointF2) destPoints.get(i)).x;
                segment.y = (1 - progress) * ((PointF2) sourcePoints.get(i)).y
                        + progress * ((PointF2) destPoints.get(i)).y;
            } else if (segment instanceof PathBuilder.LineSegment) {
                segment.x = (1 - progress) * ((PointF2) sourcePoints.get(i)).x
                        + progress * ((PointF2) destPoints.get(i)).x;
                segment.y = (1 - progress) * ((PointF2) sourcePoints.get(i)).y
                        + progress * ((PointF2) destPoints.get(i)).y;
            }
        }
    }
}
