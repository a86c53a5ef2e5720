package app.chart.drawer;

import android.graphics.Canvas;
import android.graphics.Paint;

import app.chart.shape.Shape;

/**
 * Paints one kind of shape onto a canvas.
 */
public interface ShapeDrawer {
    void draw(Shape shape, Canvas canvas, Paint paint);
}
