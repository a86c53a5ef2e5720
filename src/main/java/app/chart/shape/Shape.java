/*
 * Contract every drawable shape follows: drawing, point hit testing, bounds, children and an
 * enabled flag.
 */
package app.chart.shape;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

import java.util.List;

public interface Shape extends Item {
    void draw(Canvas canvas, Paint paint);

    boolean contains2(float f, float f2);

    List<Shape> getChildren();

    RectF getBound();

    boolean isEnabled();

    void setEnabled(boolean z);
}
