package chart.item;

/** Base of the styles a data set or entry carries. */
public class DataItemBase {
}
