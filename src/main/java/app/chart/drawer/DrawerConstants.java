package app.chart.drawer;

import android.graphics.Paint;

import app.chart.shape.StyledShape;

/**
 * The shared drawer of each shape kind.
 */
public final class DrawerConstants {

    public static final ShapeDrawer ARC_RENDERER = new ArcDrawer();
    public static final ShapeDrawer TEXT_RENDERER = new TextDrawer();
    public static final ShapeDrawer pathDrawer = new PathDrawer();
    public static final ShapeDrawer shapeDrawer = new SizedRectDrawer();
    public static final RectDrawer rectDrawer = new RectDrawer();
    public static final OvalDrawer ovalDrawer = new OvalDrawer();

    private DrawerConstants() {
    }

    /** sets the paint from the shape's colour, alpha, stroke width and paint style */
    static void applyStyle(StyledShape shape, Paint paint) {
        paint.setAntiAlias(shape.antiAlias);
        paint.setColor(shape.fillColor);
        paint.setStrokeWidth(shape.strokeWidth);
        paint.setAlpha(shape.fillAlpha);
        paint.setStyle(shape.paintStyle);
    }
}
