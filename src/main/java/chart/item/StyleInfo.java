package chart.item;

import app.chart.drawer.ShapeDrawer;

/**
 * Per-series drawing information: the drawer of its shapes.
 */
public class StyleInfo extends DataItemBase {

    public ShapeDrawer renderer;
}
