package app.chart.selection;

/**
 * What a touch on a chart shape selected; passed to the touch handlers.
 */
public class SelectionInfo {
}
