package com.zoho.charts.plot.charts;

import android.content.Context;

import app.chart.shape.Shape;
import app.highlight.Highlight;

/**
 * The chart view: draws the plots of every ChartType its data holds.
 */
public class ChartView extends ChartBase {

    public ChartView(Context context) {
        super(context);
    }

    @Override
    public Shape buildHighlight(Highlight highlight) {
        return null;
    }

    @Override
    public double getYChartMax() {
        return 0;
    }

    @Override
    public double getYChartMin() {
        return 0;
    }

    @Override
    public int getMaxVisibleCount() {
        return 0;
    }

    @Override
    public void calculateOffsets() {
    }

    @Override
    public void calculateMinMax(boolean autoScale) {
    }

    /** The plot types a chart can draw. */
    public enum ChartType {
        BAR, LINE, PIE, BUBBLE, SCATTER, FUNNEL, RADAR, PACKED_BUBBLE, BOXPLOT, DIAL, AREA_RANGE,
        WORD_CLOUD, WATERFALL, MARIMEKKO, SANKEY, HEAT_MAP, GEO_HEATMAP, BUBBLE_PIE, BAR_RANGE
    }
}
