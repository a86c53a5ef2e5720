package chart.item;

import app.chart.drawer.PathDrawer;
import app.chart.drawer.ShapeDrawer;

/**
 * How a series area is drawn: the drawer of its bars or shapes, of its tooltip, and of its path.
 */
public class AreaStyle extends DataItemBase {

    public ShapeDrawer renderer;
    public ShapeDrawer tooltipRenderer;
    public PathDrawer pathDrawer;
}
