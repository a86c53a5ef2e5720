/*
 * A rectangle given by four stored edges and drawn by a rect drawer taken from DrawerConstants.
 */
package app.chart.shape;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

import app.chart.drawer.DrawerConstants;
import app.chart.drawer.RectDrawer;

public class FixedRectShape extends StyledShape {
    public float bottom;
    public final RectDrawer drawer = DrawerConstants.rectDrawer;
    public float left;
    public float right;
    public float top;

    @Override // app.chart.shape.StyledShape, app.chart.shape.Shape
    public void draw(Canvas canvas, Paint paint) {
        this.drawer.draw(this, canvas, paint);
    }

    @Override // app.chart.shape.Shape
    public final RectF getBound() {
        // The edges are used as stored with no reordering; if left exceeds right or top exceeds
        // bottom, RectF.contains treats the rect as empty, so the inherited contains2 reports a
        // miss.
        return new RectF(this.left, this.top, this.right, this.bottom);
    }
}
