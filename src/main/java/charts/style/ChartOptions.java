/*
 * Adds no fields or methods to BaseOptions.
 */
package charts.style;

public class ChartOptions extends BaseOptions {
}
