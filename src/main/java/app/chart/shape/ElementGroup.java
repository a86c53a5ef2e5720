/*
 * Holds a layer's shapes plus optional overlay shapes, draws them in list order, and pushes
 * enabled state down to each child's own children.
 */
package app.chart.shape;

import android.graphics.Canvas;
import android.graphics.Paint;

import java.util.ArrayList;

public final class ElementGroup {
    public ArrayList<Shape> children;
    public final boolean visible;
    public boolean childrenEnabled;
    public ArrayList<Shape> overlayChildren;

    public ElementGroup() {
        this.children = new ArrayList<>();
        this.visible = true;
        this.childrenEnabled = true;
        this.overlayChildren = null;
    }

    public final void drawChildren(Canvas canvas, Paint paint) {
        if (!visible || children == null) {
            return;
        }

        for (Shape child : children) {
            child.draw(canvas, paint);
        }

        if (overlayChildren == null) {
            return;
        }

        // Overlays are drawn after, and so over, the regular children, and only while
        // childrenEnabled is true; setChildrenEnabled flips this flag too.
        if (childrenEnabled) {
            for (Shape overlay : overlayChildren) {
                overlay.draw(canvas, paint);
            }
        }
    }

    /**
     * Sets the overlay flag and calls setEnabled on each grandchild; the direct children
     * themselves are not changed.
     */
    public final void setChildrenEnabled(boolean enabled) {
        childrenEnabled = enabled;

        // Bail early if no children exist
        if (children == null) {
            return;
        }

        for (Shape parent : children) {
            // Skip if parent has no nested children
            if (parent.getChildren() == null) {
                continue;
            }

            for (Shape dataPoint : parent.getChildren()) {
                dataPoint.setEnabled(enabled);
            }
        }
    }
}
