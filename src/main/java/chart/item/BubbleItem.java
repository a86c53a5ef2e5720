package chart.item;

/** Style of a bubble series item. */
public class BubbleItem extends AreaStyle {
}
