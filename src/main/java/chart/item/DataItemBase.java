package chart.item;

/**
 * Base of the styles a data set or entry carries: the marker drawn at each point.
 */
public class DataItemBase {

    public ShapeStyle marker;
}
