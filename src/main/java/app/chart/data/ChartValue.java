package app.chart.data;

/**
 * A value of a chart scale the range slider can show.
 */
public class ChartValue {
}
