/*
 * Draws an AnimatedItem as a closed five-point shape: a box 50 px tall whose lower edge meets a
 * point 20 px below it. Vertical positions come from the item's y and size; horizontal ones use 8
 * px insets from 0 and the size width. For y 100 and height 60, top is 130, so the box spans 80 to
 * 130 and the tip sits at 150. A non-zero rotation turns the canvas about the centre between save
 * and restore.
 */
package app.rangeslider;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;

import com.zoho.charts.plot.utils.PooledPoint;

import app.chart.shape.AnimatedItem;
import chart.render.Drawer;

public final class TriangleRenderer implements Drawer {
    /**
     * Reused for every draw and reset first, so no path is allocated per frame.
     */
    public final Path path = new Path();

    @Override
    public void draw(AnimatedItem template, Canvas canvas, Paint paint) {
        path.reset();
        
        PooledPoint point = template.size;
        float top = template.y + point.pointY / 2;
        int centerX = (int) (template.x + (point.pointX/2));
        int centerY = (int) top;
        if(template.rotation != 0f) {
            canvas.save();
            canvas.rotate(template.rotation, centerX, centerY);
        }
        
        path.moveTo(8 , (int) top - 50);
        path.lineTo(point.pointX-8, (int) top - 50);
        path.lineTo(point.pointX-8, (int) top);
        path.lineTo(point.pointX/2, (int) top + 20);
        path.lineTo(8, (int) top);
        path.close();
        if (template.paintStyle == Paint.Style.FILL || template.paintStyle == Paint.Style.FILL_AND_STROKE) {
            paint.setStyle(Paint.Style.FILL);
            canvas.drawPath(path, paint);
        }
        // The stroke pass sets the shared paint's colour and alpha and leaves them set, while the
        // fill pass uses whatever colour the paint already holds.
        if (template.paintStyle == Paint.Style.STROKE || template.paintStyle == Paint.Style.FILL_AND_STROKE) {
            paint.setStyle(Paint.Style.STROKE);
            paint.setColor(template.strokeColor);
            paint.setAlpha(template.strokeAlpha);
            canvas.drawPath(path, paint);
        }
        if(template.rotation != 0f) {
            canvas.restore();
        }
    }
}
