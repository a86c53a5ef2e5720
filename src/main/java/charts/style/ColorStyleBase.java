/*
 * Empty ChartStyleBase subclass; ColorStyle and, through it, GaugeStyle extend it.
 */
package charts.style;

public class ColorStyleBase extends ChartStyleBase {
}
