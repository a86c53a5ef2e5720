/*
 * Morphs a path between two point lists on each animation frame and, when a label is given, sets
 * its alpha from the same progress. The animated fraction drives both steps. The scale maps the
 * fraction to the label's fillAlpha. The fraction also weights a linear blend of source and
 * destination points, which is written into the path's segments. The reverse flag swaps which list
 * is the source, so the same lists can play the morph backwards.
 */
package chart.animation;

import android.animation.ValueAnimator;

import app.chart.shape.PathBuilder;
import app.chart.shape.TextShape;

import com.zoho.charts.plot.utils.LinearScale;
import com.zoho.charts.plot.utils.PointF2;

import java.util.ArrayList;
import java.util.List;

public final class PathMorphAltUpdater implements ValueAnimator.AnimatorUpdateListener {
    public final TextShape label;
    public final LinearScale evaluator;
    public final PathBuilder path;
    public final ArrayList startPoints;
    public final ArrayList endPoints;
    public final boolean reverse;

    public PathMorphAltUpdater(final TextShape label, final LinearScale evaluator, final PathBuilder path,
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
        // Progress is 0 at the start of the animation and 1 at its end.
        float progress = animation.getAnimatedFraction();

        if (label != null) {
            // The scale turns progress into an alpha, rounded to the nearest int; a denormalized
            // 127.6 becomes 128.
            label.fillAlpha = Math.round(
                    (float) evaluator.denormalize((double) progress));

        }
        final ArrayList segments = path.segments;
        List sourcePoints = startPoints;
        List destPoints = endPoints;
        // Swapping the lists plays the same morph from end to start.
        if (reverse) {
            sourcePoints = endPoints;
            destPoints = startPoints;
        }
        // The loop stops one short of the last segment, so the final segment keeps its
        // coordinates. Both point lists need at least size() - 1 entries, indexed in step with the
        // segments, or get throws.
        for (int i = 0; i < segments.size() - 1; i++) {
            final PathBuilder.Segment segment = (PathBuilder.Segment) segments.get(i);
            // Only move and line segments are updated; any other segment kind at an index is left
            // as it is, though its point is still skipped.
            if (segment instanceof PathBuilder.MoveSegment) {
                // Linear blend: at progress 0.25 with a source x of 0 and a destination x of 100,
                // x becomes 0.75 * 0 + 0.25 * 100 = 25.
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
