package charts.style;

import android.graphics.Color;

/**
 * Options of a bar range (box, whisker) series: bar and cap widths, how ranges group, which entry
 * values hold the range ends, and the line and labels drawn.
 */
public class BarChartOptions extends BaseOptions {

    public boolean enabled;
    public GroupingMode grouping = GroupingMode.OVERLAY;
    public boolean rangeEnabled;
    public int minIndex = -1;
    public int maxIndex = -1;
    public float barWidth = 0.8f;
    public float barMargin = 0.2f;
    public float capWidth = 0.5f;
    public int color = Color.BLACK;
    public int strokeWidth = 1;
    public boolean labelInside;
    public boolean showLabels;

    public enum GroupingMode {
        EDGES, OVERLAY
    }
}
