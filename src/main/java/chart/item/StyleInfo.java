package chart.item;

/** Per-entry style information of a series. */
public class StyleInfo extends DataItemBase {
}
