/*
 * Base for shapes with an id, an enabled flag, a reference tag and a lazily created child list;
 * hit testing goes through the subclass's getBound.
 */
package app.chart.shape;

import android.graphics.RectF;

import java.util.ArrayList;
import java.util.List;

public abstract class Element2 implements Shape {
    public List<Shape> children;
    public boolean enabled;
    public String id;
    public Object tag;

    public Element2() {
        this.id = "";
        this.enabled = true;
        this.tag = null;
        this.children = null;
    }

    @Override // app.chart.shape.Shape
    public boolean contains2(float f, float f2) {
        RectF bound = getBound();
        // A null bound counts as a miss instead of throwing.
        return bound != null && bound.contains(f, f2);
    }

    @Override // app.chart.shape.Shape
    public final List<Shape> getChildren() {
        // Returns the live list, or null until the first addChild.
        return this.children;
    }

    public final void addChild(StyledShape styledShape) {
        // The list is created on the first add, so shapes without children keep it null.
        if (this.children == null) {
            this.children = new ArrayList<>();
        }
        this.children.add(styledShape);
    }

    @Override // app.chart.shape.Shape
    public final boolean isEnabled() {
        return this.enabled;
    }

    @Override // app.chart.shape.Shape
    public final void setEnabled(boolean z) {
        this.enabled = z;
    }
}
