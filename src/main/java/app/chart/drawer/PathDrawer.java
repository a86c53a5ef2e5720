package app.chart.drawer;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;

import app.chart.shape.PathBuilder;
import app.chart.shape.Shape;

/**
 * Builds the path from its segments and draws it with the path's effect.
 */
public final class PathDrawer implements ShapeDrawer {

    private final Path path = new Path();

    @Override
    public void draw(Shape shape, Canvas canvas, Paint paint) {
        PathBuilder builder = (PathBuilder) shape;
        DrawerConstants.applyStyle(builder, paint);
        path.reset();
        for (PathBuilder.Segment segment : builder.segments) {
            segment.addTo(path);
        }
        if (builder.closed) {
            path.close();
        }
        paint.setPathEffect(builder.effect);
        canvas.drawPath(path, paint);
        paint.setPathEffect(null);
    }
}
