package app.chart.shape;

import android.graphics.Canvas;
import android.graphics.Paint;

/**
 * Draws only its content group; does nothing when content is null.
 */
public class SeriesContainer extends BaseLayer {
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
                // Each child is cast to StyledShape, so any other Shape type throws; tags match by
                // identity.
                Element2 element = (StyledShape) shape;
                if (element.tag == tag) {
                    return element;
                }
            }
        }
        return null;
    }
}
