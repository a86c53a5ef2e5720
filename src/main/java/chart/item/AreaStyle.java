package chart.item;

/** Fill and stroke style of a series area. */
public class AreaStyle extends DataItemBase {
}
