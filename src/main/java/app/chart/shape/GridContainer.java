/*
 * Draws the children of its content group, if present, and returns the first child whose tag is
 * the very object asked for.
 */
package app.chart.shape;

import android.graphics.Canvas;
import android.graphics.Paint;

public final class GridContainer extends BaseLayer {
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
                // Each child is cast to StyledShape, so any other Shape type throws here.
                if (element.tag == tag) {
                    return element;
                }
            }
        }
        return null;
    }
}
