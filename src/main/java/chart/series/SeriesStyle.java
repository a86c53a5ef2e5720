package chart.series;

import chart.item.AreaStyle;

/** Style of one series. */
public class SeriesStyle extends AreaStyle {
}
