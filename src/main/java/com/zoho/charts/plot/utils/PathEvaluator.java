/*
 * Serves as an Android TypeEvaluator for animating lists of path segments. Each call builds a
 * fresh PathBuilder, walks the end list in order, appends one interpolated segment for each end
 * segment whose type it recognises, and returns that builder's segment list; start segments beyond
 * the end list's length are ignored.
 */
package com.zoho.charts.plot.utils;

import android.animation.TypeEvaluator;

import java.util.ArrayList;

import app.chart.shape.PathBuilder;

/**
 * Morphs one path's segment list into another's: each segment of the end list is placed
 * fraction of the way from the segment at the same index of the start list (or from itself when
 * the start list is shorter), control points included.
 */
public class PathEvaluator implements TypeEvaluator<ArrayList<PathBuilder.Segment>> {

    @Override
    public ArrayList<PathBuilder.Segment> evaluate(float fraction, ArrayList<PathBuilder.Segment> start, ArrayList<PathBuilder.Segment> end) {
        PathBuilder out = new PathBuilder();
        for (int i = 0; i < end.size(); i++) {
            PathBuilder.Segment to = end.get(i);
            // With no start segment at this index, the segment interpolates with itself, so it
            // holds its end position for the whole animation.
            PathBuilder.Segment from = i < start.size() ? start.get(i) : to;
            // Linear blend: at fraction 0.25, with from.x 10 and to.x 30, this gives 10 + 20 ×
            // 0.25 = 15.
            float x = lerp(from.x, to.x, fraction);
            float y = lerp(from.y, to.y, fraction);
            if (to instanceof PathBuilder.CubicSegment) {
                PathBuilder.CubicSegment c = (PathBuilder.CubicSegment) to;
                // A start segment without a control point uses its own end point as its control; a
                // quadratic start segment lends its single control point to both cubic controls.
                float fromCx = from instanceof PathBuilder.QuadSegment ? ((PathBuilder.QuadSegment) from).controlX : from.x;
                float fromCy = from instanceof PathBuilder.QuadSegment ? ((PathBuilder.QuadSegment) from).controlY : from.y;
                float fromC2x = from instanceof PathBuilder.CubicSegment ? ((PathBuilder.CubicSegment) from).secondControlX : fromCx;
                float fromC2y = from instanceof PathBuilder.CubicSegment ? ((PathBuilder.CubicSegment) from).secondControlY : fromCy;
                out.cubicTo(x, y, lerp(fromCx, c.controlX, fraction), lerp(fromCy, c.controlY, fraction),
                        lerp(fromC2x, c.secondControlX, fraction), lerp(fromC2y, c.secondControlY, fraction));
            } else if (to instanceof PathBuilder.MoveSegment) {
                out.moveTo(x, y);
            } else if (to instanceof PathBuilder.LineSegment) {
                out.lineTo(x, y);
            } else if (to instanceof PathBuilder.CloseSegment) {
                out.closePath();
            } else if (to instanceof PathBuilder.QuadSegment) {
                PathBuilder.QuadSegment q = (PathBuilder.QuadSegment) to;
                float fromCx = from instanceof PathBuilder.QuadSegment ? ((PathBuilder.QuadSegment) from).controlX : from.x;
                float fromCy = from instanceof PathBuilder.QuadSegment ? ((PathBuilder.QuadSegment) from).controlY : from.y;
                float cx = lerp(fromCx, q.controlX, fraction);
                float cy = lerp(fromCy, q.controlY, fraction);
                out.segments.add(new PathBuilder.QuadSegment(x, y, cx, cy));
            }
        }
        // End segments of any type not tested above add nothing, so the result can be shorter than
        // the end list.
        return out.segments;
    }

    private static float lerp(float a, float b, float t) {
        return a + (b - a) * t;
    }
}
