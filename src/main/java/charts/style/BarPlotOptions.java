/*
 * Options ChartView gives the bar type, whose width, offset and spacing lay out grouped bars.
 */
package charts.style;

public class BarPlotOptions extends PlotOptions {

    public boolean drawValues;
}
