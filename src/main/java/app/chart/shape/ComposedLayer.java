/*
 * Draws a layer in four optional passes: background shapes, then the content group, then the
 * overlay item, then the text decoration. Each later pass paints over the earlier ones, and any
 * part left null is skipped; only content starts out set. Tag lookup searches only the content
 * group's direct children, never the other three parts.
 */
package app.chart.shape;

import android.graphics.Canvas;
import android.graphics.Paint;

import java.util.ArrayList;

public final class ComposedLayer extends BaseLayer {
    public ArrayList<BackgroundShape> backShapes;
    public TextShape decoration;
    public AnimatedItem overlay;

    @Override // app.chart.shape.Layer
    public final void draw(Canvas canvas, Paint paint) {
        ArrayList<BackgroundShape> arrayList = this.backShapes;
        if (arrayList != null) {
            for (Shape shape : arrayList) {
                shape.draw(canvas, paint);
            }
        }
        ElementGroup elementGroup = this.content;
        if (elementGroup != null) {
            elementGroup.drawChildren(canvas, paint);
        }
        AnimatedItem animatedItem = this.overlay;
        if (animatedItem != null) {
            animatedItem.draw(canvas, paint);
        }
        TextShape textShape = this.decoration;
        if (textShape != null) {
            textShape.draw(canvas, paint);
        }
    }

    @Override // app.chart.shape.Layer
    public final Shape findByTag(Object obj) {
        ElementGroup elementGroup = this.content;
        if (elementGroup != null) {
            ArrayList arrayList = elementGroup.children;
            if (arrayList != null) {
                for (Shape shape : (ArrayList<Shape>) arrayList) {
                    // This cast requires every child to be a StyledShape, otherwise it throws
                    // ClassCastException.
                    Element2 element2 = (StyledShape) shape;
                    // Tags are compared by reference, not equals, and the first hit in child order
                    // wins.
                    if (element2.tag == obj) {
                        return element2;
                    }
                }
            }
        }
        return null;
    }
}
