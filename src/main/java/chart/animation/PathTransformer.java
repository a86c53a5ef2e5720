/*
 * Builds a new path by replaying each segment of an input path, sending every x coordinate through
 * one transformer and every y coordinate through the other. The input is only iterated here, and
 * the result is a separate path in the transformed space.
 */
package chart.animation;

import android.util.Log;

import app.chart.shape.PathBuilder;

import com.zoho.charts.plot.utils.Transformer;

public final class PathTransformer
{
    public static PathBuilder transformPath(PathBuilder input, Transformer xAxisTransform, Transformer yAxisTransform)
    {
        PathBuilder newPath = new PathBuilder();
        for (PathBuilder.Segment seg : input.segments)
        {
            if (seg instanceof PathBuilder.MoveSegment)
            {
                PathBuilder.MoveSegment moveSeg = (PathBuilder.MoveSegment) seg;
                newPath.moveTo(xAxisTransform.transform(moveSeg.x), yAxisTransform.transform(moveSeg.y));
            }
            else if (seg instanceof PathBuilder.LineSegment)
            {
                PathBuilder.LineSegment lineSeg = (PathBuilder.LineSegment) seg;
                newPath.lineTo(xAxisTransform.transform(lineSeg.x), yAxisTransform.transform(lineSeg.y));
            }
            else if (seg instanceof PathBuilder.CubicSegment)
            {
                PathBuilder.CubicSegment curveSeg = (PathBuilder.CubicSegment) seg;
                // The end point is passed first and the two control points after it, each with its
                // x and y converted by the matching axis transformer.
                newPath.cubicTo(xAxisTransform.transform(curveSeg.x), yAxisTransform.transform(curveSeg.y),
                        xAxisTransform.transform(curveSeg.controlX), yAxisTransform.transform(curveSeg.controlY),
                        xAxisTransform.transform(curveSeg.secondControlX), yAxisTransform.transform(curveSeg.secondControlY));
            }
            else if (seg instanceof PathBuilder.CloseSegment)
            {
                // A close segment carries no coordinates, so nothing is transformed.
                newPath.closePath();
            }
            else
            {
                // Segment types other than move, line, cubic and close are logged and skipped, so
                // the output can hold fewer segments than the input.
                Log.d("Unhandled Path Command ", seg.toString());
            }
        }
        return newPath;
    }
}
