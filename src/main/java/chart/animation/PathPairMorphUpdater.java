/*
 * Moves the points of one path from start positions to end positions on each frame. The fraction
 * weights a straight-line mix of each start point and its matching end point. Only fromPath's
 * segments are written. toPath is read to fetch a segment at each index, and its coordinates are
 * not changed.
 */
package chart.animation;

import android.animation.ValueAnimator;

import app.chart.shape.PathBuilder;

import com.zoho.charts.plot.utils.PointF2;

import java.util.ArrayList;

public final class PathPairMorphUpdater implements ValueAnimator.AnimatorUpdateListener {
    public final ArrayList startPoints;
    public final PathBuilder fromPath;
    public final PathBuilder toPath;
    public final ArrayList endPoints;

    public PathPairMorphUpdater(final PathBuilder from, final PathBuilder to,
                         final ArrayList startPoints, final ArrayList endPoints) {
        this.fromPath = from;
        this.toPath = to;
        this.startPoints = startPoints;
        this.endPoints = endPoints;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        // The animated fraction runs from 0 at the start to 1 at the end.
        float progress = animation.getAnimatedFraction();

        final ArrayList fSegments = fromPath.segments;
        final ArrayList tSegments = toPath.segments;
        // The loop covers every segment of fromPath except the last one. toPath and both point
        // lists need at least that many entries, or get(i) throws.
        for (int i = 0; i < fSegments.size() - 1; i++) {
            final PathBuilder.Segment fSegment = (PathBuilder.Segment) fSegments.get(i);
            final PathBuilder.Segment tSegment = (PathBuilder.Segment) tSegments.get(i);
            // Only move and line segments of fromPath are moved; the kind of the toPath segment at
            // the same index is not checked.
            if (fSegment instanceof PathBuilder.MoveSegment) {
                // Example: a start x of 20 and an end x of 60 at progress 0.25 gives 0.75 * 20 +
                // 0.25 * 60 = 30.
                fSegment.x = (1 - progress) * ((PointF2) startPoints.get(i)).x
                        + progress * ((PointF2) endPoints.get(i)).x;
                fSegment.y = (1 - progress) * ((PointF2) startPoints.get(i)).y
                        + progress * ((PointF2) endPoints.get(i)).y;
            } else if (fSegment instanceof PathBuilder.LineSegment) {
                fSegment.x = (1 - progress) * ((PointF2) startPoints.get(i)).x
                        + progress * ((PointF2) endPoints.get(i)).x;
                fSegment.y = (1 - progress) * ((PointF2) startPoints.get(i)).y
                        + progress * ((PointF2) endPoints.get(i)).y;
            }
        }
    }
}
