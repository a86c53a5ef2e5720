/*
 * Draws the content group when one exists and searches that group's direct children for a given
 * tag.
 */
package app.chart.shape;

import android.graphics.Canvas;
import android.graphics.Paint;

import java.util.ArrayList;

public final class QueueLayer extends BaseLayer {
    @Override // app.chart.shape.Layer
    public final void draw(Canvas canvas, Paint paint) {
        ElementGroup elementGroup = this.content;
        // A null content group makes drawing a no-op.
        if (elementGroup == null) {
            return;
        }
        elementGroup.drawChildren(canvas, paint);
    }

    @Override // app.chart.shape.Layer
    public final Shape findByTag(Object obj) {
        ElementGroup elementGroup = this.content;
        if (elementGroup != null) {
            ArrayList arrayList = elementGroup.children;
            if (arrayList != null) {
                for (Shape shape : (ArrayList<Shape>) arrayList) {
                    // Every child has to be a StyledShape, or this cast throws ClassCastException.
                    Element2 element2 = (StyledShape) shape;
                    // A match requires the same tag object, not an equal one; the first match is
                    // returned, otherwise null.
                    if (element2.tag == obj) {
                        return element2;
                    }
                }
            }
        }
        return null;
    }
}
