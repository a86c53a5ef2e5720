/*
 * Leaves every offset at its current value because apply does nothing.
 */
package app.chart.offset;

import com.zoho.charts.plot.charts.ChartView;

public final class NoOffset extends ChartOffset {

    @Override
    public final void apply(ChartView chart, float width) {
    }
}
