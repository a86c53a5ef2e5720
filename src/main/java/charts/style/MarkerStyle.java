/*
 * Marker style holding only a visible flag that defaults to true.
 */
package charts.style;

public final class MarkerStyle extends ChartStyleBase {
    public final boolean visible = true;
}
