package event;

import app.chart.selection.SelectionInfo;

/**
 * Passed to the chart's touch handler while the gesture runs.
 */
public class LongPressEvent extends SelectionInfo {
    public GesturePhase phase;
}
