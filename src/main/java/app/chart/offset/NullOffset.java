/*
 * Applies nothing and reports 0 from valueAt for every axis index.
 */
package app.chart.offset;

import com.zoho.charts.plot.charts.ChartView;

public final class NullOffset extends ChartOffset {


    @Override
    public final void apply(ChartView chart, float width) {

    }

    @Override
    public final double valueAt(int i) {
        return 0;
    }
}
