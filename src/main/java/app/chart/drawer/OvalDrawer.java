package app.chart.drawer;

import android.graphics.Canvas;
import android.graphics.Paint;

import app.chart.shape.Shape;

/**
 * Draws an oval filling the shape's bounds.
 */
public final class OvalDrawer implements ShapeDrawer {

    @Override
    public void draw(Shape shape, Canvas canvas, Paint paint) {
        canvas.drawOval(shape.getBound(), paint);
    }
}
