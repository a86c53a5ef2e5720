package chart.series;

import android.graphics.Color;

import chart.item.AreaStyle;
import chart.item.ShapeStyle;

/**
 * Style of a line, area or radar series: its curve, line, fill and point markers.
 */
public class SeriesStyle extends AreaStyle {

    public InterpolationMode interpolation = InterpolationMode.LINEAR;
    public int color = Color.BLACK;
    public int fillAlpha = 85;
    public boolean fillEnabled;
    public float strokeWidth = 2f;
    /** marker drawn at each point when shapesEnabled */
    public ShapeStyle shape = new ShapeStyle();
    public boolean shapesEnabled;
    /** scales the markers by the entry's size value */
    public boolean useScale;

    public enum InterpolationMode {
        LINEAR, MONOTONE, STEPPED
    }
}
