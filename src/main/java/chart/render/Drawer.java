/*
 * Contract that paints one animated item onto a canvas using a paint.
 */
package chart.render;

import android.graphics.Canvas;
import android.graphics.Paint;

import app.chart.shape.AnimatedItem;

public interface Drawer {

    void draw(AnimatedItem shape, Canvas canvas, Paint mPaint);
}
