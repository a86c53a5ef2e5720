/*
 * Holds the offset objects for one chart view in insertion order; add appends, and enabled starts
 * false.
 */
package app.chart.offset;

import java.util.ArrayList;

import com.zoho.charts.plot.charts.ChartView;

public final class OffsetCollection{

    public final ChartView chart;
    public final ArrayList<ChartOffset> offsets;
    public boolean enabled = false;

    public OffsetCollection(ChartView chartView) {
        this.chart = chartView;
        offsets = new ArrayList<>();
    }

    public final void add(ChartOffset offset){
        offsets.add(offset);
    }
}
