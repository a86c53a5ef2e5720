/*
 * Empty subclass of ChartOptions that other style classes extend.
 */
package charts.style;

public class ChartStyleBase extends ChartOptions {
}
