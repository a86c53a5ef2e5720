/*
 * Draws a marker as a four-point path from the item's center, rotated about that center, and
 * filled and/or stroked according to the item's paint style.
 */
package app.chart.shape;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;

import chart.render.Drawer;

import com.zoho.charts.plot.utils.PooledPoint;

public final class TriangleMarkerRenderer implements Drawer {

    public static final Path trianglePath = new Path();

    @Override
    public final void draw(AnimatedItem animatedItem, Canvas canvas, Paint paint) {
        Path path = trianglePath;
        path.reset();
        PooledPoint pointC = animatedItem.size;
        // The side points sit at a tenth of the width and half the height on either side. Example:
        // size 20 by 10 at (50,50) gives (50,50), (52,45), (70,50), (52,55).
        float pointCX = pointC.pointX * 0.1f;
        float centerX = animatedItem.centerX;
        float centerY = animatedItem.centerY;
        path.moveTo(centerX, centerY);
        path.lineTo(centerX + pointCX, centerY - (pointC.pointY / 2.0f));
        path.lineTo(centerX + pointC.pointX, centerY);
        path.lineTo(centerX + pointCX, centerY + (pointC.pointY / 2.0f));
        path.close();
        // save and restore keep the rotation from affecting later drawing; fill uses the paint's
        // incoming color, while stroke replaces color, width and alpha.
        canvas.save();
        canvas.rotate(animatedItem.rotation, centerX, centerY);
        Paint.Style myStyle = animatedItem.paintStyle;
        if (myStyle == Paint.Style.FILL || myStyle == Paint.Style.FILL_AND_STROKE) {
            paint.setStyle(Paint.Style.FILL);
            canvas.drawPath(path, paint);
        }
        if (myStyle == Paint.Style.STROKE || myStyle == Paint.Style.FILL_AND_STROKE) {
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(animatedItem.strokeWidth);
            paint.setColor(animatedItem.strokeColor);
            paint.setAlpha(animatedItem.strokeAlpha);
            canvas.drawPath(path, paint);
        }
        canvas.restore();
    }
}
