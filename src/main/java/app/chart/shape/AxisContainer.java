/*
 * Draws its content group's children and finds one of them by tag.
 */
package app.chart.shape;

import android.graphics.Canvas;
import android.graphics.Paint;

public final class AxisContainer extends BaseLayer {
    @Override
    public final void draw(Canvas canvas, Paint paint) {
        if (content != null) {
            content.drawChildren(canvas, paint);
        }
    }

    @Override
    public final Shape findByTag(Object tag) {
        if (content != null && content.children != null) {
            for (Shape shape : content.children) {
                Element2 element = (StyledShape) shape;
                // Tags are compared by identity and the first match wins; every child must be a
                // StyledShape or the cast throws.
                if (element.tag == tag) {
                    return element;
                }
            }
        }
        return null;
    }
}
