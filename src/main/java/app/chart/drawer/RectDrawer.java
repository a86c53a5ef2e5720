package app.chart.drawer;

import android.graphics.Canvas;
import android.graphics.Paint;

import app.chart.shape.FixedRectShape;
import app.chart.shape.Shape;

/**
 * Draws a rectangle given by its four edges.
 */
public final class RectDrawer implements ShapeDrawer {

    @Override
    public void draw(Shape shape, Canvas canvas, Paint paint) {
        FixedRectShape rect = (FixedRectShape) shape;
        DrawerConstants.applyStyle(rect, paint);
        canvas.drawRect(rect.left, rect.top, rect.right, rect.bottom, paint);
    }
}
