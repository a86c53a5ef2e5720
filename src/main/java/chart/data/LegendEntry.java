package chart.data;

import app.chart.axis.AxisOptions;

/**
 * A plain holder for one legend row. Its fields are set directly.
 */
public final class LegendEntry {

    /** the label string that represents this entry */
    public String label = null;

    /** the form to draw for this entry */
    public AxisOptions.ScaleType form = null;

    /** whether or not this entry is visible */
    public boolean visible = true;

    /**
     * Data held by this entry.
     */
    public Object tag = null;

    /**
     * Empty by default, never null.
     */
    public int[] dashPattern = new int[0];

}
