/*
 * Fills and/or strokes a stored path using the inherited style fields, then draws its child
 * shapes.
 */
package app.chart.shape;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;

import java.util.List;

public final class PathShape extends StyledShape {

    public Path linePath = null;

    @Override
    public final void draw(Canvas canvas, Paint paint) {
        if (!enabled) return;
        // Reset clears leftovers from earlier shapes before the base class applies fill color,
        // alpha, width and style.
        paint.reset();
        super.draw(canvas, paint);
        paint.setPathEffect(null);
        if (paintStyle == Paint.Style.FILL || paintStyle == Paint.Style.FILL_AND_STROKE) {
            canvas.drawPath(linePath, paint);
        }
        // For FILL_AND_STROKE the fill is drawn first, so the stroke sits on top; the paint stays
        // in stroke mode for the children drawn next.
        if (paintStyle == Paint.Style.STROKE || paintStyle == Paint.Style.FILL_AND_STROKE) {
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(strokeWidth);
            paint.setColor(strokeColor);
            canvas.drawPath(linePath, paint);
        }
        final List<Shape> children = this.children;
        if (children != null) {
            for (Shape c : children) {
                c.draw(canvas, paint);
            }
        }
    }

    @Override
    public final RectF getBound() {
        return null;
    }

}
