/*
 * PlotOptions subclass with one outline color field, defaulting to -1.
 */
package charts.style;

public final class OutlineStyle extends PlotOptions {
    public final int outlineColor = -1;
}
