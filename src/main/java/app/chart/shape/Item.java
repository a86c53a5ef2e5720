package app.chart.shape;

/**
 * What the axis builders hand on in their lists of ticks and limit lines: any shape.
 */
public interface Item {
}
