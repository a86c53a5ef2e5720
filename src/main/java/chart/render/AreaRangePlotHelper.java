/*
 * Replaces the content of the chart's AREA_RANGE plot object, cast to ContentLayer, with the
 * series from the inherited buildSeries.
 */
package chart.render;

import app.chart.shape.ContentLayer;

import com.zoho.charts.plot.charts.ChartView;

public final class AreaRangePlotHelper extends LinePathBuilder {

    public static void buildScatterLabels(ChartView chartView) {
        ((ContentLayer) chartView.getPlotObjects().get(ChartView.ChartType.AREA_RANGE)).content = buildSeries(chartView, ChartView.ChartType.AREA_RANGE);
    }
}
