/*
 * Contract for a layer that draws onto a canvas and finds a shape by tag.
 */
package app.chart.shape;

import android.graphics.Canvas;
import android.graphics.Paint;

public interface Layer {
    void draw(Canvas canvas, Paint paint);

    Shape findByTag(Object obj);
}
