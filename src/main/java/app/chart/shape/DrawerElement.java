/*
 * Draws itself by handing itself, the canvas and the paint to an oval drawer.
 */
package app.chart.shape;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

import app.chart.drawer.DrawerConstants;
import app.chart.drawer.OvalDrawer;

public final class DrawerElement extends Element2 {
    /**
     * Each instance takes the drawer held in DrawerConstants when it is created.
     */
    public final OvalDrawer drawer = DrawerConstants.ovalDrawer;

    @Override // app.chart.shape.Shape
    public final void draw(Canvas canvas, Paint paint) {
        this.drawer.draw(this, canvas, paint);
    }

    @Override // app.chart.shape.Shape
    public final RectF getBound() {
        throw null;
    }
}
