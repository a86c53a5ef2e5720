package app.chart.drawer;

import android.graphics.Canvas;
import android.graphics.Paint;

import app.chart.shape.Shape;
import app.chart.shape.TextShape;

/**
 * Draws a text label at its origin, rotated about the origin by its rotation.
 */
public final class TextDrawer implements ShapeDrawer {

    @Override
    public void draw(Shape shape, Canvas canvas, Paint paint) {
        TextShape label = (TextShape) shape;
        String text = label.text != null ? label.text : label.fallbackText;
        if (text == null) {
            return;
        }
        DrawerConstants.applyStyle(label, paint);
        paint.setTextSize(label.textSize);
        paint.setTypeface(label.typeface);
        paint.setTextAlign(label.textAlign);
        if (label.rotation != 0) {
            canvas.save();
            canvas.rotate(label.rotation, label.originX, label.originY);
            canvas.drawText(text, label.originX, label.originY + label.baselineOffset, paint);
            canvas.restore();
        } else {
            canvas.drawText(text, label.originX, label.originY + label.baselineOffset, paint);
        }
    }
}
