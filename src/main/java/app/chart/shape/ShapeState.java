package app.chart.shape;

import android.graphics.RectF;

import app.chart.axis.AxisOptions;

import java.util.ArrayList;

public final class ShapeState {
    public RectF bounds;
    public AxisOptions animation = null;
    /**
     * Plain holder with no behaviour; every field starts null.
     */
    public StyledShape element = null;
    public ArrayList elements = null;
    public final ArrayList extras = null;
    public ArrayList shapes = null;
    public TextShape style = null;
    /** the title and the axis as the rotated y axis' and the polar axis' builders set them */
    public TextShape title = null;
    public AxisOptions axis = null;
}
