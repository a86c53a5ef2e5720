/*
 * A rectangle stored as a corner plus a signed width and height, drawn by a shape drawer, whose
 * bounds and centre handle negative sizes.
 */
package app.chart.shape;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

import java.util.ArrayList;

import app.chart.drawer.DrawerConstants;
import app.chart.drawer.ShapeDrawer;

public final class SizedRectShape extends StyledShape {
    public ShapeDrawer drawer = DrawerConstants.shapeDrawer;
    public float height;
    public float left;
    public ArrayList points;
    public float top;
    public float width;

    @Override // app.chart.shape.StyledShape, app.chart.shape.Shape
    public final void draw(Canvas canvas, Paint paint) {
        this.drawer.draw(this, canvas, paint);
    }

    @Override // app.chart.shape.Element2, app.chart.shape.Shape
    public final boolean contains2(float f, float f2) {
        // Skips Element2's null check because getBound here always builds a new RectF.
        return getBound().contains(f, f2);
    }

    public final float getCenterX() {
        // Same as left + width / 2; for example left 10, width -4 gives (10 - 4 + 10) / 2 = 8.
        return (this.left + this.width + this.left) / 2.0f;
    }

    @Override // app.chart.shape.Shape
    public final RectF getBound() {
        float f2 = this.height;
        // Negative sizes are flipped, so for non-NaN sizes the returned rect has left at most
        // right and top at most bottom.
        if (f2 < 0.0f && this.width < 0.0f) {
            return new RectF(this.left + this.width, this.top + this.height, this.left, this.top);
        }
        if (f2 >= 0.0f && this.width >= 0.0f) {
            return new RectF(this.left, this.top, this.left + this.width, this.top + this.height);
        }
        float f3 = this.width;
        if (f3 < 0.0f) {
            float f5 = this.left;
            float f6 = this.top;
            // Only width is negative here; for example left 10, top 5, width -4, height 6 gives
            // RectF(6, 5, 10, 11).
            return new RectF(f5 + f3, f6, f5, f6 + this.height);
        }
        if (f2 < 0.0f) {
            float f7 = this.left;
            float f8 = this.top;
            return new RectF(f7, f8 + f2, f7 + this.width, f8);
        }
        // Only reached when a size is NaN
        return new RectF(this.left, this.top, this.left, this.top);
    }

    public final float getCenterY() {
        // Vertical counterpart of getCenterX: top + height / 2, correct for either sign of height.
        return (this.top + this.height + this.top) / 2.0f;
    }
}
