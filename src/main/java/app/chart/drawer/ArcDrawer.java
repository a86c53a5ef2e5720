package app.chart.drawer;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;

import app.chart.shape.ArcShape;
import app.chart.shape.Shape;

/**
 * Draws a pie slice, or a ring segment when the arc has an inner radius.
 */
public final class ArcDrawer implements ShapeDrawer {

    private final Path path = new Path();
    private final RectF outer = new RectF();
    private final RectF inner = new RectF();

    @Override
    public void draw(Shape shape, Canvas canvas, Paint paint) {
        ArcShape arc = (ArcShape) shape;
        if (arc.center == null) {
            return;
        }
        DrawerConstants.applyStyle(arc, paint);
        float cx = arc.center.x;
        float cy = arc.center.y;
        // sweepAngle is where the slice ends from the start angle, angleOffset the slice's own angle.
        float start = arc.clockwise ? arc.startAngle + arc.sweepAngle - arc.angleOffset
                : arc.startAngle - arc.sweepAngle + arc.angleOffset;
        float sweep = arc.clockwise ? arc.angleOffset : -arc.angleOffset;
        outer.set(cx - arc.radius, cy - arc.radius, cx + arc.radius, cy + arc.radius);
        path.reset();
        if (arc.innerRadius > 0) {
            inner.set(cx - arc.innerRadius, cy - arc.innerRadius, cx + arc.innerRadius, cy + arc.innerRadius);
            path.arcTo(outer, start, sweep, true);
            path.arcTo(inner, start + sweep, -sweep, false);
        } else {
            path.moveTo(cx, cy);
            path.arcTo(outer, start, sweep, false);
        }
        path.close();
        canvas.drawPath(path, paint);
    }
}
