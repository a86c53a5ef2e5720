package event;

import app.chart.selection.SelectionInfo;

/**
 * Passed to the chart's pan handler: the scroll distance of this step and, for a fling, its
 * velocity.
 */
public class PanEvent extends SelectionInfo {
    public GesturePhase phase;
    public float deltaX;
    public float deltaY;
    public float velocityX;
    public float velocityY;
}
