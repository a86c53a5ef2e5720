/*
 * Creates or refills animated items from a shape style: create allocates a new item and passes it
 * to setup, which writes the three position floats and copies colours, alphas, stroke, anti-alias
 * flag, renderer and tag from the style.
 */
package chart.render;

import app.chart.shape.AnimatedItem;
import chart.item.ShapeStyle;
import com.zoho.charts.plot.utils.PooledPoint;

public final class ElementFactory {

    public static AnimatedItem create(ShapeStyle style, float left, float right, float top) {
        AnimatedItem circle = new AnimatedItem();
        setup(style, circle, left, right, top);
        return circle;
    }

    public static void setup(ShapeStyle style, AnimatedItem circle, float left, float right, float top) {
        // Parameters map by position, not by name: left becomes x, right becomes y and top becomes
        // radius.
        circle.x = left;
        circle.y = right;
        circle.radius = top;
        circle.origin = PooledPoint.obtain(style.origin.pointX, style.origin.pointY);
        circle.size = PooledPoint.obtain(style.size.pointX, style.size.pointY);
        circle.renderer = style.renderer;
        circle.data = style.tag;
        circle.paintStyle = style.paintStyle;
        circle.setFillColor(style.fillColor);
        circle.fillAlpha = style.fillAlpha;
        circle.setStrokeColor(style.strokeColor);
        circle.strokeAlpha = style.strokeAlpha;
        circle.strokeWidth = style.strokeWidth;
        circle.antiAlias = style.antiAlias;
    }
}
