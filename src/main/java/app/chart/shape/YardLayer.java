/*
 * Paints whatever the content group holds, and finds a shape by tag among that group's top-level
 * children.
 */
package app.chart.shape;

import android.graphics.Canvas;
import android.graphics.Paint;

import java.util.ArrayList;

public final class YardLayer extends BaseLayer {
    @Override // app.chart.shape.Layer
    public final void draw(Canvas canvas, Paint paint) {
        ElementGroup elementGroup = this.content;
        if (elementGroup != null) {
            elementGroup.drawChildren(canvas, paint);
        }
    }

    @Override // app.chart.shape.Layer
    public final Shape findByTag(Object obj) {
        ElementGroup elementGroup = this.content;
        if (elementGroup != null) {
            ArrayList arrayList = elementGroup.children;
            if (arrayList != null) {
                for (Shape shape : (ArrayList<Shape>) arrayList) {
                    // The cast presumes every child is a StyledShape and throws ClassCastException
                    // otherwise.
                    Element2 element2 = (StyledShape) shape;
                    // The caller must pass the identical tag object, because an equal but separate
                    // one fails this test; without a hit the method returns null.
                    if (element2.tag == obj) {
                        return element2;
                    }
                }
            }
        }
        return null;
    }
}
