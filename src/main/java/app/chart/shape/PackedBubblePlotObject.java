package app.chart.shape;

/**
 * The packed bubble plot's layer: a series container holding one shape per bubble.
 */
public class PackedBubblePlotObject extends SeriesContainer {
}
