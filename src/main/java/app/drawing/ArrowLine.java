package app.drawing;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

import app.chart.shape.StyledShape;

/**
 * A bar-like box (left, top, right, bottom) with a connector line from its far edge to a tip
 * point, as drawn between the bars of a waterfall or at the ends of a range.
 */
public class ArrowLine extends StyledShape {

    public float left;
    public float top;
    public float right;
    public float bottom;
    public float tipX;
    public float tipY;

    private final RectF bound = new RectF();

    @Override
    public void draw(Canvas canvas, Paint paint) {
        if (!enabled) {
            return;
        }
        super.draw(canvas, paint);
        canvas.drawRect(left, top, right, bottom, paint);
        paint.setStyle(Paint.Style.STROKE);
        canvas.drawLine(right, bottom, tipX, tipY, paint);
    }

    @Override
    public RectF getBound() {
        bound.set(Math.min(left, right), Math.min(top, bottom), Math.max(left, right), Math.max(top, bottom));
        return bound;
    }
}
