package app.chart.drawer;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;

import app.chart.shape.PathBuilder;
import app.chart.shape.Shape;

/**
 * Builds the path from its start point and segments and draws it with the path's effect, then its
 * children (a line's fill, point markers and value labels) over it.
 */
public final class PathDrawer implements ShapeDrawer {

    private final Path path = new Path();

    @Override
    public void draw(Shape shape, Canvas canvas, Paint paint) {
        PathBuilder builder = (PathBuilder) shape;
        DrawerConstants.applyStyle(builder, paint);
        path.reset();
        builder.applyTo(path);
        paint.setPathEffect(builder.effect);
        canvas.drawPath(path, paint);
        paint.setPathEffect(null);
        if (builder.children != null) {
            for (Shape child : builder.children) {
                child.draw(canvas, paint);
            }
        }
    }
}
