package app.chart.drawer;

import android.graphics.Canvas;
import android.graphics.Paint;

import app.chart.shape.FixedRectShape;
import app.chart.shape.Shape;

/**
 * Draws a rectangle given by its four edges; one with no width or no height as a line.
 */
public final class RectDrawer implements ShapeDrawer {

    @Override
    public void draw(Shape shape, Canvas canvas, Paint paint) {
        FixedRectShape rect = (FixedRectShape) shape;
        DrawerConstants.applyStyle(rect, paint);
        // An axis, grid or mid line has no width or no height; filled it would not show
        if (rect.left == rect.right || rect.top == rect.bottom) {
            canvas.drawLine(rect.left, rect.top, rect.right, rect.bottom, paint);
            return;
        }
        canvas.drawRect(rect.left, rect.top, rect.right, rect.bottom, paint);
    }
}
