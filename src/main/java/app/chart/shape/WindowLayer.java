/*
 * Draws the content group when present, and returns the first immediate child of that group whose
 * tag is the given object.
 */
package app.chart.shape;

import android.graphics.Canvas;
import android.graphics.Paint;

import java.util.ArrayList;

public final class WindowLayer extends BaseLayer {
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
                    // Non-StyledShape children cause a ClassCastException at this cast.
                    Element2 element2 = (StyledShape) shape;
                    // The comparison uses ==, not equals; deeper descendants are ignored, and null
                    // comes back when no child matches.
                    if (element2.tag == obj) {
                        return element2;
                    }
                }
            }
        }
        return null;
    }
}
