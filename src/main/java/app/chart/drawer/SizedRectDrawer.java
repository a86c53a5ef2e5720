package app.chart.drawer;

import android.graphics.Canvas;
import android.graphics.Paint;

import app.chart.shape.Shape;
import app.chart.shape.SizedRectShape;

/**
 * Draws a rectangle given by its top-left corner and size (a bar).
 */
public final class SizedRectDrawer implements ShapeDrawer {

    @Override
    public void draw(Shape shape, Canvas canvas, Paint paint) {
        SizedRectShape rect = (SizedRectShape) shape;
        DrawerConstants.applyStyle(rect, paint);
        canvas.drawRect(rect.left, rect.top, rect.left + rect.width, rect.top + rect.height, paint);
    }
}
