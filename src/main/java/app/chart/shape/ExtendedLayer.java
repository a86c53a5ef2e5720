/*
 * Draws everything its parent layer draws, then nestedShapes on top whether or not showExtra is
 * set; tag lookup is inherited and still searches only the content group.
 */
package app.chart.shape;

import android.graphics.Canvas;
import android.graphics.Paint;

import java.util.ArrayList;

public final class ExtendedLayer extends CompositeLayer {
    public ArrayList nestedShapes = new ArrayList();

    @Override // app.chart.shape.CompositeLayer, app.chart.shape.Layer
    public final void draw(Canvas canvas, Paint paint) {
        super.draw(canvas, paint);
        for (Shape shape : (ArrayList<Shape>) this.nestedShapes) {
            shape.draw(canvas, paint);
        }
    }
}
