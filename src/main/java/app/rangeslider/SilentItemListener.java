/*
 * An empty legend-callbacks implementation; LegendAdapter's bind step requires this exact type.
 */
package app.rangeslider;

public final class SilentItemListener implements ChartLegend.LegendCallbacks {
}
