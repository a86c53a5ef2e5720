package chart.axis;

import app.chart.axis.LabelFormatter;

/**
 * Colour scale of a chart: the colour of each category and the label it shows under, in the same
 * order, and whether the colours are read as discrete steps or as a continuous range.
 */
public class ColorAxis {

    public String[] labels = new String[0];
    public int[] colors = new int[0];
    public Mode mode = Mode.DISCRETE;
    /** whether the values the colours stand for are a continuous range or categories */
    public LabelFormatter.ScaleType scaleType = LabelFormatter.ScaleType.LINEAR;

    public enum Mode {
        DISCRETE, CONTINUOUS, DISCRETE_CONTINUES
    }
}
