package app.chart.axis;

import android.graphics.Color;

/**
 * A line drawn across the chart at a value of an axis.
 */
public class LimitLine {
    public boolean enabled = true;
    public int textColor = Color.BLACK;
}
