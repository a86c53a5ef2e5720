/*
 * Draws the content group first, then every entry of shapes, then every entry of extraShapes while
 * showExtra is true, so the extras land on top. Both lists start empty and non-null, which is why
 * draw does not null-check them. Tag lookup reads only the content group's children and ignores
 * both lists.
 */
package app.chart.shape;

import android.graphics.Canvas;
import android.graphics.Paint;

import java.util.ArrayList;

public class CompositeLayer extends BaseLayer {
    public ArrayList extraShapes = new ArrayList();
    /**
     * Clearing this hides extraShapes at draw time without emptying the list.
     */
    public boolean showExtra = true;
    public ArrayList shapes = new ArrayList();

    @Override // app.chart.shape.Layer
    public void draw(Canvas canvas, Paint paint) {
        ElementGroup elementGroup = this.content;
        if (elementGroup != null) {
            elementGroup.drawChildren(canvas, paint);
        }
        for (Shape shape : (ArrayList<Shape>) this.shapes) {
            shape.draw(canvas, paint);
        }
        if (this.showExtra) {
            for (Shape shape : (ArrayList<Shape>) this.extraShapes) {
                shape.draw(canvas, paint);
            }
        }
    }

    @Override // app.chart.shape.Layer
    public final Shape findByTag(Object obj) {
        ElementGroup elementGroup = this.content;
        if (elementGroup != null) {
            ArrayList arrayList = elementGroup.children;
            if (arrayList != null) {
                for (Shape shape : (ArrayList<Shape>) arrayList) {
                    Element2 element2 = (StyledShape) shape;
                    if (element2.tag == obj) {
                        return element2;
                    }
                }
            }
        }
        return null;
    }
}
