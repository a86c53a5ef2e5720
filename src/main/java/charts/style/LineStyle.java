/*
 * Line defaults: width 1.0, color -1 and smoothing on.
 */
package charts.style;

public final class LineStyle extends ChartStyleBase {
    public final float lineWidth = 1.0f;
    public final int lineColor = -1;
    public final boolean smooth = true;
}
