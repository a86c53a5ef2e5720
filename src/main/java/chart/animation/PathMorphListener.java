/*
 * Update listener that morphs a path in place: on each frame it moves the move and line segments
 * of fromPath to a point interpolated linearly between matching entries of fromPoints and
 * toPoints. Segment i uses point i from both lists, so both point lists need an entry for every
 * index the loop visits.
 */
package chart.animation;

import android.animation.ValueAnimator;

import app.chart.shape.PathBuilder;
import com.zoho.charts.plot.utils.PointF2;

import java.util.ArrayList;

public final class PathMorphListener implements ValueAnimator.AnimatorUpdateListener {

    public final PathBuilder fromPath;
    public final PathBuilder toPath;
    public final ArrayList<PointF2> fromPoints;
    public final ArrayList<PointF2> toPoints;

    public PathMorphListener(PathBuilder fromPath, PathBuilder toPath, ArrayList<PointF2> fromPoints, ArrayList<PointF2> toPoints) {
        this.fromPath = fromPath;
        this.toPath = toPath;
        this.fromPoints = fromPoints;
        this.toPoints = toPoints;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        // At fraction 0.25 a point going from x 10 to x 30 lands at 0.75 * 10 + 0.25 * 30 = 15.
        float fraction = animation.getAnimatedFraction();
        ArrayList<PathBuilder.Segment> newSubpath = fromPath.segments;
        ArrayList<PathBuilder.Segment> oldSubpath = toPath.segments;
        // The loop stops one short of the last segment, so the final segment keeps whatever
        // coordinates it already holds.
        for (int i = 0; i < newSubpath.size() - 1; i++) {
            PathBuilder.Segment newOp = newSubpath.get(i);
            PathBuilder.Segment oldOp = oldSubpath.get(i);
            // Segments of other kinds are left as they are, but the index still moves through both
            // point lists.
            if (newOp instanceof PathBuilder.MoveSegment) {
                newOp.x = (1 - fraction) * (fromPoints.get(i)).x + fraction * (toPoints.get(i)).x;
                newOp.y = (1 - fraction) * (fromPoints.get(i)).y + fraction * (toPoints.get(i)).y;
            } else if (newOp instanceof PathBuilder.LineSegment) {
                newOp.x = (1 - fraction) * (fromPoints.get(i)).x + fraction * (toPoints.get(i)).x;
                newOp.y = (1 - fraction) * (fromPoints.get(i)).y + fraction * (toPoints.get(i)).y;
            }
        }
    }
}
