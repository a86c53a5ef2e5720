package chart.item;

/** Style of a marker shape. */
public class ShapeStyle extends DataItemBase {
}
